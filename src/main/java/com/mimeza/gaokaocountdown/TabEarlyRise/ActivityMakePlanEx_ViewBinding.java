/*
 * Connects ActivityMakePlanEx's list and refresh views and its three buttons to the layout, and
 * releases them on unbind. The constructor finds each required view by id, and wires btBack to
 * onBack, btAddNew to add and btRight to onHistory through debouncing click listeners. unbind
 * clears the target reference first and throws if it is called again, then nulls the fields and
 * detaches the listeners.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMakePlanEx_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what the repeated-unbind check tests.
   */
  private ActivityMakePlanEx target;

  private View view2131296393;

  private View view2131296383;

  private View view2131296509;

  public ActivityMakePlanEx_ViewBinding(ActivityMakePlanEx target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMakePlanEx_ViewBinding(final ActivityMakePlanEx target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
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
    view = Utils.findRequiredView(source, R.id.btAddNew, "method 'add'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // In this layout the right-hand button opens the plan history screen.
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onHistory'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMakePlanEx target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
