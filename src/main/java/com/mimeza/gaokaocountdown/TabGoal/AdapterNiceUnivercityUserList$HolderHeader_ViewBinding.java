/*
 * Connects the header holder of the user list adapter to its layout: the constructor looks up the
 * content text view and stores it in the holder, and unbind later clears it, so construction must
 * come before unbind.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterNiceUnivercityUserList$HolderHeader_ViewBinding implements Unbinder {
  private AdapterNiceUnivercityUserList.HolderHeader target;

  @UiThread
  public AdapterNiceUnivercityUserList$HolderHeader_ViewBinding(
      AdapterNiceUnivercityUserList.HolderHeader target, View source) {
    this.target = target;

    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNiceUnivercityUserList.HolderHeader target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._content = null;
  }
}
