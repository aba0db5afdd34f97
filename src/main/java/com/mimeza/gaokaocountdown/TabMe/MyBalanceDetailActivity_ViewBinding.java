/*
 * Fills the activity's view fields and wires its click handlers: title1 and title2 call
 * onChangePage, and btBack calls onViewClicked, each through a DebouncingOnClickListener. It keeps
 * each clicked view in a field so unbind can remove the listeners later. unbind clears everything
 * once, and any second call throws IllegalStateException.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBalanceDetailActivity_ViewBinding implements Unbinder {
  private MyBalanceDetailActivity target;

  private View view7f090070;

  private View view7f09031a;

  private View view7f09031b;

  @UiThread
  public MyBalanceDetailActivity_ViewBinding(MyBalanceDetailActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceDetailActivity_ViewBinding(final MyBalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately when the layout lacks the id, instead of leaving the
    // field null.
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title1, "field '_title1' and method 'onChangePage'");
    target._title1 = Utils.castView(view, R.id.title1, "field '_title1'", TextView.class);
    view7f09031a = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps do not start duplicate loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title2, "field '_title2' and method 'onChangePage'");
    target._title2 = Utils.castView(view, R.id.title2, "field '_title2'", TextView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBalanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;
    target._title1 = null;
    target._title2 = null;

    // Listeners are removed so that the views no longer hold the activity through the anonymous
    // click handlers.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
