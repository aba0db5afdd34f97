/*
 * Butter Knife view binding for ActivityNiceUnivercityUserList. The constructor finds the recycler
 * view, refresh layout and title view by id and stores them in the activity's fields. It also
 * attaches a debounced click listener to the back button that calls onBack. unbind clears those
 * fields and the listener.
 */
package com.mimeza.gaokaocountdown.TabGoal;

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

public class ActivityNiceUnivercityUserList_ViewBinding implements Unbinder {
  private ActivityNiceUnivercityUserList target;

  /**
   * The back button is kept here only so unbind can remove its listener.
   */
  private View btBack;

  @UiThread
  public ActivityNiceUnivercityUserList_ViewBinding(ActivityNiceUnivercityUserList target) {
    // The window's decor view serves as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNiceUnivercityUserList_ViewBinding(final ActivityNiceUnivercityUserList target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing or of
    // the wrong type.
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    target._centerTitle = Utils.findRequiredViewAsType(source, R.id.centerTitle, "field '_centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBack = view;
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
    ActivityNiceUnivercityUserList target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;
    target._centerTitle = null;

    btBack.setOnClickListener(null);
    btBack = null;
  }
}
