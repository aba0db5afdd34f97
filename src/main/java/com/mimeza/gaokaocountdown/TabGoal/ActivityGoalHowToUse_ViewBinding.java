/*
 * Binds ActivityGoalHowToUse's RecyclerView and SmartRefreshLayout fields and wires btBack,
 * through a debouncing listener, to onBack(). unbind() may succeed once: it nulls the two fields
 * and detaches the listener, and a second call throws.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityGoalHowToUse_ViewBinding implements Unbinder {
  private ActivityGoalHowToUse target;

  private View btBackView;

  public ActivityGoalHowToUse_ViewBinding(ActivityGoalHowToUse target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoalHowToUse_ViewBinding(final ActivityGoalHowToUse target, View source) {
    this.target = target;

    View view;
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGoalHowToUse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;

    // Removing the listener drops its captured reference to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
