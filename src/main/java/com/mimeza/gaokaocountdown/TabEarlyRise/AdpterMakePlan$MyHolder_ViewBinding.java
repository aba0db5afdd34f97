/*
 * Finds the views of a plan row under the source view and stores them in the matching MyHolder
 * fields: the title as a TextView, the item container as a LinearLayout, and the buttons, finish
 * flag and holder as plain Views. Every lookup is required, so a layout missing any of these ids
 * fails when the binding is built. unbind sets all eight fields to null and can run only once.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdpterMakePlan$MyHolder_ViewBinding implements Unbinder {
  private AdpterMakePlan.MyHolder target;

  @UiThread
  public AdpterMakePlan$MyHolder_ViewBinding(AdpterMakePlan.MyHolder target, View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", LinearLayout.class);
    // These views are stored as plain View because the adapter only changes their visibility and
    // click listeners.
    target._btModify = Utils.findRequiredView(source, R.id.btModify, "field '_btModify'");
    target._btOver = Utils.findRequiredView(source, R.id.btOver, "field '_btOver'");
    target._btRun = Utils.findRequiredView(source, R.id.btRun, "field '_btRun'");
    target._btSign = Utils.findRequiredView(source, R.id.btSign, "field '_btSign'");
    target._flagFinish = Utils.findRequiredView(source, R.id.flagFinish, "field '_flagFinish'");
    target._holder = Utils.findRequiredView(source, R.id.holder, "field '_holder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpterMakePlan.MyHolder target = this.target;
    // The first unbind clears target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._content = null;
    target._btModify = null;
    target._btOver = null;
    target._btRun = null;
    target._btSign = null;
    target._flagFinish = null;
    target._holder = null;
  }
}
