/*
 * Connects the button-row holder of AdapterNiceUnivercity to its inflated row. The constructor
 * looks up the bt and goToZx views in source and stores them in the holder. unbind clears those
 * fields again, and a second unbind throws.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.GoToZx;

public class AdapterNiceUnivercity$HolderHeaderBt_ViewBinding implements Unbinder {
  private AdapterNiceUnivercity.HolderHeaderBt target;

  @UiThread
  public AdapterNiceUnivercity$HolderHeaderBt_ViewBinding(AdapterNiceUnivercity.HolderHeaderBt target,
      View source) {
    this.target = target;

    // findRequiredView fails with the quoted field name in its message if the row has no view with
    // this id.
    target._bt = Utils.findRequiredView(source, R.id.bt, "field '_bt'");
    target._goToZx = Utils.findRequiredViewAsType(source, R.id.goToZx, "field '_goToZx'", GoToZx.class);
  }

  @Override
  public void unbind() {
    AdapterNiceUnivercity.HolderHeaderBt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._bt = null;
    target._goToZx = null;
  }
}
