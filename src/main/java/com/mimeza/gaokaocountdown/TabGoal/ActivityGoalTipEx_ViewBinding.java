/*
 * Wires ActivityGoalTipEx to its layout. The constructor looks up seven text views and two buttons
 * in a root view, stores the text views into the activity's fields and routes button clicks to
 * onBack and clickStart. unbind reverses this by nulling the fields and detaching the listeners,
 * and may be called only once.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityGoalTipEx_ViewBinding implements Unbinder {
  private ActivityGoalTipEx target;

  private View viewBtBack;

  private View viewBtStart;

  @UiThread
  public ActivityGoalTipEx_ViewBinding(ActivityGoalTipEx target) {
    // With no root given, the activity window's decor view is used, so every id is searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoalTipEx_ViewBinding(final ActivityGoalTipEx target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target._t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field '_t1'", TextView.class);
    target._t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field '_t2'", TextView.class);
    target._t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field '_t3'", TextView.class);
    target._t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field '_t4'", TextView.class);
    target._t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field '_t5'", TextView.class);
    target._t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field '_t6'", TextView.class);
    target._t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field '_t7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    viewBtBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStart, "method 'clickStart'");
    viewBtStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGoalTipEx target = this.target;
    // target is nulled right after this check, so a second unbind call hits this exception instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._t1 = null;
    target._t2 = null;
    target._t3 = null;
    target._t4 = null;
    target._t5 = null;
    target._t6 = null;
    target._t7 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the buttons no
    // longer reference it.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtStart.setOnClickListener(null);
    viewBtStart = null;
  }
}
