/*
 * Binds the header row holder's text views and banner by id from the row view and stores them on
 * the holder's fields. unbind nulls the same fields and the target reference.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.youth.banner.Banner;

public class AdapterGoalCreateIndex$HolderHeader_ViewBinding implements Unbinder {
  private AdapterGoalCreateIndex.HolderHeader target;

  @UiThread
  public AdapterGoalCreateIndex$HolderHeader_ViewBinding(AdapterGoalCreateIndex.HolderHeader target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name only appears in that error.
    target.showText = Utils.findRequiredViewAsType(source, R.id.showText, "field 'showText'", TextView.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'textTip'", TextView.class);
    target._banner = Utils.findRequiredViewAsType(source, R.id.banner, "field '_banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoalCreateIndex.HolderHeader target = this.target;
    // The first unbind clears target, so a second call stops here instead of nulling the fields
    // twice. Each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showText = null;
    target.textTip = null;
    target._banner = null;
  }
}
