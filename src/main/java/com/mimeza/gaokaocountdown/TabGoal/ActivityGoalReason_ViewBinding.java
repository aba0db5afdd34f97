/*
 * Connects ActivityGoalReason's layout to its fields and click handlers. The btRight view fills
 * the btRight field and calls onSubmit, content fills _content, and btBack calls onBack. unbind
 * reverses this by nulling the fields and listeners, and it may run only once per instance.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityGoalReason_ViewBinding implements Unbinder {
  private ActivityGoalReason target;

  private View btRightView;

  private View btBackView;

  public ActivityGoalReason_ViewBinding(ActivityGoalReason target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoalReason_ViewBinding(final ActivityGoalReason target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btRight, "field 'btRight' and method 'onSubmit'");
    target.btRight = view;
    btRightView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", EditText.class);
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
    ActivityGoalReason target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btRight = null;
    target._content = null;

    btRightView.setOnClickListener(null);
    btRightView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
