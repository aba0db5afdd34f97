/*
 * Connects the fields of ActivityScroeCompare to views under a root view and routes clicks on
 * btBack to onViewClicked through a DebouncingOnClickListener. The one-argument constructor uses
 * the window's decor view as that root. unbind clears the fields and the click listener. It works
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.github.mikephil.charting.charts.LineChart;

public class ActivityScroeCompare_ViewBinding implements Unbinder {
  private ActivityScroeCompare target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View btBackView;

  public ActivityScroeCompare_ViewBinding(ActivityScroeCompare target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a view that is missing from source, or has the wrong type, stops
   * the binding with an exception.
   */
  public ActivityScroeCompare_ViewBinding(final ActivityScroeCompare target, View source) {
    this.target = target;

    View view;
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target._t1_1 = Utils.findRequiredViewAsType(source, R.id.t1_1, "field '_t1_1'", TextView.class);
    target._t1_2 = Utils.findRequiredViewAsType(source, R.id.t1_2, "field '_t1_2'", TextView.class);
    target._t1_3 = Utils.findRequiredViewAsType(source, R.id.t1_3, "field '_t1_3'", ProgressBar.class);
    target._t2_1 = Utils.findRequiredViewAsType(source, R.id.t2_1, "field '_t2_1'", TextView.class);
    target._t2_2 = Utils.findRequiredViewAsType(source, R.id.t2_2, "field '_t2_2'", TextView.class);
    target._t2_3 = Utils.findRequiredViewAsType(source, R.id.t2_3, "field '_t2_3'", ProgressBar.class);
    target._pointDisNode = Utils.findRequiredViewAsType(source, R.id.pointDisNode, "field '_pointDisNode'", LinearLayout.class);
    target._spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field '_spinnerType'", Spinner.class);
    target._pointMin = Utils.findRequiredViewAsType(source, R.id.pointMin, "field '_pointMin'", TextView.class);
    target._pointAvg = Utils.findRequiredViewAsType(source, R.id.pointAvg, "field '_pointAvg'", TextView.class);
    target._pointMax = Utils.findRequiredViewAsType(source, R.id.pointMax, "field '_pointMax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityScroeCompare target = this.target;
    // target is cleared first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target._t1_1 = null;
    target._t1_2 = null;
    target._t1_3 = null;
    target._t2_1 = null;
    target._t2_2 = null;
    target._t2_3 = null;
    target._pointDisNode = null;
    target._spinnerType = null;
    target._pointMin = null;
    target._pointAvg = null;
    target._pointMax = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
