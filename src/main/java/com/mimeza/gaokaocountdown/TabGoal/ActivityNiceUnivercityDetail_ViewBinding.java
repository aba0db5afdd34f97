/*
 * Connects ActivityNiceUnivercityDetail's annotated fields and click methods to views from a
 * source view. The one-argument constructor uses the window's decor view as the source. The
 * two-argument constructor looks up each id, stores the view in the target field, and for click
 * ids keeps the view and sets a DebouncingOnClickListener that calls the matching method. unbind
 * undoes all of this and can run only once.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.GoalSchoolHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target and the five clickable views so that unbind can detach their listeners later.
 */
public class ActivityNiceUnivercityDetail_ViewBinding implements Unbinder {
  private ActivityNiceUnivercityDetail target;

  /**
   * Each of these five fields keeps one view that has a click listener.
   */
  private View view7f0900cd;

  private View view7f090089;

  private View view7f0900fd;

  private View view7f09056f;

  private View view7f090576;

  @UiThread
  public ActivityNiceUnivercityDetail_ViewBinding(ActivityNiceUnivercityDetail target) {
    // The decor view is the root of the whole activity window, so every id is searched from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNiceUnivercityDetail_ViewBinding(final ActivityNiceUnivercityDetail target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class. The string names the
    // field in that error message.
    target._icon = Utils.findRequiredViewAsType(source, R.id.icon, "field '_icon'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._flag211 = Utils.findRequiredViewAsType(source, R.id.flag211, "field '_flag211'", ImageView.class);
    target._flag985 = Utils.findRequiredViewAsType(source, R.id.flag985, "field '_flag985'", ImageView.class);
    target._flagzh = Utils.findRequiredViewAsType(source, R.id.flagzh, "field '_flagzh'", TextView.class);
    target._flagbk = Utils.findRequiredViewAsType(source, R.id.flagbk, "field '_flagbk'", TextView.class);
    target._viewAllStudent = Utils.findRequiredViewAsType(source, R.id.viewAllStudent, "field '_viewAllStudent'", TextView.class);
    target._check = Utils.findRequiredViewAsType(source, R.id.check, "field '_check'", ImageView.class);
    // btJoinAsk is both a field and a click target, so it is assigned to _btJoinAsk and also kept
    // in view7f0900cd.
    view = Utils.findRequiredView(source, R.id.btJoinAsk, "field '_btJoinAsk' and method 'onJoinAsk'");
    target._btJoinAsk = view;
    view7f0900cd = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinAsk();
      }
    });
    target._tab1_1 = Utils.findRequiredViewAsType(source, R.id.tab1_1, "field '_tab1_1'", TextView.class);
    target._tab1_2 = Utils.findRequiredView(source, R.id.tab1_2, "field '_tab1_2'");
    target._tab2_1 = Utils.findRequiredViewAsType(source, R.id.tab2_1, "field '_tab2_1'", TextView.class);
    target._tab2_2 = Utils.findRequiredView(source, R.id.tab2_2, "field '_tab2_2'");
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", GoalSchoolHead.class);
    target._hotNode = Utils.findRequiredView(source, R.id.hotNode, "field '_hotNode'");
    // btBack is only a click target, so no target field is set for it.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onRight'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClickTab1'");
    view7f09056f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClickTab2'");
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab2();
      }
    });
    // The list order, hot1 to hot3, gives the indices 0 to 2 that refreshHotQA uses.
    target._listNode = Utils.listOf(
        Utils.findRequiredView(source, R.id.hot1Node, "field '_listNode'"), 
        Utils.findRequiredView(source, R.id.hot2Node, "field '_listNode'"), 
        Utils.findRequiredView(source, R.id.hot3Node, "field '_listNode'"));
    target._listTitle = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.hot1Title, "field '_listTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.hot2Title, "field '_listTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.hot3Title, "field '_listTitle'", TextView.class));
  }

  /**
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityNiceUnivercityDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the null check and throws.
    this.target = null;

    target._icon = null;
    target._name = null;
    target._flag211 = null;
    target._flag985 = null;
    target._flagzh = null;
    target._flagbk = null;
    target._viewAllStudent = null;
    target._check = null;
    target._btJoinAsk = null;
    target._tab1_1 = null;
    target._tab1_2 = null;
    target._tab2_1 = null;
    target._tab2_2 = null;
    target._recyclerView = null;
    target._refreshLayout = null;
    target._head = null;
    target._hotNode = null;
    target._listNode = null;
    target._listTitle = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f09056f.setOnClickListener(null);
    view7f09056f = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
  }
}
