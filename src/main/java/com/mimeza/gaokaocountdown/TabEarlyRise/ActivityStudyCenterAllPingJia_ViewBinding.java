/*
 * Binds ActivityStudyCenterAllPingJia's recycler view and refresh layout fields and routes
 * back-button clicks to its onBack method. The constructor wires everything at once, and unbind
 * nulls the fields, detaches the click listener and throws if called a second time.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityStudyCenterAllPingJia_ViewBinding implements Unbinder {
  private ActivityStudyCenterAllPingJia target;

  /**
   * Kept so unbind can remove the click listener from the same back button.
   */
  private View view2131296393;

  @UiThread
  public ActivityStudyCenterAllPingJia_ViewBinding(ActivityStudyCenterAllPingJia target) {
    // Without an explicit source view, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStudyCenterAllPingJia_ViewBinding(final ActivityStudyCenterAllPingJia target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has a different type.
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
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
  @CallSuper
  public void unbind() {
    ActivityStudyCenterAllPingJia target = this.target;
    // The target is nulled first, so this check rejects any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
