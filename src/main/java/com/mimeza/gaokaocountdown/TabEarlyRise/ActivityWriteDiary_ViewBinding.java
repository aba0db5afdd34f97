/*
 * Connects an ActivityWriteDiary to its views: the constructor finds the text input and the
 * counter view by id and stores them in the activity's fields. It also attaches debounced click
 * listeners that pass the back and submit buttons on to onBack and onSubmit. The two button views
 * are kept in fields so that unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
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

public class ActivityWriteDiary_ViewBinding implements Unbinder {
  private ActivityWriteDiary target;

  private View view7f090089;

  private View view7f090114;

  @UiThread
  public ActivityWriteDiary_ViewBinding(ActivityWriteDiary target) {
    // The window's decor view is the root for the lookups, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWriteDiary_ViewBinding(final ActivityWriteDiary target, View source) {
    this.target = target;

    View view;
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", EditText.class);
    target._leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field '_leftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onSubmit'");
    view7f090114 = view;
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
    ActivityWriteDiary target = this.target;
    // The first call sets target to null, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._content = null;
    target._leftNum = null;

    // The listeners are removed so the buttons stop holding the anonymous classes that reach the
    // activity.
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
