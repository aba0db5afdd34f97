/*
 * Looks up every view the goal header row needs in its inflated layout by resource ID, stores each
 * one in the matching field of the header holder, and clears those fields again on unbind. The
 * constructor does all lookups at once, so a holder is fully filled before any bind code reads it.
 * ButterKnife.bind in the holder's constructor creates this object, and unbind may run only once
 * per instance.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.ExpandableTextView;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;

public class AdapterGoalContent$HolderHeader_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and a null value marks this binding as already
   * released.
   */
  private AdapterGoalContent.HolderHeader target;

  public AdapterGoalContent$HolderHeader_ViewBinding(AdapterGoalContent.HolderHeader target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the given
    // class, and the quoted description names the field in that error. The header layout must
    // therefore contain all these IDs.
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", NameAndFlag.class);
    target._gainTip = Utils.findRequiredViewAsType(source, R.id.gainTip, "field '_gainTip'", TextView.class);
    target._location = Utils.findRequiredViewAsType(source, R.id.location, "field '_location'", TextView.class);
    target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
    target._sex = Utils.findRequiredViewAsType(source, R.id.sex, "field '_sex'", ImageView.class);
    target._goal = Utils.findRequiredViewAsType(source, R.id.goal, "field '_goal'", TextView.class);
    target._state = Utils.findRequiredViewAsType(source, R.id.state, "field '_state'", TextView.class);
    target._goalTime = Utils.findRequiredViewAsType(source, R.id.goalTime, "field '_goalTime'", TextView.class);
    target._goalState = Utils.findRequiredViewAsType(source, R.id.goalState, "field '_goalState'", ImageView.class);
    target._cost = Utils.findRequiredViewAsType(source, R.id.cost, "field '_cost'", TextView.class);
    target._costName = Utils.findRequiredViewAsType(source, R.id.costName, "field '_costName'", TextView.class);
    target._passedDays = Utils.findRequiredViewAsType(source, R.id.passedDays, "field '_passedDays'", TextView.class);
    target._goalDay = Utils.findRequiredViewAsType(source, R.id.goalDay, "field '_goalDay'", TextView.class);
    target._watchNum = Utils.findRequiredViewAsType(source, R.id.watchNum, "field '_watchNum'", TextView.class);
    target._goalReason = Utils.findRequiredViewAsType(source, R.id.goalReason, "field '_goalReason'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", ExpandableTextView.class);
    // These fields are plain View, so only the view's presence is checked and no cast is made.
    target._goalReasonNode = Utils.findRequiredView(source, R.id.goalReasonNode, "field '_goalReasonNode'");
    target._redBagNode = Utils.findRequiredView(source, R.id.redBagNode, "field '_redBagNode'");
    target._redBagNode2 = Utils.findRequiredView(source, R.id.redBagNode2, "field '_redBagNode2'");
    target._redBagText = Utils.findRequiredViewAsType(source, R.id.redBagText, "field '_redBagText'", TextView.class);
    target.showSuccessTip = Utils.findRequiredViewAsType(source, R.id.showSuccessTip, "field 'showSuccessTip'", TextView.class);
    target._btWatchUserList = Utils.findRequiredView(source, R.id.btWatchUserList, "field '_btWatchUserList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoalContent.HolderHeader target = this.target;
    // A second unbind fails loudly with IllegalStateException instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this object no longer holds the holder
    // whatever happens next.
    this.target = null;

    // Dropping each view reference keeps the holder from holding the view tree; any later access
    // to these fields gets null.
    target._head = null;
    target._name = null;
    target._gainTip = null;
    target._location = null;
    target._grade = null;
    target._sex = null;
    target._goal = null;
    target._state = null;
    target._goalTime = null;
    target._goalState = null;
    target._cost = null;
    target._costName = null;
    target._passedDays = null;
    target._goalDay = null;
    target._watchNum = null;
    target._goalReason = null;
    target._content = null;
    target._goalReasonNode = null;
    target._redBagNode = null;
    target._redBagNode2 = null;
    target._redBagText = null;
    target.showSuccessTip = null;
    target._btWatchUserList = null;
  }
}
