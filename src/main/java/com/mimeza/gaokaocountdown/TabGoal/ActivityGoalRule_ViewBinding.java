/*
 * Attaches ActivityGoalRule's tip and title views to its tip and _title fields and wires btBack to
 * onBack. unbind clears the fields and the listener.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityGoalRule_ViewBinding implements Unbinder {
  private ActivityGoalRule target;

  private View btBackView;

  public ActivityGoalRule_ViewBinding(ActivityGoalRule target) {
    // Looks every view up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoalRule_ViewBinding(final ActivityGoalRule target, View source) {
    this.target = target;

    View view;
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // The layout id title fills the field named _title.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGoalRule target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target._title = null;

    // Removing the listener drops its reference to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
