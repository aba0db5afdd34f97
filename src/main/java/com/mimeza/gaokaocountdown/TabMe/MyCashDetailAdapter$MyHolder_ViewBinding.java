/*
 * Fills the tip, time, flag image and amount fields of a MyCashDetailAdapter row holder from its
 * item view by id. unbind clears them once and throws on a repeated call.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class MyCashDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyCashDetailAdapter.MyHolder target;

  @UiThread
  public MyCashDetailAdapter$MyHolder_ViewBinding(MyCashDetailAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or has another type.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.flagPic = Utils.findRequiredViewAsType(source, R.id.flagPic, "field 'flagPic'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCashDetailAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.time = null;
    target.flagPic = null;
    target.num = null;
  }
}
