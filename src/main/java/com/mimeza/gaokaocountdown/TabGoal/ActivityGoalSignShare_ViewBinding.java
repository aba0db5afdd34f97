/*
 * Connects ActivityGoalSignShare's view fields to the views of its layout and wires two buttons:
 * btBack calls onBack and shareText calls share, each through a debouncing click listener. The
 * clickable views are kept in fields so unbind can detach their listeners after it clears every
 * bound field on the target.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityGoalSignShare_ViewBinding implements Unbinder {
  private ActivityGoalSignShare target;

  /**
   * Holds the btBack view so unbind can remove its listener; view2131297539 holds the shareText
   * view for the same reason.
   */
  private View view2131296393;

  private View view2131297539;

  @UiThread
  public ActivityGoalSignShare_ViewBinding(ActivityGoalSignShare target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoalSignShare_ViewBinding(final ActivityGoalSignShare target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type, so the
    // layout must contain every id listed below.
    target._day = Utils.findRequiredViewAsType(source, R.id.day, "field '_day'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._myName = Utils.findRequiredViewAsType(source, R.id.myName, "field '_myName'", TextView.class);
    target._goal = Utils.findRequiredViewAsType(source, R.id.goal, "field '_goal'", TextView.class);
    target._watchNum = Utils.findRequiredViewAsType(source, R.id.watchNum, "field '_watchNum'", TextView.class);
    target._bg = Utils.findRequiredViewAsType(source, R.id.bg, "field '_bg'", ImageView.class);
    target._headBar = Utils.findRequiredView(source, R.id.headBar, "field '_headBar'");
    target._unShareNode = Utils.findRequiredView(source, R.id.unShareNode, "field '_unShareNode'");
    target._shareShowNode = Utils.findRequiredView(source, R.id.shareShowNode, "field '_shareShowNode'");
    target._share = Utils.findRequiredView(source, R.id.share, "field '_share'");
    target._tip_share = Utils.findRequiredViewAsType(source, R.id.tip_share, "field '_tip_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeated taps, so one burst of taps
    // calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareText, "method 'share'");
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGoalSignShare target = this.target;
    // A second unbind throws; target is cleared first so that second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._day = null;
    target._content = null;
    target._head = null;
    target._myName = null;
    target._goal = null;
    target._watchNum = null;
    target._bg = null;
    target._headBar = null;
    target._unShareNode = null;
    target._shareShowNode = null;
    target._share = null;
    target._tip_share = null;

    // Removing the listeners stops the two views from keeping the activity reachable through the
    // click callbacks.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
  }
}
