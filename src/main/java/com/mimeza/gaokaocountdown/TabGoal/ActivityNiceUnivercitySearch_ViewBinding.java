/*
 * Connects the search activity to its layout by looking up each view by id and storing it in the
 * activity's fields. It also routes the back and right buttons to back() and onRight(). unbind()
 * reverses all of this: it clears the fields and detaches the click listeners.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityNiceUnivercitySearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private ActivityNiceUnivercitySearch target;

  /**
   * The back button is kept so unbind can remove its click listener.
   */
  private View viewBack;

  private View viewRight;

  @UiThread
  public ActivityNiceUnivercitySearch_ViewBinding(ActivityNiceUnivercitySearch target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNiceUnivercitySearch_ViewBinding(final ActivityNiceUnivercitySearch target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is absent or the view has another type. The
    // quoted name appears in that error.
    target._input = Utils.findRequiredViewAsType(source, R.id.inputName, "field '_input'", EditText.class);
    target._tip = Utils.findRequiredViewAsType(source, R.id.tip, "field '_tip'", ScrollView.class);
    target._historyContent = Utils.findRequiredViewAsType(source, R.id.historyContent, "field '_historyContent'", LinearLayout.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'back'");
    viewBack = view;
    // A debouncing listener ignores further clicks that arrive right after one is handled, so a
    // double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onRight'");
    viewRight = view;
    // A double tap on the right button likewise starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNiceUnivercitySearch target = this.target;
    // Calling unbind a second time fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._input = null;
    target._tip = null;
    target._historyContent = null;
    target._recyclerView = null;
    target._refreshLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
