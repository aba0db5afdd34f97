/*
 * Connects a HolderNormal to the nine views of its row. The constructor looks each one up by id
 * inside source and stores it in the matching holder field, and unbind() sets every one of those
 * fields back to null. The holder's constructor triggers this through ButterKnife.bind, so a
 * layout missing any of these ids fails when the holder is created.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AskMainAdapter$HolderNormal_ViewBinding implements Unbinder {
  private AskMainAdapter.HolderNormal target;

  @UiThread
  public AskMainAdapter$HolderNormal_ViewBinding(AskMainAdapter.HolderNormal target, View source) {
    this.target = target;

    // The quoted text names the field in the IllegalStateException thrown when the id is absent or
    // the view has another type.
    target.studyCenterItemImage = Utils.findRequiredViewAsType(source, R.id.studyCenterItemImage, "field 'studyCenterItemImage'", ImageView.class);
    target.studyCenterTitle = Utils.findRequiredViewAsType(source, R.id.studyCenterTitle, "field 'studyCenterTitle'", TextView.class);
    target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.readNumber, "field 'tvReadNumber'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tvLikeNumber, "field 'tvLikeNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llViewsItem = Utils.findRequiredViewAsType(source, R.id.llViewsItem, "field 'llViewsItem'", LinearLayout.class);
    // These three fields stay plain View, so no type cast is checked for them.
    target.fengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'fengexian'");
    target.item_click = Utils.findRequiredView(source, R.id.item_click, "field 'item_click'");
    target.isVideo = Utils.findRequiredView(source, R.id.isVideo, "field 'isVideo'");
  }

  @Override
  public void unbind() {
    AskMainAdapter.HolderNormal target = this.target;
    // The reference is dropped before the fields are cleared, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyCenterItemImage = null;
    target.studyCenterTitle = null;
    target.tvReadNumber = null;
    target.tvLikeNumber = null;
    target.tvTime = null;
    target.llViewsItem = null;
    target.fengexian = null;
    target.item_click = null;
    target.isVideo = null;
  }
}
