/*
 * Fills the title and space fields of an AdapterNiceUnivercitySet title holder from its row,
 * checking that title is a TextView, and unbind clears them. The first unbind nulls target, so a
 * second call throws instead of clearing nothing.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterNiceUnivercitySet$HolderHeader_ViewBinding implements Unbinder {
  private AdapterNiceUnivercitySet.HolderHeader target;

  @UiThread
  public AdapterNiceUnivercitySet$HolderHeader_ViewBinding(AdapterNiceUnivercitySet.HolderHeader target,
      View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._space = Utils.findRequiredView(source, R.id.space, "field '_space'");
  }

  @Override
  public void unbind() {
    AdapterNiceUnivercitySet.HolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._space = null;
  }
}
