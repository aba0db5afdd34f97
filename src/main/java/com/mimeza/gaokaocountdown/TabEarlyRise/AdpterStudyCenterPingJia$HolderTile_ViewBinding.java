/*
 * Binds the single title TextView of the adapter's header row holder from the inflated row, and
 * unbind nulls it again.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdpterStudyCenterPingJia$HolderTile_ViewBinding implements Unbinder {
  private AdpterStudyCenterPingJia.HolderTile target;

  public AdpterStudyCenterPingJia$HolderTile_ViewBinding(AdpterStudyCenterPingJia.HolderTile target,
      View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpterStudyCenterPingJia.HolderTile target = this.target;
    // Because target is nulled on the first call, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
  }
}
