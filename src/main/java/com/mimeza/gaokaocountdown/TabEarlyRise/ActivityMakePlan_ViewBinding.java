/*
 * Connects an ActivityMakePlan to its layout by assigning four of its view fields and routing
 * clicks on two buttons to its onBack and onDone methods. The constructor does all wiring at once,
 * and unbind undoes it. Field assignment and listener removal both rely on the target and the two
 * stored button views staying set until unbind runs exactly once.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityMakePlan_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private ActivityMakePlan target;

  /**
   * Kept only so unbind can remove the listener that the constructor attached.
   */
  private View view2131296393;

  private View view2131296432;

  @UiThread
  public ActivityMakePlan_ViewBinding(ActivityMakePlan target) {
    // Without an explicit source view, lookups search the activity's whole window through its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMakePlan_ViewBinding(final ActivityMakePlan target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target._planList = Utils.findRequiredViewAsType(source, R.id.planList, "field '_planList'", LinearLayout.class);
    target._time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field '_time1'", EditText.class);
    target._time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field '_time2'", EditText.class);
    target._learnContent = Utils.findRequiredViewAsType(source, R.id.learnContent, "field '_learnContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDone, "method 'onDone'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMakePlan target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._planList = null;
    target._time1 = null;
    target._time2 = null;
    target._learnContent = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
