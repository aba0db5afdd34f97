/*
 * Wires the user row holder to its layout by finding the icon, name-and-flag, grade, sex, location
 * and info-button views in the row and writing them into the holder's fields; unbind nulls the
 * same six fields and the stored target.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;

public class AdapterNiceUnivercityUserList$HolderItem_ViewBinding implements Unbinder {
  private AdapterNiceUnivercityUserList.HolderItem target;

  @UiThread
  public AdapterNiceUnivercityUserList$HolderItem_ViewBinding(
      AdapterNiceUnivercityUserList.HolderItem target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout and these fields must change together.
    target._icon = Utils.findRequiredViewAsType(source, R.id.icon, "field '_icon'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", NameAndFlag.class);
    target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
    target._sex = Utils.findRequiredViewAsType(source, R.id.sex, "field '_sex'", ImageView.class);
    target._location = Utils.findRequiredViewAsType(source, R.id.location, "field '_location'", TextView.class);
    // The info button is kept as a plain View because the adapter only sets its click listener.
    target._btInfo = Utils.findRequiredView(source, R.id.btInfo, "field '_btInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNiceUnivercityUserList.HolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._icon = null;
    target._name = null;
    target._grade = null;
    target._sex = null;
    target._location = null;
    target._btInfo = null;
  }
}
