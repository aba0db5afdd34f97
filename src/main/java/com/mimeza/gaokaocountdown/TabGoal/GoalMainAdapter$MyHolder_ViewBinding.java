/*
 * Fills every view field of the goal-post holder from the post row layout: avatar, name widget,
 * grade, goal and content text, the report, reply, watch and like controls with their counters,
 * the picture grid and the finished marker. Typed lookups check each view's class. Untyped ones
 * keep a plain View that the adapter uses only for clicks or visibility. unbind clears the same
 * fields so the holder no longer references the layout.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;

public class GoalMainAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoalMainAdapter.MyHolder target;

  public GoalMainAdapter$MyHolder_ViewBinding(GoalMainAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing, so every
    // listed id must exist in the row layout.
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._headNode = Utils.findRequiredView(source, R.id.headNode, "field '_headNode'");
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", NameAndFlag.class);
    target._sex = Utils.findRequiredViewAsType(source, R.id.sex, "field '_sex'", ImageView.class);
    target._day = Utils.findRequiredViewAsType(source, R.id.day, "field '_day'", TextView.class);
    target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target._location = Utils.findRequiredViewAsType(source, R.id.location, "field '_location'", TextView.class);
    target._goal = Utils.findRequiredViewAsType(source, R.id.goal, "field '_goal'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    target._btJb = Utils.findRequiredView(source, R.id.btJb, "field '_btJb'");
    target._btReply = Utils.findRequiredView(source, R.id.btReply, "field '_btReply'");
    target._replyText = Utils.findRequiredViewAsType(source, R.id.replyText, "field '_replyText'", TextView.class);
    target._btWatch = Utils.findRequiredView(source, R.id.btWatch, "field '_btWatch'");
    target._watchText = Utils.findRequiredViewAsType(source, R.id.watchText, "field '_watchText'", TextView.class);
    target._t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field '_t1'", ImageView.class);
    target._btZan = Utils.findRequiredView(source, R.id.btZan, "field '_btZan'");
    target._zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field '_zanNum'", TextView.class);
    // _zan must be a RadioButton because the adapter reads and sets its checked state to mark a
    // post as already liked.
    target._zan = Utils.findRequiredViewAsType(source, R.id.zan, "field '_zan'", RadioButton.class);
    // allPic is the custom picture-grid widget; the adapter sets its srcBig before handing it the
    // small-picture list.
    target.allPic = Utils.findRequiredViewAsType(source, R.id.allPic, "field 'allPic'", NinePic.class);
    target._doneFlag = Utils.findRequiredView(source, R.id.doneFlag, "field '_doneFlag'");
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method clear the holder's
    // references while a repeated call throws.
    GoalMainAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._head = null;
    target._headNode = null;
    target._name = null;
    target._sex = null;
    target._day = null;
    target._grade = null;
    target._time = null;
    target._location = null;
    target._goal = null;
    target._content = null;
    target._btJb = null;
    target._btReply = null;
    target._replyText = null;
    target._btWatch = null;
    target._watchText = null;
    target._t1 = null;
    target._btZan = null;
    target._zanNum = null;
    target._zan = null;
    target.allPic = null;
    target._doneFlag = null;
  }
}
