/*
 * Looks up every view a sign-in row needs in its inflated layout by resource ID and assigns each
 * one to the matching field of the item holder, then nulls those fields on unbind. The holder's
 * constructor creates this binding through ButterKnife.bind, and unbind may run only once per
 * instance.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.newGoal.net.ExpandableTextViewOne;
import com.mimeza.gaokaocountdown.widget.NinePic;

public class AdapterGoalContent$HolderItem_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind nulls it, and that null value is what marks the binding as
   * released.
   */
  private AdapterGoalContent.HolderItem target;

  public AdapterGoalContent$HolderItem_ViewBinding(AdapterGoalContent.HolderItem target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not the given class, so the row layout
    // must supply all of these IDs.
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target.bigBg = Utils.findRequiredViewAsType(source, R.id.bigBg, "field 'bigBg'", ImageView.class);
    target.ivBiaoQing = Utils.findRequiredViewAsType(source, R.id.ivBiaoQing, "field 'ivBiaoQing'", ImageView.class);
    target.tvGeYanContent = Utils.findRequiredViewAsType(source, R.id.tvGeYanContent, "field 'tvGeYanContent'", TextView.class);
    target.tvSomeDay = Utils.findRequiredViewAsType(source, R.id.tvSomeDay, "field 'tvSomeDay'", TextView.class);
    target._replyText = Utils.findRequiredViewAsType(source, R.id.replyText, "field '_replyText'", TextView.class);
    target.tvSomeTime = Utils.findRequiredViewAsType(source, R.id.tvSomeTime, "field 'tvSomeTime'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    // Both buttons are plain View fields, so only their presence is checked.
    target.btReply = Utils.findRequiredView(source, R.id.btReply, "field 'btReply'");
    target._btZan = Utils.findRequiredView(source, R.id.btZan, "field '_btZan'");
    target._zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field '_zanNum'", TextView.class);
    target._zan = Utils.findRequiredViewAsType(source, R.id.zan, "field '_zan'", RadioButton.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", ExpandableTextViewOne.class);
    target.allPic = Utils.findRequiredViewAsType(source, R.id.allPic, "field 'allPic'", NinePic.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoalContent.HolderItem target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the row's views; code that reads these fields after unbind sees
    // null.
    target._time = null;
    target.bigBg = null;
    target.ivBiaoQing = null;
    target.tvGeYanContent = null;
    target.tvSomeDay = null;
    target._replyText = null;
    target.tvSomeTime = null;
    target.llImages = null;
    target.btReply = null;
    target._btZan = null;
    target._zanNum = null;
    target._zan = null;
    target._content = null;
    target.allPic = null;
  }
}
