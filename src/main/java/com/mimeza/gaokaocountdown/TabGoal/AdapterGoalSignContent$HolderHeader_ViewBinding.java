/*
 * Fills the view fields of AdapterGoalSignContent.HolderHeader from an inflated header row and
 * later clears them. The constructor looks up each field's view by resource id inside source, so
 * source must be the root of the header layout; ButterKnife.bind in HolderHeader reaches this
 * class through its name. unbind drops the stored holder and nulls every field the constructor
 * set, and it can succeed only once per instance.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.newGoal.net.ExpandableTextViewOne;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;
import com.mimeza.gaokaocountdown.widget.TextViewEx;

public class AdapterGoalSignContent$HolderHeader_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills; it is non-null from construction until unbind, which
   * uses null to mark the bindings as already cleared.
   */
  private AdapterGoalSignContent.HolderHeader target;

  public AdapterGoalSignContent$HolderHeader_ViewBinding(AdapterGoalSignContent.HolderHeader target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the found view to the given type.
    // ButterKnife's required lookups throw IllegalStateException when the id is absent, naming the
    // field through the quoted description. A layout that lacks any of these ids therefore fails
    // when the holder is created, not when the field is first used.
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target.btThankTip = Utils.findRequiredViewAsType(source, R.id.btThankTip, "field 'btThankTip'", TextViewEx.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", NameAndFlag.class);
    target._sex = Utils.findRequiredViewAsType(source, R.id.sex, "field '_sex'", ImageView.class);
    target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
    target._cost = Utils.findRequiredViewAsType(source, R.id.cost, "field '_cost'", TextView.class);
    target._goal = Utils.findRequiredViewAsType(source, R.id.goal, "field '_goal'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", ExpandableTextViewOne.class);
    target._makeThisGoal = Utils.findRequiredViewAsType(source, R.id.makeThisGoal, "field '_makeThisGoal'", LinearLayout.class);
    target.goalCash = Utils.findRequiredViewAsType(source, R.id.goalCash, "field 'goalCash'", TextView.class);
    target.goalThankCash = Utils.findRequiredViewAsType(source, R.id.goalThankCash, "field 'goalThankCash'", TextView.class);
    target.tvGeYanContent = Utils.findRequiredViewAsType(source, R.id.tvGeYanContent, "field 'tvGeYanContent'", TextView.class);
    target.ivBiaoQing = Utils.findRequiredViewAsType(source, R.id.ivBiaoQing, "field 'ivBiaoQing'", ImageView.class);
    target.bigBg = Utils.findRequiredViewAsType(source, R.id.bigBg, "field 'bigBg'", ImageView.class);
    // The field name differs from its id here: _watchThisGoal holds the view with id rlFocus, just
    // as _replyNum below holds replyText and RlBtReply holds btReply.
    target._watchThisGoal = Utils.findRequiredViewAsType(source, R.id.rlFocus, "field '_watchThisGoal'", RelativeLayout.class);
    target.btFocus = Utils.findRequiredViewAsType(source, R.id.btFocus, "field 'btFocus'", TextView.class);
    target.btCancelFocus = Utils.findRequiredViewAsType(source, R.id.btCancelFocus, "field 'btCancelFocus'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target._costDays = Utils.findRequiredViewAsType(source, R.id.costDays, "field '_costDays'", TextView.class);
    target._replyNum = Utils.findRequiredViewAsType(source, R.id.replyText, "field '_replyNum'", TextView.class);
    // findRequiredView without a type returns the plain View, which matches the View type the
    // holder declares for _btZan, _doneFlag and _bt.
    target._btZan = Utils.findRequiredView(source, R.id.btZan, "field '_btZan'");
    target._zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field '_zanNum'", TextView.class);
    target._zan = Utils.findRequiredViewAsType(source, R.id.zan, "field '_zan'", RadioButton.class);
    target.allPic = Utils.findRequiredViewAsType(source, R.id.allPic, "field 'allPic'", NinePic.class);
    target._location = Utils.findRequiredViewAsType(source, R.id.location, "field '_location'", TextView.class);
    target.RlBtReply = Utils.findRequiredViewAsType(source, R.id.btReply, "field 'RlBtReply'", RelativeLayout.class);
    target._doneFlag = Utils.findRequiredView(source, R.id.doneFlag, "field '_doneFlag'");
    target._bt = Utils.findRequiredView(source, R.id.bt, "field '_bt'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any view field is cleared, so a second call
    // to unbind throws instead of running twice.
    AdapterGoalSignContent.HolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target._head = null;
    target.btThankTip = null;
    target._name = null;
    target._sex = null;
    target._grade = null;
    target._cost = null;
    target._goal = null;
    target._content = null;
    target._makeThisGoal = null;
    target.goalCash = null;
    target.goalThankCash = null;
    target.tvGeYanContent = null;
    target.ivBiaoQing = null;
    target.bigBg = null;
    target._watchThisGoal = null;
    target.btFocus = null;
    target.btCancelFocus = null;
    target._time = null;
    target._costDays = null;
    target._replyNum = null;
    target._btZan = null;
    target._zanNum = null;
    target._zan = null;
    target.allPic = null;
    target._location = null;
    target.RlBtReply = null;
    target._doneFlag = null;
    target._bt = null;
  }
}
