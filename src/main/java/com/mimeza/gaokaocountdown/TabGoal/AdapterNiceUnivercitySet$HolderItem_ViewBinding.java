/*
 * Binds the eight views of an AdapterNiceUnivercitySet school row into its holder: badge, name,
 * the 211 and 985 flags, the type and degree tags, the check image and the detail button. Each
 * lookup fails, naming the field in the error, if the row lacks the id or if a typed field finds a
 * view of another class. unbind nulls every field so the holder stops referencing the row. It can
 * run only once, because it also nulls target.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterNiceUnivercitySet$HolderItem_ViewBinding implements Unbinder {
  private AdapterNiceUnivercitySet.HolderItem target;

  @UiThread
  public AdapterNiceUnivercitySet$HolderItem_ViewBinding(AdapterNiceUnivercitySet.HolderItem target,
      View source) {
    this.target = target;

    target._icon = Utils.findRequiredViewAsType(source, R.id.icon, "field '_icon'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._flag211 = Utils.findRequiredViewAsType(source, R.id.flag211, "field '_flag211'", ImageView.class);
    target._flag985 = Utils.findRequiredViewAsType(source, R.id.flag985, "field '_flag985'", ImageView.class);
    target._flagzh = Utils.findRequiredViewAsType(source, R.id.flagzh, "field '_flagzh'", TextView.class);
    target._flagbk = Utils.findRequiredViewAsType(source, R.id.flagbk, "field '_flagbk'", TextView.class);
    // _check must be an ImageView, because the adapter swaps its image resource when the goal
    // state changes.
    target._check = Utils.findRequiredViewAsType(source, R.id.check, "field '_check'", ImageView.class);
    target._btDetail = Utils.findRequiredView(source, R.id.btDetail, "field '_btDetail'");
  }

  @Override
  public void unbind() {
    AdapterNiceUnivercitySet.HolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._icon = null;
    target._name = null;
    target._flag211 = null;
    target._flag985 = null;
    target._flagzh = null;
    target._flagbk = null;
    target._check = null;
    target._btDetail = null;
  }
}
