/*
 * Attaches a HomeAdapter.HolderItemNoData to its row view: the constructor looks up the required
 * no-data container by id and stores it on the holder, and unbind drops that reference.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class HomeAdapter$HolderItemNoData_ViewBinding implements Unbinder {
  private HomeAdapter.HolderItemNoData target;

  public HomeAdapter$HolderItemNoData_ViewBinding(HomeAdapter.HolderItemNoData target, View source) {
    this.target = target;

    target._rlHomeItemNodata = Utils.findRequiredView(source, R.id.rlHomeItemNodata, "field '_rlHomeItemNodata'");
  }

  @Override
  public void unbind() {
    HomeAdapter.HolderItemNoData target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._rlHomeItemNodata = null;
  }
}
