/*
 * Connects MyBalanceTakeOutActivity to its layout. The constructor finds the amount field, balance
 * tip and rule text by id and writes them into the activity's fields. It also routes clicks on the
 * back, right and withdraw buttons to onViewClicked through debounced listeners. unbind reverses
 * this exactly once, clearing the fields and listeners.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class MyBalanceTakeOutActivity_ViewBinding implements Unbinder {
  private MyBalanceTakeOutActivity target;

  private View viewBtBack;

  private View viewBtRight;

  private View viewBtTiXian;

  @UiThread
  public MyBalanceTakeOutActivity_ViewBinding(MyBalanceTakeOutActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceTakeOutActivity_ViewBinding(final MyBalanceTakeOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type, so a layout change
    // fails at bind time, not on first use.
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.inputNum, "field 'inputNum'", EditText.class);
    target.leftNumTip = Utils.findRequiredViewAsType(source, R.id.leftNumTip, "field 'leftNumTip'", TextView.class);
    target.textRule = Utils.findRequiredViewAsType(source, R.id.textRule, "field 'textRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onViewClicked'");
    viewBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTiXian, "method 'onViewClicked'");
    viewBtTiXian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceTakeOutActivity target = this.target;
    // A second unbind fails fast instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNum = null;
    target.leftNumTip = null;
    target.textRule = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
    viewBtTiXian.setOnClickListener(null);
    viewBtTiXian = null;
  }
}
