/*
 * Links a TestAdapter.HolderAD's adBg image and adContent text fields to views found under the
 * given root view, and unbind sets both fields back to null. It runs on the UI thread, and a
 * second unbind throws IllegalStateException.
 */
package com.mimeza.gaokaocountdown.test;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class TestAdapter$HolderAD_ViewBinding implements Unbinder {
  private TestAdapter.HolderAD target;

  @UiThread
  public TestAdapter$HolderAD_ViewBinding(TestAdapter.HolderAD target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type.
    target._adBg = Utils.findRequiredViewAsType(source, R.id.adBg, "field '_adBg'", ImageView.class);
    target._adContent = Utils.findRequiredViewAsType(source, R.id.adContent, "field '_adContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TestAdapter.HolderAD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target._adBg = null;
    target._adContent = null;
  }
}
