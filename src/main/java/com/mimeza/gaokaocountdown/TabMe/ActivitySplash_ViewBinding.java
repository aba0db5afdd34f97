/*
 * Assigns the splash activity's banner field from the layout and clears it again in unbind. Only
 * the view with id viewPager is bound, and there are no click handlers, so unbind only has to drop
 * that one reference.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.youth.banner.Banner;

public class ActivitySplash_ViewBinding implements Unbinder {
  private ActivitySplash target;

  @UiThread
  public ActivitySplash_ViewBinding(ActivitySplash target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySplash_ViewBinding(ActivitySplash target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a Banner.
    target._banner = Utils.findRequiredViewAsType(source, R.id.viewPager, "field '_banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySplash target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._banner = null;
  }
}
