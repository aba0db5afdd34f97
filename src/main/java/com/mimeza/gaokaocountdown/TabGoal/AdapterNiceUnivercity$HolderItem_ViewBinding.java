/*
 * Looks up the head view of an AdapterNiceUnivercity school row, checks that it is a
 * GoalSchoolHead and stores it in the holder; unbind releases it. Unbinding twice throws, since
 * the first call nulls target.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.GoalSchoolHead;

public class AdapterNiceUnivercity$HolderItem_ViewBinding implements Unbinder {
  private AdapterNiceUnivercity.HolderItem target;

  @UiThread
  public AdapterNiceUnivercity$HolderItem_ViewBinding(AdapterNiceUnivercity.HolderItem target,
      View source) {
    this.target = target;

    // The type check makes a layout whose head id belongs to another view class fail here rather
    // than at first use.
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", GoalSchoolHead.class);
  }

  @Override
  public void unbind() {
    AdapterNiceUnivercity.HolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._head = null;
  }
}
