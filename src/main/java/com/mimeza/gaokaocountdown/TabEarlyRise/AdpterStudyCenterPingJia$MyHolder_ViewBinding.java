/*
 * Looks up the avatar image, name text and content text inside an inflated list row and stores
 * them on the row holder. unbind later nulls the same three fields, so the holder keeps no view
 * references.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdpterStudyCenterPingJia$MyHolder_ViewBinding implements Unbinder {
  private AdpterStudyCenterPingJia.MyHolder target;

  public AdpterStudyCenterPingJia$MyHolder_ViewBinding(AdpterStudyCenterPingJia.MyHolder target,
      View source) {
    this.target = target;

    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpterStudyCenterPingJia.MyHolder target = this.target;
    // Clearing target first makes any repeated unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._head = null;
    target._name = null;
    target._content = null;
  }
}
