/*
 * Connects the result activity's fields, its two lists of six rows, and four click targets to
 * views under a root view; unbind() reverses all of it. The same btOpenXq view serves as a field
 * and as a click target. unbind() may run only once, and afterwards the activity's view fields are
 * null.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivitySelfEvaluationResultHld_ViewBinding implements Unbinder {
  private ActivitySelfEvaluationResultHld target;

  private View view7300;

  private View view7301;

  private View view7303;

  private View view7304;

  public ActivitySelfEvaluationResultHld_ViewBinding(ActivitySelfEvaluationResultHld target) {
    // Takes the decor view as the root, so the activity must have set its content before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySelfEvaluationResultHld_ViewBinding(final ActivitySelfEvaluationResultHld target,
      View source) {
    this.target = target;

    View view;
    target._headBarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field '_headBarTitle'", TextView.class);
    target._scoreTitle1 = Utils.findRequiredViewAsType(source, R.id.scoreTitle1, "field '_scoreTitle1'", TextView.class);
    target._scoreTitle2 = Utils.findRequiredViewAsType(source, R.id.scoreTitle2, "field '_scoreTitle2'", TextView.class);
    target._textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field '_textScore'", TextView.class);
    target._xqShow = Utils.findRequiredViewAsType(source, R.id.xqShow, "field '_xqShow'", LinearLayout.class);
    target._xqData = Utils.findRequiredViewAsType(source, R.id.xqData, "field '_xqData'", LinearLayout.class);
    // A single lookup serves both the _btOpenXq field and the openDetail click. castView then
    // checks that the view is an ImageView and fails with the given description if it is not.
    view = Utils.findRequiredView(source, R.id.btOpenXq, "field '_btOpenXq' and method 'openDetail'");
    target._btOpenXq = Utils.castView(view, R.id.btOpenXq, "field '_btOpenXq'", ImageView.class);
    // Every button with a listener is kept in a field so unbind() can detach it.
    view7300 = view;
    // Debouncing drops rapid repeat clicks, so a double tap toggles the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view7301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // This second button is bound only for its click, with no field. It calls the same openDetail,
    // so both buttons flip the same panel.
    view = Utils.findRequiredView(source, R.id.btOpenXq2, "method 'openDetail'");
    view7303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRetest, "method 'reTest'");
    view7304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTest();
      }
    });
    // The list order sets the row index that initView() writes to: element i is the view with id
    // score(i+1)_1, and _score2 holds the matching bars in the same order.
    target._score1 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.score1_1, "field '_score1'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.score2_1, "field '_score1'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.score3_1, "field '_score1'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.score4_1, "field '_score1'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.score5_1, "field '_score1'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.score6_1, "field '_score1'", TextView.class));
    target._score2 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.score1_2, "field '_score2'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.score2_2, "field '_score2'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.score3_2, "field '_score2'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.score4_2, "field '_score2'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.score5_2, "field '_score2'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.score6_2, "field '_score2'", ProgressBar.class));
  }

  @Override
  public void unbind() {
    ActivitySelfEvaluationResultHld target = this.target;
    // target is cleared before the views, so a repeated call fails at once instead of running on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._headBarTitle = null;
    target._scoreTitle1 = null;
    target._scoreTitle2 = null;
    target._textScore = null;
    target._xqShow = null;
    target._xqData = null;
    target._btOpenXq = null;
    target._score1 = null;
    target._score2 = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view7300.setOnClickListener(null);
    view7300 = null;
    view7301.setOnClickListener(null);
    view7301 = null;
    view7303.setOnClickListener(null);
    view7303 = null;
    view7304.setOnClickListener(null);
    view7304 = null;
  }
}
