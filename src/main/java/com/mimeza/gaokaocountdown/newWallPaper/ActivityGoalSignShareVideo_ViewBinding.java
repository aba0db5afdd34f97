/*
 * Binds views for ActivityGoalSignShareVideo. The constructor finds each underscore-prefixed view
 * by id under the given root and stores it straight into the activity's package-private fields. It
 * also wires btBack so a click calls onBack. unbind reverses this by nulling those fields and
 * removing the click listener, and it may run only once. The single-argument constructor uses the
 * window's decor view as the root, so it must be created after the activity's content view is set.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityGoalSignShareVideo_ViewBinding implements Unbinder {
  private ActivityGoalSignShareVideo target;

  private View btBackView;

  @UiThread
  public ActivityGoalSignShareVideo_ViewBinding(ActivityGoalSignShareVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoalSignShareVideo_ViewBinding(final ActivityGoalSignShareVideo target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type. The
    // quoted description names the field in that error.
    target._day = Utils.findRequiredViewAsType(source, R.id.day, "field '_day'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._myName = Utils.findRequiredViewAsType(source, R.id.myName, "field '_myName'", TextView.class);
    target._goal = Utils.findRequiredViewAsType(source, R.id.goal, "field '_goal'", TextView.class);
    target._watchNum = Utils.findRequiredViewAsType(source, R.id.watchNum, "field '_watchNum'", TextView.class);
    target._bg = Utils.findRequiredViewAsType(source, R.id.bg, "field '_bg'", ImageView.class);
    target._headBar = Utils.findRequiredView(source, R.id.headBar, "field '_headBar'");
    target._share = Utils.findRequiredView(source, R.id.share, "field '_share'");
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // calls onBack once.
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
    ActivityGoalSignShareVideo target = this.target;
    // A second call fails here, because the first call already cleared target.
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
    target._share = null;

    // btBackView is kept only so its listener can be removed here. That listener refers to the
    // activity, so removing it drops that reference.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
