/*
 * Wires a goal row holder to its thirteen views: the constructor looks each one up by id in the
 * row view and assigns it to the matching holder field. unbind later nulls the same fields and
 * drops the target. The constructor must run before the adapter reads any holder field, and unbind
 * may be called only once.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterGoalCreateIndex$HolderItem_ViewBinding implements Unbinder {
  private AdapterGoalCreateIndex.HolderItem target;

  @UiThread
  public AdapterGoalCreateIndex$HolderItem_ViewBinding(AdapterGoalCreateIndex.HolderItem target,
      View source) {
    this.target = target;

    target.goal = Utils.findRequiredViewAsType(source, R.id.goal, "field 'goal'", TextView.class);
    // btShare and bt use the untyped lookup because the holder declares them as plain View, so
    // only the presence of the id is checked.
    target.btShare = Utils.findRequiredView(source, R.id.btShare, "field 'btShare'");
    target.costNum = Utils.findRequiredViewAsType(source, R.id.costNum, "field 'costNum'", TextView.class);
    target.leftDay = Utils.findRequiredViewAsType(source, R.id.leftDay, "field 'leftDay'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.watchNum = Utils.findRequiredViewAsType(source, R.id.watchNum, "field 'watchNum'", TextView.class);
    target.watchNumAdd = Utils.findRequiredViewAsType(source, R.id.watchNumAdd, "field 'watchNumAdd'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
    target.zanNumAdd = Utils.findRequiredViewAsType(source, R.id.zanNumAdd, "field 'zanNumAdd'", TextView.class);
    target.btSign = Utils.findRequiredViewAsType(source, R.id.btSign, "field 'btSign'", TextView.class);
    target.bt = Utils.findRequiredView(source, R.id.bt, "field 'bt'");
    // The fields _btPlan and _perText carry ids btPlan and perText. The id decides which view is
    // found, and the quoted string only labels the error message.
    target._btPlan = Utils.findRequiredViewAsType(source, R.id.btPlan, "field '_btPlan'", TextView.class);
    target._perText = Utils.findRequiredViewAsType(source, R.id.perText, "field '_perText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoalCreateIndex.HolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.goal = null;
    target.btShare = null;
    target.costNum = null;
    target.leftDay = null;
    target.progress = null;
    target.watchNum = null;
    target.watchNumAdd = null;
    target.zanNum = null;
    target.zanNumAdd = null;
    target.btSign = null;
    target.bt = null;
    target._btPlan = null;
    target._perText = null;
  }
}
