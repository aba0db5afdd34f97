/*
 * Binds the four text fields of ActivityBuyEvaluationPack and sends clicks on the back, buy and
 * VIP buttons to onBack, onBuy and buyVipGet. unbind reverses all of it.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityBuyEvaluationPack_ViewBinding implements Unbinder {
  private ActivityBuyEvaluationPack target;

  private View btBackView;

  private View buyView;

  private View buyVipGetNumView;

  public ActivityBuyEvaluationPack_ViewBinding(ActivityBuyEvaluationPack target) {
    // The decor view is the lookup root, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBuyEvaluationPack_ViewBinding(final ActivityBuyEvaluationPack target, View source) {
    this.target = target;

    target.showT1 = Utils.findRequiredViewAsType(source, R.id.showT1, "field 'showT1'", TextView.class);
    target.showT2 = Utils.findRequiredViewAsType(source, R.id.showT2, "field 'showT2'", TextView.class);
    // Field _t1 takes the view with id t1, and _t2 the one with id t2.
    target._t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field '_t1'", TextView.class);
    target._t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field '_t2'", TextView.class);
    View view;
    // Each required lookup throws if the id is absent from the layout, and names the field or
    // method in its message.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'onBuy'");
    buyView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled,
    // which limits double purchase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyVipGetNum, "method 'buyVipGet'");
    buyVipGetNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyVipGet();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBuyEvaluationPack target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showT1 = null;
    target.showT2 = null;
    target._t1 = null;
    target._t2 = null;

    // Detaching the listeners stops the buttons from calling into a finished activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    buyVipGetNumView.setOnClickListener(null);
    buyVipGetNumView = null;
  }
}
