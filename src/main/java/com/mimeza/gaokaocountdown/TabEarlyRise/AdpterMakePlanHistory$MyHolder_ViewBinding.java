/*
 * Attaches an AdpterMakePlanHistory.MyHolder to its inflated item view. Each view is looked up by
 * id and stored in the matching holder field. unbind reverses this by nulling every field and
 * forgetting the holder, and it can succeed only once per binding.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdpterMakePlanHistory$MyHolder_ViewBinding implements Unbinder {
  private AdpterMakePlanHistory.MyHolder target;

  public AdpterMakePlanHistory$MyHolder_ViewBinding(AdpterMakePlanHistory.MyHolder target,
      View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", LinearLayout.class);
    // Buttons, the finished flag and the spacer view are fetched without a type check and stored
    // as plain View, matching how the holder declares them. Each lookup still fails with an
    // exception when the id is absent from the inflated layout.
    target._btModify = Utils.findRequiredView(source, R.id.btModify, "field '_btModify'");
    target._btOver = Utils.findRequiredView(source, R.id.btOver, "field '_btOver'");
    target._btRun = Utils.findRequiredView(source, R.id.btRun, "field '_btRun'");
    target._btSign = Utils.findRequiredView(source, R.id.btSign, "field '_btSign'");
    target._flagFinish = Utils.findRequiredView(source, R.id.flagFinish, "field '_flagFinish'");
    target._holder = Utils.findRequiredView(source, R.id.holder, "field '_holder'");
    target._btNode = Utils.findRequiredView(source, R.id.btNode, "field '_btNode'");
  }

  @Override
  public void unbind() {
    AdpterMakePlanHistory.MyHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of silently nulling fields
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
    target._btNode = null;
  }
}
