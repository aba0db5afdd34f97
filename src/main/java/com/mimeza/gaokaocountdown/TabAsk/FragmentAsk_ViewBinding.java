/*
 * Connects FragmentAsk's view fields and click handlers to views in its layout. The constructor
 * looks up each view by id and fails if any is missing. It then wires the six tab views and three
 * buttons to the fragment's methods and collects the tab containers, labels and underlines into
 * three lists in matching order. unbind undoes this by nulling the fragment's view fields and
 * removing every click listener set here, and it may run only once.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.GoToZx;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Keeps the target and each clicked view so that unbind can remove exactly the listeners added
 * here.
 */
public class FragmentAsk_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats the null as a sign that the bindings were already
   * cleared.
   */
  private FragmentAsk target;

  /**
   * One field for each view given a click listener, kept only so unbind can detach that listener.
   */
  private View view2131297647;

  private View view2131297654;

  private View view2131297658;

  private View view2131297668;

  private View view2131297670;

  private View view2131297672;

  private View view2131296413;

  private View view2131296538;

  private View view2131296514;

  @UiThread
  public FragmentAsk_ViewBinding(final FragmentAsk target, View source) {
    this.target = target;

    View view;
    target.recyclerview_qa_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_qa_qalist, "field 'recyclerview_qa_list'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    target._banner = Utils.findRequiredViewAsType(source, R.id.banner, "field '_banner'", Banner.class);
    target._goToZx = Utils.findRequiredViewAsType(source, R.id.goToZx, "field '_goToZx'", GoToZx.class);
    // Each tab view is both a click target here and an entry of _listTab below. onClickTab tells
    // the tabs apart by the tag that init sets.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClickTab'");
    view2131297647 = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset posted
    // after the first click, so a quick double tap causes only one onClickTab call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClickTab'");
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClickTab'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "method 'onClickTab'");
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab5, "method 'onClickTab'");
    view2131297670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab6, "method 'onClickTab'");
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    // These three buttons call fragment methods that take no view argument, and each of them
    // starts another activity.
    view = Utils.findRequiredView(source, R.id.btCreateAsk, "method 'createAas'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAas();
      }
    });
    view = Utils.findRequiredView(source, R.id.btTeacherInfo, "method 'getTeacherInfo'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTeacherInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSearchAsk, "method 'search'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // Built in id order, tab1 to tab6. FragmentAsk.init relies on position i in this list and the
    // two below referring to the same tab.
    target._listTab = Utils.listOf(
        Utils.findRequiredView(source, R.id.tab1, "field '_listTab'"),
        Utils.findRequiredView(source, R.id.tab2, "field '_listTab'"),
        Utils.findRequiredView(source, R.id.tab3, "field '_listTab'"),
        Utils.findRequiredView(source, R.id.tab4, "field '_listTab'"),
        Utils.findRequiredView(source, R.id.tab5, "field '_listTab'"),
        Utils.findRequiredView(source, R.id.tab6, "field '_listTab'"));
    target._listTabText = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tabText1, "field '_listTabText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tabText2, "field '_listTabText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tabText3, "field '_listTabText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tabText4, "field '_listTabText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tabText5, "field '_listTabText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tabText6, "field '_listTabText'", TextView.class));
    target._listTabLine = Utils.listOf(
        Utils.findRequiredView(source, R.id.tabLine1, "field '_listTabLine'"),
        Utils.findRequiredView(source, R.id.tabLine2, "field '_listTabLine'"),
        Utils.findRequiredView(source, R.id.tabLine3, "field '_listTabLine'"),
        Utils.findRequiredView(source, R.id.tabLine4, "field '_listTabLine'"),
        Utils.findRequiredView(source, R.id.tabLine5, "field '_listTabLine'"),
        Utils.findRequiredView(source, R.id.tabLine6, "field '_listTabLine'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAsk target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // After this the fragment holds none of these views; its own rootView field is not touched
    // here.
    target.recyclerview_qa_list = null;
    target._refreshLayout = null;
    target._banner = null;
    target._goToZx = null;
    target._listTab = null;
    target._listTabText = null;
    target._listTabLine = null;

    // The listeners are removed so the views no longer reach the fragment through their click
    // handlers.
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
