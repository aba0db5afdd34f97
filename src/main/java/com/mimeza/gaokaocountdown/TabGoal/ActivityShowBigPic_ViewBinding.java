/*
 * Butter Knife view binding for ActivityShowBigPic. The constructor finds the pager and title view
 * by id, wires the back button to onBack and the right button to save, and uses debounced
 * listeners for both. unbind nulls the two fields, removes both listeners and throws if called
 * again.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.ViewPagerFixed;

public class ActivityShowBigPic_ViewBinding implements Unbinder {
  private ActivityShowBigPic target;

  /**
   * The button views are kept only so unbind can clear their listeners.
   */
  private View btBack;

  private View btRight;

  @UiThread
  public ActivityShowBigPic_ViewBinding(ActivityShowBigPic target) {
    // Uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShowBigPic_ViewBinding(final ActivityShowBigPic target, View source) {
    this.target = target;

    View view;
    // The pager is looked up as the custom ViewPagerFixed type that the activity's field declares.
    target._viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field '_viewPager'", ViewPagerFixed.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The right-hand button triggers save, which saves the image currently shown.
    view = Utils.findRequiredView(source, R.id.btRight, "method 'save'");
    btRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShowBigPic target = this.target;
    // This guard makes unbind valid only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._viewPager = null;
    target.title = null;

    btBack.setOnClickListener(null);
    btBack = null;
    btRight.setOnClickListener(null);
    btRight = null;
  }
}
