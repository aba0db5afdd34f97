/*
 * Wires ActivityStudyCenterWritePingJia to its layout. The constructor stores the found EditText
 * on the activity and gives the back and submit buttons debouncing click listeners that call
 * onBack and onSubmit. The two button views are kept in fields only so unbind can detach those
 * listeners later. unbind works once: it drops the target, nulls the activity field and removes
 * both listeners, and a second call throws IllegalStateException.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityStudyCenterWritePingJia_ViewBinding implements Unbinder {
  private ActivityStudyCenterWritePingJia target;

  private View view2131296393;

  private View view2131296509;

  @UiThread
  public ActivityStudyCenterWritePingJia_ViewBinding(ActivityStudyCenterWritePingJia target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // initView calls setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStudyCenterWritePingJia_ViewBinding(final ActivityStudyCenterWritePingJia target,
      View source) {
    this.target = target;

    View view;
    target._edit_answer_replay = Utils.findRequiredViewAsType(source, R.id.edit_answer_replay, "field '_edit_answer_replay'", EditText.class);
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
    ActivityStudyCenterWritePingJia target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._edit_answer_replay = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
