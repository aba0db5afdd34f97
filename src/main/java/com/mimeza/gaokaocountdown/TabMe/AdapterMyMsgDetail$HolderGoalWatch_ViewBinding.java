/*
 * Fills the eight view fields of a goal-watch message holder from its row layout and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by name, so every
 * id named here must exist in the layout that holder is built from.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterMyMsgDetail$HolderGoalWatch_ViewBinding implements Unbinder {
  private AdapterMyMsgDetail.HolderGoalWatch target;

  @UiThread
  public AdapterMyMsgDetail$HolderGoalWatch_ViewBinding(AdapterMyMsgDetail.HolderGoalWatch target,
      View source) {
    this.target = target;

    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
    target._sex = Utils.findRequiredViewAsType(source, R.id.sex, "field '_sex'", ImageView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    // _newFlag and _bt are looked up without a type, so any view with those ids satisfies them;
    // the other six are cast to ImageView or TextView and fail on a mismatch.
    target._newFlag = Utils.findRequiredView(source, R.id.newFlag, "field '_newFlag'");
    target._bt = Utils.findRequiredView(source, R.id.bt, "field '_bt'");
  }

  @Override
  public void unbind() {
    AdapterMyMsgDetail.HolderGoalWatch target = this.target;
    // The first unbind sets target to null, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._head = null;
    target._name = null;
    target._grade = null;
    target._sex = null;
    target._content = null;
    target._time = null;
    target._newFlag = null;
    target._bt = null;
  }
}
