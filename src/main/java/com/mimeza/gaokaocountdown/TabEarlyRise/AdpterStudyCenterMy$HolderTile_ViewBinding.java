/*
 * Connects an AdpterStudyCenterMy.HolderTile to its item view: the constructor fetches the title
 * view by id into _title. unbind clears that field and the held reference, and throws if it is
 * called twice.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdpterStudyCenterMy$HolderTile_ViewBinding implements Unbinder {
  private AdpterStudyCenterMy.HolderTile target;

  public AdpterStudyCenterMy$HolderTile_ViewBinding(AdpterStudyCenterMy.HolderTile target,
      View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpterStudyCenterMy.HolderTile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
  }
}
