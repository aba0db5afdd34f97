/*
 * Assigns MottoHead's bg, content and user from views found by id in source, and unbind sets them
 * back to null. A missing or mistyped view makes construction throw, and unbind works only once.
 */
package com.mimeza.gaokaocountdown.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class MottoHead_ViewBinding implements Unbinder {
  private MottoHead target;

  @UiThread
  public MottoHead_ViewBinding(MottoHead target) {
    // The header serves as both target and search root for the ids.
    this(target, target);
  }

  @UiThread
  public MottoHead_ViewBinding(MottoHead target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MottoHead target = this.target;
    // A repeated unbind throws here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.content = null;
    target.user = null;
  }
}
