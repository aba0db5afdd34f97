/*
 * Butter Knife view binding for ActivityNiceUnivercity. The constructor finds the recycler view
 * and refresh layout by id and assigns them to the activity. It attaches debounced click listeners
 * so that the back button calls onBack and both btRight and btViewMore call onRight. unbind nulls
 * the fields, removes all three listeners and refuses a second call.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityNiceUnivercity_ViewBinding implements Unbinder {
  private ActivityNiceUnivercity target;

  /**
   * The three button views are kept only so unbind can clear their listeners.
   */
  private View btBack;

  private View btRight;

  private View btViewMore;

  @UiThread
  public ActivityNiceUnivercity_ViewBinding(ActivityNiceUnivercity target) {
    // Binds against the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNiceUnivercity_ViewBinding(final ActivityNiceUnivercity target, View source) {
    this.target = target;

    View view;
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onRight'");
    btRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    // This is a second button bound to the same onRight handler, so either button gives the same
    // action.
    view = Utils.findRequiredView(source, R.id.btViewMore, "method 'onRight'");
    btViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNiceUnivercity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;

    btBack.setOnClickListener(null);
    btBack = null;
    btRight.setOnClickListener(null);
    btRight = null;
    btViewMore.setOnClickListener(null);
    btViewMore = null;
  }
}
