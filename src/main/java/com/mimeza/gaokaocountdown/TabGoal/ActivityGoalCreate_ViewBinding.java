/*
 * Binds ActivityGoalCreate's two text inputs, its three hot-goal entries and its navigation
 * buttons, following the same pattern as the other bindings. Lookups under a root view fill the
 * activity's fields, debouncing listeners forward clicks to its handlers, and unbind() reverses
 * both, once only. Views with listeners are kept in private fields only so their listeners can be
 * removed later.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityGoalCreate_ViewBinding implements Unbinder {
  private ActivityGoalCreate target;

  private View btChangeView;
  private View hotGoal1View;
  private View hotGoal2View;
  private View hotGoal3View;
  private View btBackView;
  private View btRightView;
  private View btStartView;

  public ActivityGoalCreate_ViewBinding(ActivityGoalCreate target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoalCreate_ViewBinding(final ActivityGoalCreate target, View source) {
    this.target = target;

    View view;
    target.goalName = Utils.findRequiredViewAsType(source, R.id.goalName, "field 'goalName'", EditText.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", EditText.class);
    // btChange gets a listener that calls onChangeHot but no field in the activity.
    view = Utils.findRequiredView(source, R.id.btChange, "method 'onChangeHot'");
    btChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeHot();
      }
    });
    // The three hot-goal entries share onClickHot(View), which receives the clicked view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.hotGoal1, "method 'onClickHot'");
    hotGoal1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHot(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotGoal2, "method 'onClickHot'");
    hotGoal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHot(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotGoal3, "method 'onClickHot'");
    hotGoal3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHot(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // Here btRight calls only onClickRight, unlike the points screen, where it also calls onRight
    // first.
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onClickRight'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStart, "method 'onClickStart'");
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart();
      }
    });
    // Looks up hotGoal1 to hotGoal3 a second time, now checked as TextView, and stores them in id
    // order: index 0 is hotGoal1.
    target.hotGoal = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.hotGoal1, "field 'hotGoal'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.hotGoal2, "field 'hotGoal'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.hotGoal3, "field 'hotGoal'", TextView.class));
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind() throw "Bindings already cleared."
    ActivityGoalCreate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goalName = null;
    target._content = null;
    target.hotGoal = null;

    // Detaching the listeners drops their captured reference to the activity.
    btChangeView.setOnClickListener(null);
    btChangeView = null;
    hotGoal1View.setOnClickListener(null);
    hotGoal1View = null;
    hotGoal2View.setOnClickListener(null);
    hotGoal2View = null;
    hotGoal3View.setOnClickListener(null);
    hotGoal3View = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    btStartView.setOnClickListener(null);
    btStartView = null;
  }
}
