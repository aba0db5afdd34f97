/*
 * Attaches an AdpterStudyCenterMy.MyHolder to its item view. The learn button, title, tip text and
 * picture are found by id and stored in the holder's typed fields; unbind nulls them all.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdpterStudyCenterMy$MyHolder_ViewBinding implements Unbinder {
  private AdpterStudyCenterMy.MyHolder target;

  public AdpterStudyCenterMy$MyHolder_ViewBinding(AdpterStudyCenterMy.MyHolder target,
      View source) {
    this.target = target;

    // Each typed lookup fails when the id is missing from the layout, so a layout lacking any of
    // these four views cannot be bound.
    target._btLearn = Utils.findRequiredViewAsType(source, R.id.btLearn, "field '_btLearn'", TextView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._tip = Utils.findRequiredViewAsType(source, R.id.tip, "field '_tip'", TextView.class);
    target._pic = Utils.findRequiredViewAsType(source, R.id.pic, "field '_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpterStudyCenterMy.MyHolder target = this.target;
    // A second unbind finds the holder already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._btLearn = null;
    target._title = null;
    target._tip = null;
    target._pic = null;
  }
}
