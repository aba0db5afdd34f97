/*
 * Connects BuyVipActivity to its layout. The constructor finds the web view and the buy button,
 * stores them in the activity's fields, and attaches debounced click listeners that call buyVip
 * and onBack. unbind reverses this by clearing the activity fields and both listeners, and it can
 * run only once per binding.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  private View view2131296397;

  private View view2131296393;

  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without webView fails here at bind
    // time instead of leaving a null field.
    target._webView = Utils.findRequiredViewAsType(source, R.id.webView, "field '_webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btBuyVip, "field '_btBuyVip' and method 'buyVip'");
    target._btBuyVip = Utils.castView(view, R.id.btBuyVip, "field '_btBuyVip'", TextView.class);
    view2131296397 = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // first one, so a quick double tap calls buyVip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    // target is set to null just below, so a second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._webView = null;
    target._btBuyVip = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
