/*
 * Looks up the four row views of a MyHolder and clears them again on unbind.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class MyBalanceDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyBalanceDetailAdapter.MyHolder target;

  @UiThread
  public MyBalanceDetailAdapter$MyHolder_ViewBinding(MyBalanceDetailAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain tip, time, flagPic and num, or
    // construction fails.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.flagPic = Utils.findRequiredViewAsType(source, R.id.flagPic, "field 'flagPic'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBalanceDetailAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and a second unbind throws.
    this.target = null;

    target.tip = null;
    target.time = null;
    target.flagPic = null;
    target.num = null;
  }
}
