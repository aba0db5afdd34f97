/*
 * Binds an ActivityGoalCreateIndex screen: it stores the list and refresh layout in the activity's
 * fields and connects the back, help and start buttons to onBack, onRight and onClickStart. unbind
 * clears those fields and removes the listeners, so it must be called at most once.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityGoalCreateIndex_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private ActivityGoalCreateIndex target;

  /**
   * The three buttons are held only here, since the activity has no fields for them, so unbind can
   * detach their listeners.
   */
  private View btBackView;

  private View btRightView;

  private View btStartView;

  public ActivityGoalCreateIndex_ViewBinding(ActivityGoalCreateIndex target) {
    // Searches from the window's decor view, so setContentView must already have run;
    // ActivityGoalCreateIndex binds only after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoalCreateIndex_ViewBinding(final ActivityGoalCreateIndex target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, so the layout must contain
    // all five views.
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onRight'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStart, "method 'onClickStart'");
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGoalCreateIndex target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    btStartView.setOnClickListener(null);
    btStartView = null;
  }
}
