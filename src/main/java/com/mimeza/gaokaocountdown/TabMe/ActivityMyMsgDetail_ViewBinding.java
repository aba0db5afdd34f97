/*
 * ButterKnife view binding for ActivityMyMsgDetail. The constructor finds the title, list and
 * refresh layout by id and writes them into the activity's fields, and wires btBack to onBack
 * through a debouncing click listener. unbind nulls those fields and removes the listener.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMyMsgDetail_ViewBinding implements Unbinder {
  private ActivityMyMsgDetail target;

  private View viewBtBack;

  @UiThread
  public ActivityMyMsgDetail_ViewBinding(ActivityMyMsgDetail target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyMsgDetail_ViewBinding(final ActivityMyMsgDetail target, View source) {
    this.target = target;

    View view;
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    // The message text names the bound method, so a missing btBack view is reported against
    // onBack.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyMsgDetail target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._recyclerView = null;
    target._refreshLayout = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
  }
}
