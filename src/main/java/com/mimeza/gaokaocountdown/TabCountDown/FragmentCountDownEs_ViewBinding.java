/*
 * Connects the fragment's layout to its fields and click handlers. ButterKnife.bind in
 * onCreateView builds this binding, and its constructor looks up each required view by id. It
 * casts the view where the field has a specific type, stores it in the fragment, and attaches
 * debounced click listeners that call the fragment's handler methods. The views that carry
 * listeners are also kept here so that unbind can detach them. unbind nulls the fragment fields
 * and listeners and may run only once.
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

/**
 * Holds the fragment only between construction and unbind. A null target afterwards marks the
 * binding as cleared.
 */
public class FragmentCountDownEs_ViewBinding implements Unbinder {
  private FragmentCountDownEs target;

  /**
   * Each view* field keeps a clickable view solely so unbind can remove its listener. Some of
   * these views, such as btLockScreen, btLeft and btShare, have no fragment field at all.
   */
  private View viewTime1;

  private View viewTime2;

  private View viewTime3;

  private View viewTime4;

  private View viewTime5;

  private View viewDayContent;

  private View viewBtSubmit;

  private View viewBtLockScreen;

  private View viewBtLeft;

  private View viewBtShare;

  private View viewBtEnterGeYan;

  public FragmentCountDownEs_ViewBinding(final FragmentCountDownEs target, View source) {
    this.target = target;

    View view;
    // Lookups here throw if the id is missing from the layout or the view has the wrong type. The
    // quoted text names the field or method in that error.
    target._checkLockScreen = Utils.findRequiredViewAsType(source, R.id.checkLockScreen, "field '_checkLockScreen'", CheckBox.class);
    target._bg = Utils.findRequiredViewAsType(source, R.id.bg, "field '_bg'", ImageView.class);
    target._sharePic = Utils.findRequiredView(source, R.id.sharePic, "field '_sharePic'");
    target._shareTip = Utils.findRequiredViewAsType(source, R.id.shareTip, "field '_shareTip'", TextView.class);
    target._shareTip2 = Utils.findRequiredViewAsType(source, R.id.shareTip2, "field '_shareTip2'", TextView.class);
    target._sharePng = Utils.findRequiredView(source, R.id.sharePng, "field '_sharePng'");
    // All five time views route to onChangeCountDown, so tapping any part of the countdown opens
    // the countdown settings.
    view = Utils.findRequiredView(source, R.id.time1, "field '_time1' and method 'onChangeCountDown'");
    target._time1 = Utils.castView(view, R.id.time1, "field '_time1'", TextView.class);
    viewTime1 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.time2, "field '_time2' and method 'onChangeCountDown'");
    target._time2 = Utils.castView(view, R.id.time2, "field '_time2'", TextView.class);
    viewTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.time3, "field '_time3' and method 'onChangeCountDown'");
    target._time3 = Utils.castView(view, R.id.time3, "field '_time3'", TextView.class);
    viewTime3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.time4, "field '_time4' and method 'onChangeCountDown'");
    target._time4 = Utils.castView(view, R.id.time4, "field '_time4'", TextView.class);
    viewTime4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.time5, "field '_time5' and method 'onChangeCountDown'");
    target._time5 = Utils.castView(view, R.id.time5, "field '_time5'", TextView.class);
    viewTime5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCountDown();
      }
    });
    // dayContent and btEnterGeYan both call onHistory.
    view = Utils.findRequiredView(source, R.id.dayContent, "field '_dayContent' and method 'onHistory'");
    target._dayContent = Utils.castView(view, R.id.dayContent, "field '_dayContent'", TextView.class);
    viewDayContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistory();
      }
    });
    target._dayPlayer = Utils.findRequiredViewAsType(source, R.id.dayPlayer, "field '_dayPlayer'", TextView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    // _btSubmit is a plain View, so no cast is needed. onClickShare hides and restores it.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field '_btSubmit' and method 'onSubmit'");
    target._btSubmit = view;
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLockScreen, "method 'onClickLockScreen'");
    viewBtLockScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLockScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLeft, "method 'onShowRiLi'");
    viewBtLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowRiLi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btShare, "method 'onClickShare'");
    viewBtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btEnterGeYan, "method 'onHistory'");
    viewBtEnterGeYan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistory();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCountDownEs target = this.target;
    // A second unbind throws an IllegalStateException instead of acting on a fragment that was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree. Fragment code
    // that reads these fields afterwards would get null.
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
    target._btSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment through the anonymous listener classes.
    viewTime1.setOnClickListener(null);
    viewTime1 = null;
    viewTime2.setOnClickListener(null);
    viewTime2 = null;
    viewTime3.setOnClickListener(null);
    viewTime3 = null;
    viewTime4.setOnClickListener(null);
    viewTime4 = null;
    viewTime5.setOnClickListener(null);
    viewTime5 = null;
    viewDayContent.setOnClickListener(null);
    viewDayContent = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewBtLockScreen.setOnClickListener(null);
    viewBtLockScreen = null;
    viewBtLeft.setOnClickListener(null);
    viewBtLeft = null;
    viewBtShare.setOnClickListener(null);
    viewBtShare = null;
    viewBtEnterGeYan.setOnClickListener(null);
    viewBtEnterGeYan = null;
  }
}
