/*
 * Binds ActivityCountDownSubmit's text field, counter and rule views by id and routes the back and
 * submit buttons to onBack and onSubmit through debounced listeners. unbind clears those fields
 * and listeners, and it may be called only once.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityCountDownSubmit_ViewBinding implements Unbinder {
  private ActivityCountDownSubmit target;

  private View btBackView;

  private View btSubmitView;

  @UiThread
  public ActivityCountDownSubmit_ViewBinding(ActivityCountDownSubmit target) {
    // Uses the window's decor view as the search root, which needs the content view to be set
    // first, as initView does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCountDownSubmit_ViewBinding(final ActivityCountDownSubmit target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws at once, and the error names the field.
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", EditText.class);
    target._leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field '_leftNum'", TextView.class);
    target._textRule = Utils.findRequiredViewAsType(source, R.id.textRule, "field '_textRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onSubmit'");
    btSubmitView = view;
    // This debouncing is separate from the isFastDoubleClick check inside onSubmit; a click must
    // pass both before anything is submitted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityCountDownSubmit target = this.target;
    // A second call throws because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._content = null;
    target._leftNum = null;
    target._textRule = null;

    // Removing the listeners drops the buttons' links back to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
