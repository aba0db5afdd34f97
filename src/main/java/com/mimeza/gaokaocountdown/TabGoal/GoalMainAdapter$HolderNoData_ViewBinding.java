/*
 * Finds the login button of the holder shown when the goal list is empty and assigns it to the
 * holder, setting it to null again on unbind. The adapter attaches the button's click handler at
 * bind time.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class GoalMainAdapter$HolderNoData_ViewBinding implements Unbinder {
  private GoalMainAdapter.HolderNoData target;

  public GoalMainAdapter$HolderNoData_ViewBinding(GoalMainAdapter.HolderNoData target,
      View source) {
    this.target = target;

    target.btLogin = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin'");
  }

  @Override
  public void unbind() {
    GoalMainAdapter.HolderNoData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLogin = null;
  }
}
