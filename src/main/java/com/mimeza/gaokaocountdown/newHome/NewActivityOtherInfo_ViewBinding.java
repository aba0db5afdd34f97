/*
 * Connects a NewActivityOtherInfo screen to its layout. The constructor looks up each required
 * view under a root view, stores it in the target's fields and attaches debounced click listeners
 * that call the target's handlers. The views that get listeners are also kept in this object's own
 * fields, so unbind can detach those listeners later. unbind can run only once: it empties the
 * target's view fields, drops the reference to the target and removes every listener it added.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewActivityOtherInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private NewActivityOtherInfo target;

  /**
   * This field and the five View fields below hold the views that received click listeners, so
   * unbind can remove those listeners without looking the views up again.
   */
  private View view2131297421;

  private View view2131297423;

  private View view2131296393;

  private View view2131297647;

  private View view2131297654;

  private View view2131297658;

  public NewActivityOtherInfo_ViewBinding(NewActivityOtherInfo target) {
    // Uses the activity window's decor view as the root, so every lookup below searches the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public NewActivityOtherInfo_ViewBinding(final NewActivityOtherInfo target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has another type; the quoted text
    // names the field in that error.
    target._textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field '_textRight'", TextView.class);
    target.btFocus = Utils.findRequiredViewAsType(source, R.id.btFocus, "field 'btFocus'", TextView.class);
    // rlEmail is both stored in a field and wired to onChat, so the view is fetched once without a
    // type and then cast.
    view = Utils.findRequiredView(source, R.id.rlEmail, "field 'rlEmail' and method 'onChat'");
    target.rlEmail = Utils.castView(view, R.id.rlEmail, "field 'rlEmail'", LinearLayout.class);
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFocus, "field 'rlFocus' and method 'onGz'");
    target.rlFocus = Utils.castView(view, R.id.rlFocus, "field 'rlFocus'", RelativeLayout.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGz();
      }
    });
    target.btCancelFocus = Utils.findRequiredViewAsType(source, R.id.btCancelFocus, "field 'btCancelFocus'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target._headInfo = Utils.findRequiredViewAsType(source, R.id.headInfo, "field '_headInfo'", NewMyInfoHead.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // All three tabs share one handler, which receives the clicked view so it can tell which tab
    // was pressed.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClickTabBt'");
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabBt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClickTabBt'");
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabBt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClickTabBt'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabBt(p0);
      }
    });
    // The tabs are fetched again, typed as TextView, into a list whose order is tab1, tab2, tab3.
    target._tab = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tab1, "field '_tab'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab2, "field '_tab'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab3, "field '_tab'", TextView.class));
  }

  @Override
  public void unbind() {
    NewActivityOtherInfo target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._textRight = null;
    target.btFocus = null;
    target.rlEmail = null;
    target.rlFocus = null;
    target.btCancelFocus = null;
    target.title = null;
    target.tv3 = null;
    target.tv4 = null;
    target._headInfo = null;
    target._recyclerView = null;
    target._refreshLayout = null;
    target._tab = null;

    // Listeners are removed from the stored views so those views no longer hold the anonymous
    // listeners that reference the target.
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
  }
}
