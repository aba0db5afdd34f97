/*
 * Binds the ad holder's background image and text view from the ad row layout, checking each
 * view's type, and releases both on unbind.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class GoalMainAdapter$HolderAD_ViewBinding implements Unbinder {
  private GoalMainAdapter.HolderAD target;

  public GoalMainAdapter$HolderAD_ViewBinding(GoalMainAdapter.HolderAD target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not an ImageView, so a
    // layout change fails as soon as the holder is built.
    target._adBg = Utils.findRequiredViewAsType(source, R.id.adBg, "field '_adBg'", ImageView.class);
    target._adContent = Utils.findRequiredViewAsType(source, R.id.adContent, "field '_adContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GoalMainAdapter.HolderAD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._adBg = null;
    target._adContent = null;
  }
}
