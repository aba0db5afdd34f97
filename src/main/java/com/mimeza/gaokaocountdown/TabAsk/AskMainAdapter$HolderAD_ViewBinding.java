/*
 * Connects a HolderAD to its views. The constructor finds the banner image and caption by id
 * inside source, checks their types and stores them in the holder's fields. unbind() clears those
 * fields and may run only once.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AskMainAdapter$HolderAD_ViewBinding implements Unbinder {
  private AskMainAdapter.HolderAD target;

  @UiThread
  public AskMainAdapter$HolderAD_ViewBinding(AskMainAdapter.HolderAD target, View source) {
    this.target = target;

    target._adBg = Utils.findRequiredViewAsType(source, R.id.adBg, "field '_adBg'", ImageView.class);
    target._adContent = Utils.findRequiredViewAsType(source, R.id.adContent, "field '_adContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AskMainAdapter.HolderAD target = this.target;
    // A second call finds target null and throws, so each binding unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._adBg = null;
    target._adContent = null;
  }
}
