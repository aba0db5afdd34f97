/*
 * Connects a HolderItem to its row view: the constructor looks up the content TextView and the
 * btShowUrl button, keeps the button so unbind can detach it, and routes its clicks through a
 * debouncing listener to HolderItem.show. unbind clears the target, the field and the listener.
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

public class GoalHowToUseAdapter$HolderItem_ViewBinding implements Unbinder {
  private GoalHowToUseAdapter.HolderItem target;

  private View btShowUrlView;

  @UiThread
  public GoalHowToUseAdapter$HolderItem_ViewBinding(final GoalHowToUseAdapter.HolderItem target,
      View source) {
    this.target = target;

    View view;
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btShowUrl, "method 'show'");
    btShowUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalHowToUseAdapter.HolderItem target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._content = null;

    btShowUrlView.setOnClickListener(null);
    btShowUrlView = null;
  }
}
