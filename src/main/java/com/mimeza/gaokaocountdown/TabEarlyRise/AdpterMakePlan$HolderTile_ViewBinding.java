/*
 * Stores the TextView under R.id.title in the row into a HolderTile's _title field, and sets that
 * field back to null on unbind. The lookup is required, so a row layout without that id fails when
 * the binding is built.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdpterMakePlan$HolderTile_ViewBinding implements Unbinder {
  private AdpterMakePlan.HolderTile target;

  @UiThread
  public AdpterMakePlan$HolderTile_ViewBinding(AdpterMakePlan.HolderTile target, View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpterMakePlan.HolderTile target = this.target;
    // A repeated unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
  }
}
