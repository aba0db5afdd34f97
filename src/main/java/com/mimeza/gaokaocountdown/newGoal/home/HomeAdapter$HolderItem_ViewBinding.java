/*
 * Attaches a HomeAdapter.HolderItem to its row view: the constructor finds the title text, time
 * text and edit button by id and stores them on the holder, and unbind nulls all three.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class HomeAdapter$HolderItem_ViewBinding implements Unbinder {
  private HomeAdapter.HolderItem target;

  public HomeAdapter$HolderItem_ViewBinding(HomeAdapter.HolderItem target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, so a layout without one of these views fails when the
    // holder is built.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target._btEditCountDown = Utils.findRequiredView(source, R.id.btEditCountDown, "field '_btEditCountDown'");
  }

  @Override
  public void unbind() {
    HomeAdapter.HolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.time = null;
    target._btEditCountDown = null;
  }
}
