/*
 * Binds the views and click handlers of the goal-creation-by-points screen to an
 * ActivityGoalCreatePoint instance, using ButterKnife's generated-binding pattern. The constructor
 * looks up each required view under a root view and stores typed references in the activity's
 * fields. It also installs debouncing click listeners that forward clicks to the activity's
 * handler methods. Each view that gets a listener is also kept in a private field here, so that
 * unbind() can detach the listener later. unbind() may succeed only once; after it, the activity's
 * bound fields are null and these views no longer hold the listeners.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.DashboardView4;

public class ActivityGoalCreatePoint_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private ActivityGoalCreatePoint target;

  /**
   * These hold the views that carry click listeners, kept only so that unbind() can remove the
   * listeners. They are a different set from the views assigned into target.
   */
  private View titleTab1View;
  private View titleTab2View;
  private View btBackView;
  private View btRightView;
  private View cost100View;
  private View cost200View;
  private View cost300View;
  private View cost600View;
  private View cost666View;
  private View cost888View;
  private View check1View;
  private View check2View;
  private View btStartView;
  private View costGoal1View;
  private View costGoal2View;
  private View costGoal3View;
  private View costGoal4View;
  private View costGoal5View;
  private View costGoal6View;
  private View check1GoldView;
  private View check2GoldView;

  public ActivityGoalCreatePoint_ViewBinding(ActivityGoalCreatePoint target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is not found under
   * source, or, for the typed form, if the view is not of the requested class. The quoted string
   * names the field or method for that error message. The target parameter is final because the
   * anonymous listeners below capture it.
   */
  public ActivityGoalCreatePoint_ViewBinding(final ActivityGoalCreatePoint target, View source) {
    this.target = target;

    View view;
    target._goldMan = Utils.findRequiredViewAsType(source, R.id.goldMan, "field '_goldMan'", EditText.class);
    target.groupPointType = Utils.findRequiredViewAsType(source, R.id.groupPointType, "field 'groupPointType'", RadioGroup.class);
    target._goalPointType1 = Utils.findRequiredViewAsType(source, R.id.goalPointType1, "field '_goalPointType1'", RadioButton.class);
    target._goalPointType2 = Utils.findRequiredViewAsType(source, R.id.goalPointType2, "field '_goalPointType2'", RadioButton.class);
    target._seek = Utils.findRequiredViewAsType(source, R.id.seek, "field '_seek'", SeekBar.class);
    target._perText = Utils.findRequiredViewAsType(source, R.id.perText, "field '_perText'", TextView.class);
    target._tip = Utils.findRequiredViewAsType(source, R.id.tip, "field '_tip'", TextView.class);
    // titleTab1 is both a bound TextView field and a click source. castView reuses the view
    // already found instead of searching again.
    view = Utils.findRequiredView(source, R.id.titleTab1, "field '_titleTab1' and method 'clickTitle'");
    target._titleTab1 = Utils.castView(view, R.id.titleTab1, "field '_titleTab1'", TextView.class);
    titleTab1View = view;
    // Both title tabs call the same clickTitle(View), so that method must tell them apart by the
    // View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTab2, "field '_titleTab2' and method 'clickTitle'");
    target._titleTab2 = Utils.castView(view, R.id.titleTab2, "field '_titleTab2'", TextView.class);
    titleTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitle(v);
      }
    });
    // These two are bound as plain View with no type check, unlike the typed lookups around them.
    target._nodeUsePoint = Utils.findRequiredView(source, R.id.nodeUsePoint, "field '_nodeUsePoint'");
    target._nodeUseGold = Utils.findRequiredView(source, R.id.nodeUseGold, "field '_nodeUseGold'");
    // The Gold-suffixed inputs (EditText, RadioGroup with two RadioButtons, SeekBar, TextView)
    // mirror the point-mode inputs above and are bound the same way.
    target._goldManGold = Utils.findRequiredViewAsType(source, R.id.goldManGold, "field '_goldManGold'", EditText.class);
    target._dashView = Utils.findRequiredViewAsType(source, R.id.dashView, "field '_dashView'", DashboardView4.class);
    target._heartPointTip = Utils.findRequiredViewAsType(source, R.id.heartPointTip, "field '_heartPointTip'", TextView.class);
    target.groupPointTypeGold = Utils.findRequiredViewAsType(source, R.id.groupPointTypeGold, "field 'groupPointTypeGold'", RadioGroup.class);
    target._goalPointType1Gold = Utils.findRequiredViewAsType(source, R.id.goalPointType1Gold, "field '_goalPointType1Gold'", RadioButton.class);
    target._goalPointType2Gold = Utils.findRequiredViewAsType(source, R.id.goalPointType2Gold, "field '_goalPointType2Gold'", RadioButton.class);
    target._seekGold = Utils.findRequiredViewAsType(source, R.id.seekGold, "field '_seekGold'", SeekBar.class);
    target._perTextGold = Utils.findRequiredViewAsType(source, R.id.perTextGold, "field '_perTextGold'", TextView.class);
    // From here on, views such as btBack and btRight are found only to attach listeners; the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onRight' and method 'onClickRight'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One click on btRight runs onRight and then onClickRight, in that order. If onRight
        // throws, onClickRight does not run.
        target.onRight();
        target.onClickRight();
      }
    });
    // The six cost buttons (cost100 through cost888) share onChangePoint(View), which receives the
    // clicked view so it can tell which one was pressed.
    view = Utils.findRequiredView(source, R.id.cost100, "method 'onChangePoint'");
    cost100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePoint(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost200, "method 'onChangePoint'");
    cost200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePoint(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost300, "method 'onChangePoint'");
    cost300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePoint(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost600, "method 'onChangePoint'");
    cost600View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePoint(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost666, "method 'onChangePoint'");
    cost666View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePoint(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost888, "method 'onChangePoint'");
    cost888View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePoint(v);
      }
    });
    // check1 and check2 each have their own handler, and the Gold variants further down follow the
    // same split.
    view = Utils.findRequiredView(source, R.id.check1, "method 'onCheck1'");
    check1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheck1();
      }
    });
    view = Utils.findRequiredView(source, R.id.check2, "method 'onCheck2'");
    check2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheck2();
      }
    });
    // btStart forwards to onClickStart without passing the clicked view.
    view = Utils.findRequiredView(source, R.id.btStart, "method 'onClickStart'");
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart();
      }
    });
    // The six costGoal views share onClickCostGoal(View). The same six views are bound again below
    // into the costGoal list.
    view = Utils.findRequiredView(source, R.id.costGoal1, "method 'onClickCostGoal'");
    costGoal1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCostGoal(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costGoal2, "method 'onClickCostGoal'");
    costGoal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCostGoal(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costGoal3, "method 'onClickCostGoal'");
    costGoal3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCostGoal(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costGoal4, "method 'onClickCostGoal'");
    costGoal4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCostGoal(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costGoal5, "method 'onClickCostGoal'");
    costGoal5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCostGoal(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costGoal6, "method 'onClickCostGoal'");
    costGoal6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCostGoal(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check1Gold, "method 'onCheck1Gold'");
    check1GoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheck1Gold();
      }
    });
    view = Utils.findRequiredView(source, R.id.check2Gold, "method 'onCheck2Gold'");
    check2GoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheck2Gold();
      }
    });
    // Looks up costGoal1 to costGoal6 a second time, now checked as TextView, and stores them in
    // id order, so index 0 is costGoal1 and index 5 is costGoal6.
    target.costGoal = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.costGoal1, "field 'costGoal'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.costGoal2, "field 'costGoal'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.costGoal3, "field 'costGoal'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.costGoal4, "field 'costGoal'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.costGoal5, "field 'costGoal'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.costGoal6, "field 'costGoal'", TextView.class));
    // Stores checkFlag1 to checkFlag6 in id order, with index 0 being checkFlag1. These image
    // views get no listeners here.
    target.checkFlags = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.checkFlag1, "field 'checkFlags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.checkFlag2, "field 'checkFlags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.checkFlag3, "field 'checkFlags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.checkFlag4, "field 'checkFlags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.checkFlag5, "field 'checkFlags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.checkFlag6, "field 'checkFlags'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeated call finds null and throws instead of clearing
    // the fields twice.
    ActivityGoalCreatePoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field this binding assigned, including the two lists, so the activity keeps no
    // view references after unbinding.
    target._goldMan = null;
    target.groupPointType = null;
    target._goalPointType1 = null;
    target._goalPointType2 = null;
    target._seek = null;
    target._perText = null;
    target._tip = null;
    target._titleTab1 = null;
    target._titleTab2 = null;
    target._nodeUsePoint = null;
    target._nodeUseGold = null;
    target._goldManGold = null;
    target._dashView = null;
    target._heartPointTip = null;
    target.groupPointTypeGold = null;
    target._goalPointType1Gold = null;
    target._goalPointType2Gold = null;
    target._seekGold = null;
    target._perTextGold = null;
    target.costGoal = null;
    target.checkFlags = null;

    // Each anonymous listener captures target, so the listeners are removed; left attached, they
    // would keep the activity reachable from its views.
    titleTab1View.setOnClickListener(null);
    titleTab1View = null;
    titleTab2View.setOnClickListener(null);
    titleTab2View = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    cost100View.setOnClickListener(null);
    cost100View = null;
    cost200View.setOnClickListener(null);
    cost200View = null;
    cost300View.setOnClickListener(null);
    cost300View = null;
    cost600View.setOnClickListener(null);
    cost600View = null;
    cost666View.setOnClickListener(null);
    cost666View = null;
    cost888View.setOnClickListener(null);
    cost888View = null;
    check1View.setOnClickListener(null);
    check1View = null;
    check2View.setOnClickListener(null);
    check2View = null;
    btStartView.setOnClickListener(null);
    btStartView = null;
    costGoal1View.setOnClickListener(null);
    costGoal1View = null;
    costGoal2View.setOnClickListener(null);
    costGoal2View = null;
    costGoal3View.setOnClickListener(null);
    costGoal3View = null;
    costGoal4View.setOnClickListener(null);
    costGoal4View = null;
    costGoal5View.setOnClickListener(null);
    costGoal5View = null;
    costGoal6View.setOnClickListener(null);
    costGoal6View = null;
    check1GoldView.setOnClickListener(null);
    check1GoldView = null;
    check2GoldView.setOnClickListener(null);
    check2GoldView = null;
  }
}
