/*
 * Connects ActivityMakePlanHistory's list and refresh views and its back button to the layout. The
 * constructor finds each required view by id, throwing if one is missing, and sends btBack clicks
 * through a debouncing listener to onBack. unbind works once: it clears the target, nulls both
 * fields and detaches the button's listener.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMakePlanHistory_ViewBinding implements Unbinder {
  private ActivityMakePlanHistory target;

  /**
   * Keeps the btBack view so unbind can remove its listener.
   */
  private View view2131296393;

  public ActivityMakePlanHistory_ViewBinding(ActivityMakePlanHistory target) {
    // Uses the window's decor view so lookups span the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMakePlanHistory_ViewBinding(final ActivityMakePlanHistory target, View source) {
    this.target = target;

    View view;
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
  public void unbind() {
    ActivityMakePlanHistory target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
