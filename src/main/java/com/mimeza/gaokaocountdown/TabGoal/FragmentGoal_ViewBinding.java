/*
 * Binds FragmentGoal to its layout: the constructor writes the tab layout and pager into the
 * fragment and makes btLeft call onClickRight and btRight call onCreateGoal. unbind reverses this
 * by clearing those fields and removing both click listeners.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class FragmentGoal_ViewBinding implements Unbinder {
  private FragmentGoal target;

  /**
   * Holds the btLeft view so unbind can remove its listener; the next field does the same for
   * btRight.
   */
  private View view2131296464;

  private View view2131296509;

  @UiThread
  public FragmentGoal_ViewBinding(final FragmentGoal target, View source) {
    this.target = target;

    View view;
    target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field '_tabLayout'", TabLayout.class);
    target._viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field '_viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btLeft, "method 'onClickRight'");
    view2131296464 = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame as the first,
    // so a rapid double tap is handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onCreateGoal'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateGoal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGoal target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._tabLayout = null;
    target._viewPager = null;

    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
