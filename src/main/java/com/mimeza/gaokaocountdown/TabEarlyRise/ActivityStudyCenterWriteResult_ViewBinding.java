/*
 * Wires ActivityStudyCenterWriteResult to its layout. The constructor assigns the EditText and the
 * rule TextView to the activity's fields and routes debounced clicks on the back and submit
 * buttons to onBack and onSubmit. The button views are held only so unbind can detach their
 * listeners. unbind clears the target first, then both activity fields and both listeners; calling
 * it again throws IllegalStateException.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityStudyCenterWriteResult_ViewBinding implements Unbinder {
  private ActivityStudyCenterWriteResult target;

  private View view2131296393;

  private View view2131296509;

  @UiThread
  public ActivityStudyCenterWriteResult_ViewBinding(ActivityStudyCenterWriteResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStudyCenterWriteResult_ViewBinding(final ActivityStudyCenterWriteResult target,
      View source) {
    this.target = target;

    View view;
    target._edit_answer_replay = Utils.findRequiredViewAsType(source, R.id.edit_answer_replay, "field '_edit_answer_replay'", EditText.class);
    // Like every required lookup here, this fails with an exception if the layout lacks the id or
    // the view has another type, so the layout and these fields must change together.
    target._textRule = Utils.findRequiredViewAsType(source, R.id.textRule, "field '_textRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onSubmit'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStudyCenterWriteResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._edit_answer_replay = null;
    target._textRule = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
