/*
 * Binds a ScoreHistoryViewer's label, row list and 18 title views by id, and wires the compare
 * control's click to the viewer's showCompare method. The clickable view is kept in a field so
 * unbind can detach its listener after clearing the viewer's fields. unbind may be called only
 * once per binding instance.
 */
package com.mimeza.gaokaocountdown.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ScoreHistoryViewer_ViewBinding implements Unbinder {
  private ScoreHistoryViewer target;

  private View showCompareView;

  public ScoreHistoryViewer_ViewBinding(ScoreHistoryViewer target) {
    this(target, target);
  }

  /**
   * target is final so the click listener created here can call back into it.
   */
  public ScoreHistoryViewer_ViewBinding(final ScoreHistoryViewer target, View source) {
    this.target = target;

    View view;
    target._greadeName = Utils.findRequiredViewAsType(source, R.id.greadeName, "field '_greadeName'", TextView.class);
    target._list = Utils.findRequiredViewAsType(source, R.id.list, "field '_list'", LinearLayout.class);
    // A missing showCompare view makes the constructor throw, with text naming the method the view
    // was meant to trigger.
    view = Utils.findRequiredView(source, R.id.showCompare, "method 'showCompare'");
    showCompareView = view;
    // The debouncing listener guards showCompare against repeated clicks delivered in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCompare();
      }
    });
    // The list order t1 to t18 is the column order refresh relies on: index 0 is t1 and index 17
    // is t18.
    target._titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.t1, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t2, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t3, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t4, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t5, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t6, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t7, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t8, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t9, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t10, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t11, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t12, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t13, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t14, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t15, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t16, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t17, "field '_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t18, "field '_titles'", TextView.class));
  }

  @Override
  public void unbind() {
    ScoreHistoryViewer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any second unbind call throw at the check above.
    this.target = null;

    target._greadeName = null;
    target._list = null;
    target._titles = null;

    // Removing the listener drops the view's hold on the viewer, since the listener captured
    // target.
    showCompareView.setOnClickListener(null);
    showCompareView = null;
  }
}
