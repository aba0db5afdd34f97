/*
 * Connects a FragmentMe instance to the views inside a layout root it is given. The constructor
 * looks up each required view by id and fills the fragment's view fields. It routes clicks on the
 * login header to onLogin and clicks on 19 other views to onClickTab, which receives the clicked
 * view. Each clickable view is kept in a private field only so that unbind can later detach its
 * listener. Unbind must run at most once: it clears the fragment's view fields and detaches every
 * listener, and a second call throws.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.MyInfoHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMe_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private FragmentMe target;

  /**
   * Each view field below is kept only so unbind can reach the view and remove its click listener;
   * the fields are not read anywhere else.
   */
  private View view2131296470;

  private View view2131297702;

  private View view2131297685;

  private View view2131297699;

  private View view2131297700;

  private View view2131297684;

  private View view2131297722;

  private View view2131297674;

  private View view2131297705;

  private View view2131297683;

  private View view2131297698;

  private View view2131297704;

  private View view2131297707;

  private View view2131297708;

  private View view2131296314;

  private View view2131297721;

  private View view2131297696;

  private View view2131297697;

  private View view2131297687;

  private View view2131297706;

  /**
   * Unlike the activity bindings, there is no one-argument constructor, so the caller must pass
   * the inflated fragment root as source. Every lookup is required: if an id is missing from that
   * root, Utils throws IllegalStateException, and the message uses the description string.
   */
  public FragmentMe_ViewBinding(final FragmentMe target, View source) {
    this.target = target;

    View view;
    // The btLogin view plays two roles: it is cast to MyInfoHead for the _myInfoHead field, and it
    // also carries the onLogin click. That is why the description names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.btLogin, "field '_myInfoHead' and method 'onLogin'");
    target._myInfoHead = Utils.castView(view, R.id.btLogin, "field '_myInfoHead'", MyInfoHead.class);
    view2131296470 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    // These three views are bound as fields only, with no click handling, so they get no private
    // field here and unbind only nulls them on the target.
    target._pointNum = Utils.findRequiredViewAsType(source, R.id.pointNum, "field '_pointNum'", TextView.class);
    target._pointNumOld = Utils.findRequiredViewAsType(source, R.id.pointNumOld, "field '_pointNumOld'", TextView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    // From here on, every tab passes the clicked view p0 to the same onClickTab, so the fragment
    // must tell the tabs apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tabRiLi, "method 'onClickTab'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabGoalSchool, "method 'onClickTab'");
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabPoint, "method 'onClickTab'");
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabPointOld, "method 'onClickTab'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabGoal, "method 'onClickTab'");
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabWatch, "method 'onClickTab'");
    view2131297722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabAsk, "method 'onClickTab'");
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabSetting, "method 'onClickTab'");
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabEvaluation, "method 'onClickTab'");
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabPlan, "method 'onClickTab'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabScoreManagement, "method 'onClickTab'");
    view2131297704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabStudyCenter, "method 'onClickTab'");
    view2131297707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabStudyCenterEx, "method 'onClickTab'");
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    // The view with id ad is not named as a tab, but it still goes through the same onClickTab
    // handler and must be matched there by id.
    view = Utils.findRequiredView(source, R.id.ad, "method 'onClickTab'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabVip, "method 'onClickTab'");
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabMyPurcharse, "method 'onClickTab'");
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabMyTest, "method 'onClickTab'");
    view2131297697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabHelp, "method 'onClickTab'");
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabShop, "method 'onClickTab'");
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is cleared, so its fields can still be
    // nulled after the binding is marked as cleared.
    FragmentMe target = this.target;
    // A second unbind, or an unbind after a failed constructor, lands here and throws instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding on to views from a layout
    // that is being torn down.
    target._myInfoHead = null;
    target._pointNum = null;
    target._pointNumOld = null;
    target._refreshLayout = null;

    // Each anonymous listener captures target, so clearing the listener lets the view stop
    // referencing the fragment; nulling the field then drops this binding's own reference to the
    // view.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131297722.setOnClickListener(null);
    view2131297722 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
  }
}
