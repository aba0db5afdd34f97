/*
 * ButterKnife view binding for ActivityMyMsg. The constructor finds the five item views and the
 * back button by id. It assigns the items to the activity's fields and wires btBack to onBack
 * through a debouncing click listener. unbind nulls the items and the listener.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityMyMsg_ViewBinding implements Unbinder {
  private ActivityMyMsg target;

  private View viewBtBack;

  @UiThread
  public ActivityMyMsg_ViewBinding(ActivityMyMsg target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyMsg_ViewBinding(final ActivityMyMsg target, View source) {
    this.target = target;

    View view;
    // The items are bound as plain View with no type cast.
    target._item1 = Utils.findRequiredView(source, R.id.item1, "field '_item1'");
    target._item2 = Utils.findRequiredView(source, R.id.item2, "field '_item2'");
    target._item3 = Utils.findRequiredView(source, R.id.item3, "field '_item3'");
    target._item4 = Utils.findRequiredView(source, R.id.item4, "field '_item4'");
    target._item5 = Utils.findRequiredView(source, R.id.item5, "field '_item5'");
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyMsg target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._item1 = null;
    target._item2 = null;
    target._item3 = null;
    target._item4 = null;
    target._item5 = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
  }
}
