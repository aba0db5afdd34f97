/*
 * Finds the activity's list, refresh layout and title views in the given root view and stores them
 * in its fields. It also sets the back button to call onBack. unbind clears those fields and the
 * click listener so the binding no longer refers to the activity.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoalWatchHistoryActivity_ViewBinding implements Unbinder {
  private GoalWatchHistoryActivity target;

  private View backButton;

  public GoalWatchHistoryActivity_ViewBinding(GoalWatchHistoryActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GoalWatchHistoryActivity_ViewBinding(final GoalWatchHistoryActivity target, View source) {
    this.target = target;

    View view;
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    target._centerTitle = Utils.findRequiredViewAsType(source, R.id.centerTitle, "field '_centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    backButton = view;
    // The debouncing listener ignores repeat clicks that come too fast, so onBack is not run
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    GoalWatchHistoryActivity target = this.target;
    // Calling unbind a second time fails, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;
    target._centerTitle = null;

    // Removing the listener drops the anonymous class that holds the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
