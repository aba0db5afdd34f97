/*
 * Binds an ActivityGoalContent screen's views into its fields and routes their clicks to its
 * handler methods, then undoes both on unbind. The constructors look up every view by id under a
 * root view, cast it where a typed field needs it, and attach click listeners that call onDel,
 * watchOrCancle, onMakeThisGoal and onBack. The binder keeps the target and each clickable view,
 * so unbind must run at most once and only after construction has finished.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityGoalContent_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks this binder as already unbound.
   */
  private ActivityGoalContent target;

  /**
   * Each clickable view is kept here so unbind can detach its listener; the back button is held
   * only here because the target has no field for it.
   */
  private View btRightView;

  private View bt1View;

  private View bt2View;

  private View btBackView;

  public ActivityGoalContent_ViewBinding(ActivityGoalContent target) {
    // Searches from the activity window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoalContent_ViewBinding(final ActivityGoalContent target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent under the root, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btRight, "field '_btRight' and method 'onDel'");
    target._btRight = view;
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt1, "field '_bt1' and method 'watchOrCancle'");
    // Utils.castView checks that the found view is a TextView before storing it in the typed
    // field.
    target._bt1 = Utils.castView(view, R.id.bt1, "field '_bt1'", TextView.class);
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchOrCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field '_bt2' and method 'onMakeThisGoal'");
    target._bt2 = Utils.castView(view, R.id.bt2, "field '_bt2'", TextView.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeThisGoal();
      }
    });
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGoalContent target = this.target;
    // A second call fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._btRight = null;
    target._bt1 = null;
    target._bt2 = null;
    target._recyclerView = null;
    target._refreshLayout = null;

    // Listeners are removed only after the target's fields are cleared; the handlers they hold
    // capture the target and would otherwise keep it reachable.
    btRightView.setOnClickListener(null);
    btRightView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
