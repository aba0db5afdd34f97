/*
 * Binds the four TextViews of a MyGeYanAdapter.MyHolder from its item view and clears them again
 * on unbind.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class MyGeYanAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyGeYanAdapter.MyHolder target;

  @UiThread
  public MyGeYanAdapter$MyHolder_ViewBinding(MyGeYanAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds the wrong view
    // type for it, makes construction throw.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", TextView.class);
    target.btUse = Utils.findRequiredViewAsType(source, R.id.btUse, "field 'btUse'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGeYanAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind throws instead of nulling the fields twice.
    this.target = null;

    target.time = null;
    target.btEdit = null;
    target.btUse = null;
    target.content = null;
  }
}
