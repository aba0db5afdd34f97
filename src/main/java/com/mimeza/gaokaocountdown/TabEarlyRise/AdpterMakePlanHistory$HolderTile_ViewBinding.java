/*
 * Connects an AdpterMakePlanHistory.HolderTile to its item view: the constructor looks up the
 * title view by id and stores it in the holder's _title field. unbind later clears that field and
 * the held reference, and throws if it is called a second time.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdpterMakePlanHistory$HolderTile_ViewBinding implements Unbinder {
  private AdpterMakePlanHistory.HolderTile target;

  public AdpterMakePlanHistory$HolderTile_ViewBinding(AdpterMakePlanHistory.HolderTile target,
      View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpterMakePlanHistory.HolderTile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
  }
}
