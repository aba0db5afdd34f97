/*
 * Binds the activity's fields to views in its layout by id, and wires seven clickable views to its
 * handler methods through debouncing click listeners. The four tab buttons share onClickTab, which
 * tells them apart by view id. The views that get listeners are kept in fields so that unbind can
 * remove those listeners. unbind then clears every bound field. It may run only once per binding.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityNiceUnivercitySet_ViewBinding implements Unbinder {
  private ActivityNiceUnivercitySet target;

  /**
   * Held only so unbind can remove the listener later.
   */
  private View btBackView;

  private View btRightView;

  private View popDlgBtSureView;

  private View tabBt1View;

  private View tabBt2View;

  private View tabBt3View;

  private View tabBt4View;

  /**
   * Uses the window's decor view as the root that the ids are searched in.
   */
  public ActivityNiceUnivercitySet_ViewBinding(ActivityNiceUnivercitySet target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing from the layout, and the quoted string names the
   * field or method in that error.
   */
  public ActivityNiceUnivercitySet_ViewBinding(final ActivityNiceUnivercitySet target,
      View source) {
    this.target = target;

    View view;
    target._popDlg = Utils.findRequiredView(source, R.id.popDlg, "field '_popDlg'");
    target._popContent = Utils.findRequiredViewAsType(source, R.id.popContent, "field '_popContent'", LinearLayout.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onRight'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.popDlgBtSure, "method 'onClickPopDlgSureBt'");
    popDlgBtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, matching the handler's View parameter.
        target.onClickPopDlgSureBt(p0);
      }
    });
    // All four tab buttons call the same handler with their own view.
    view = Utils.findRequiredView(source, R.id.tabBt1, "method 'onClickTab'");
    tabBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabBt2, "method 'onClickTab'");
    tabBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabBt3, "method 'onClickTab'");
    tabBt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabBt4, "method 'onClickTab'");
    tabBt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    // The list order chose1 to chose4 sets the tab index that initView gives each wrapper; text
    // and flag lists follow the same order.
    target._listChoseState = Utils.listOf(
        Utils.findRequiredView(source, R.id.chose1, "field '_listChoseState'"), 
        Utils.findRequiredView(source, R.id.chose2, "field '_listChoseState'"), 
        Utils.findRequiredView(source, R.id.chose3, "field '_listChoseState'"), 
        Utils.findRequiredView(source, R.id.chose4, "field '_listChoseState'"));
    target._listTitle = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text1, "field '_listTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text2, "field '_listTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text3, "field '_listTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text4, "field '_listTitle'", TextView.class));
    target._listChoseFlag = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.flag1, "field '_listChoseFlag'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.flag2, "field '_listChoseFlag'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.flag3, "field '_listChoseFlag'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.flag4, "field '_listChoseFlag'", ImageView.class));
  }

  @Override
  public void unbind() {
    ActivityNiceUnivercitySet target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._popDlg = null;
    target._popContent = null;
    target._recyclerView = null;
    target._refreshLayout = null;
    target._listChoseState = null;
    target._listTitle = null;
    target._listChoseFlag = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    popDlgBtSureView.setOnClickListener(null);
    popDlgBtSureView = null;
    tabBt1View.setOnClickListener(null);
    tabBt1View = null;
    tabBt2View.setOnClickListener(null);
    tabBt2View = null;
    tabBt3View.setOnClickListener(null);
    tabBt3View = null;
    tabBt4View.setOnClickListener(null);
    tabBt4View = null;
  }
}
