/*
 * Connects ActivityDaKaRank's view fields to views found under a root view, and wires the rule and
 * back buttons to showRule and onBack. The constructor must run before those fields are used.
 * unbind reverses it by nulling each field and removing both click listeners. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityDaKaRank_ViewBinding implements Unbinder {
  private ActivityDaKaRank target;

  private View view2131296510;

  private View view2131296393;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ActivityDaKaRank_ViewBinding(ActivityDaKaRank target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The Required lookups throw when a view id is missing or has another type, so the layout must
   * contain every id used here.
   */
  public ActivityDaKaRank_ViewBinding(final ActivityDaKaRank target, View source) {
    this.target = target;

    View view;
    target._viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field '_viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btRule, "field '_btRule' and method 'showRule'");
    target._btRule = Utils.castView(view, R.id.btRule, "field '_btRule'", TextView.class);
    view2131296510 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps on
    // btRule reach showRule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRule();
      }
    });
    target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field '_tabLayout'", TabLayout.class);
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field '_time2'", TextView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._rank = Utils.findRequiredViewAsType(source, R.id.rank, "field '_rank'", TextView.class);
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
    ActivityDaKaRank target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._viewPager = null;
    target._btRule = null;
    target._tabLayout = null;
    target._head = null;
    target._time2 = null;
    target._name = null;
    target._rank = null;

    // The two stored views are kept only so their listeners can be cleared here.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
