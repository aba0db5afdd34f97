/*
 * Connects a StudyAdapter.HolderNormal to the views of its row: the constructor looks up each id
 * in source and stores it in the matching holder field, and unbind clears those fields again.
 * Every lookup is required, so a missing id makes ButterKnife throw with the field name taken from
 * the quoted description. The constructor must run on the UI thread.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class StudyAdapter$HolderNormal_ViewBinding implements Unbinder {
  private StudyAdapter.HolderNormal target;

  @UiThread
  public StudyAdapter$HolderNormal_ViewBinding(StudyAdapter.HolderNormal target, View source) {
    this.target = target;

    // The typed lookups also cast, so each of these ids must hold a view of the class given as the
    // last argument.
    target.studyCenterItemImage = Utils.findRequiredViewAsType(source, R.id.studyCenterItemImage, "field 'studyCenterItemImage'", ImageView.class);
    target.studyCenterTitle = Utils.findRequiredViewAsType(source, R.id.studyCenterTitle, "field 'studyCenterTitle'", TextView.class);
    target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.readNumber, "field 'tvReadNumber'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tvLikeNumber, "field 'tvLikeNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llViewsItem = Utils.findRequiredViewAsType(source, R.id.llViewsItem, "field 'llViewsItem'", LinearLayout.class);
    target.fengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'fengexian'");
    target.item_click = Utils.findRequiredView(source, R.id.item_click, "field 'item_click'");
    target.isVideo = Utils.findRequiredView(source, R.id.isVideo, "field 'isVideo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second call finds null and throws;
    // subclasses that override this must call super.
    StudyAdapter.HolderNormal target = this.target;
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
