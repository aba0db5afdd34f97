/*
 * Binds the views of a countdown fragment's layout into fields of `FragmentCountDown` and wires
 * its click handlers, then undoes both in `unbind`. The constructor looks up each required view by
 * id, casts it where a typed field needs it, and attaches a `DebouncingOnClickListener` that calls
 * a method on the target. Each clickable view is also kept in a private field here, so `unbind`
 * can detach its listener later. The five time views all call `onChangeCountDown`, and both
 * `dayContent` and `btEnterGeYan` call `onHistory`. `unbind` may run only once, since a second
 * call throws.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCountDown_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` sets it to null, and a null value marks
   * the bindings as already cleared.
   */
  private FragmentCountDown target;

  /**
   * This and the other `...View` fields are kept only so `unbind` can remove the click listeners;
   * they are never read anywhere else.
   */
  private View time1View;

  private View time2View;

  private View time3View;

  private View time4View;

  private View time5View;

  private View dayContentView;

  private View btSubmitView;

  private View btLockScreenView;

  private View btLeftView;

  private View btShareView;

  private View btEnterGeYanView;

  /**
   * Every lookup goes through `Utils.findRequiredView*`, which throws if the id is absent from
   * `source`, and the quoted description names the field or method in that error, so the layout
   * must contain all of these ids.
   */
  public FragmentCountDown_ViewBinding(final FragmentCountDown target, View source) {
    this.target = target;

    // Reused for each clickable view so one lookup serves both the typed field and the listener
    // registration.
    View view;
    target._checkLockScreen = Utils.findRequiredViewAsType(source, R.id.checkLockScreen, "field '_checkLockScreen'", CheckBox.class);
    target._bg = Utils.findRequiredViewAsType(source, R.id.bg, "field '_bg'", ImageView.class);
    target._sharePic = Utils.findRequiredView(source, R.id.sharePic, "field '_sharePic'");
    target._shareTip = Utils.findRequiredViewAsType(source, R.id.shareTip, "field '_shareTip'", TextView.class);
    target._shareTip2 = Utils.findRequiredViewAsType(source, R.id.shareTip2, "field '_shareTip2'", TextView.class);
    target._sharePng = Utils.findRequiredView(source, R.id.sharePng, "field '_sharePng'");
    view = Utils.findRequiredView(source, R.id.time1, "field '_time1' and method 'onChangeCountDown'");
    // `castView` checks the already-found view against `TextView`, so a layout that swaps the
    // widget type fails here rather than at first use.
    target._time1 = Utils.castView(view, R.id.time1, "field '_time1'", TextView.class);
    time1View = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on a time view calls
    // `onChangeCountDown` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.time2, "field '_time2' and method 'onChangeCountDown'");
    target._time2 = Utils.castView(view, R.id.time2, "field '_time2'", TextView.class);
    time2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.time3, "field '_time3' and method 'onChangeCountDown'");
    target._time3 = Utils.castView(view, R.id.time3, "field '_time3'", TextView.class);
    time3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.time4, "field '_time4' and method 'onChangeCountDown'");
    target._time4 = Utils.castView(view, R.id.time4, "field '_time4'", TextView.class);
    time4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.time5, "field '_time5' and method 'onChangeCountDown'");
    target._time5 = Utils.castView(view, R.id.time5, "field '_time5'", TextView.class);
    time5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountDown();
      }
    });
    // Tapping the day text goes to the same `onHistory` handler as the `btEnterGeYan` button
    // further down.
    view = Utils.findRequiredView(source, R.id.dayContent, "field '_dayContent' and method 'onHistory'");
    target._dayContent = Utils.castView(view, R.id.dayContent, "field '_dayContent'", TextView.class);
    dayContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
    target._dayPlayer = Utils.findRequiredViewAsType(source, R.id.dayPlayer, "field '_dayPlayer'", TextView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    target._picSubmitMotto = Utils.findRequiredViewAsType(source, R.id.picSubmitMotto, "field '_picSubmitMotto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "field '_btSubmit' and method 'onSubmit'");
    // `_btSubmit` takes the found view with no cast, so any view type in the layout is accepted
    // for it.
    target._btSubmit = view;
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // This view and the three after it get only a listener; no field on the target holds them.
    view = Utils.findRequiredView(source, R.id.btLockScreen, "method 'onClickLockScreen'");
    btLockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLockScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLeft, "method 'onShowRiLi'");
    btLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRiLi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btShare, "method 'onClickShare'");
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btEnterGeYan, "method 'onHistory'");
    btEnterGeYanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the target's own fields are
    // nulled.
    FragmentCountDown target = this.target;
    // Guards against a second `unbind`, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the target outlive its view hierarchy without holding onto
    // it.
    target._checkLockScreen = null;
    target._bg = null;
    target._sharePic = null;
    target._shareTip = null;
    target._shareTip2 = null;
    target._sharePng = null;
    target._time1 = null;
    target._time2 = null;
    target._time3 = null;
    target._time4 = null;
    target._time5 = null;
    target._dayContent = null;
    target._dayPlayer = null;
    target._refreshLayout = null;
    target._picSubmitMotto = null;
    target._btSubmit = null;

    // The anonymous listeners capture `target`, so clearing them stops the views from keeping the
    // fragment reachable.
    time1View.setOnClickListener(null);
    time1View = null;
    time2View.setOnClickListener(null);
    time2View = null;
    time3View.setOnClickListener(null);
    time3View = null;
    time4View.setOnClickListener(null);
    time4View = null;
    time5View.setOnClickListener(null);
    time5View = null;
    dayContentView.setOnClickListener(null);
    dayContentView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btLockScreenView.setOnClickListener(null);
    btLockScreenView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    btEnterGeYanView.setOnClickListener(null);
    btEnterGeYanView = null;
  }
}
