/*
 * Attaches the empty-list holder's button and message text by id and releases both in unbind,
 * which throws if called a second time.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterGoalCreateIndex$HolderNoData_ViewBinding implements Unbinder {
  private AdapterGoalCreateIndex.HolderNoData target;

  @UiThread
  public AdapterGoalCreateIndex$HolderNoData_ViewBinding(AdapterGoalCreateIndex.HolderNoData target,
      View source) {
    this.target = target;

    // btLogin is looked up without a type, so any view carrying this id satisfies it.
    target.btLogin = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin'");
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoalCreateIndex.HolderNoData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLogin = null;
    target._content = null;
  }
}
