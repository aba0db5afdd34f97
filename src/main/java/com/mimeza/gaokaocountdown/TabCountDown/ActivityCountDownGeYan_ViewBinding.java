/*
 * Binds the views and click handlers of ActivityCountDownGeYan. The submit button is both stored
 * in _btSubmit and wired to onSubmit, the pager and tab layout go into their fields, and the back
 * and right buttons call onBack and my. The button views are kept so unbind can clear their
 * listeners along with the target's fields.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityCountDownGeYan_ViewBinding implements Unbinder {
  private ActivityCountDownGeYan target;

  private View btSubmitView;

  private View btBackView;

  private View btRightView;

  @UiThread
  public ActivityCountDownGeYan_ViewBinding(ActivityCountDownGeYan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCountDownGeYan_ViewBinding(final ActivityCountDownGeYan target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because one view serves both; it appears
    // in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field '_btSubmit' and method 'onSubmit'");
    target._btSubmit = view;
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // Lookups run in this order, and the first missing or mistyped view throws and stops the rest
    // of the binding.
    target._viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field '_viewPager'", ViewPager.class);
    target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field '_tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The right-hand button calls the target's my handler through the same debounced listener as
    // the other buttons.
    view = Utils.findRequiredView(source, R.id.btRight, "method 'my'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityCountDownGeYan target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._btSubmit = null;
    target._viewPager = null;
    target._tabLayout = null;

    // Each stored button loses its listener, so its view no longer holds the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
  }
}
