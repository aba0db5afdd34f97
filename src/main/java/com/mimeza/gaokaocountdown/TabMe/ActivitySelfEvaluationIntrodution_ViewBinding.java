/*
 * Connects the introduction activity's four text fields and two buttons to views looked up under a
 * root view, and unbind() reverses that. The constructor must run on a layout that has already
 * been inflated, and unbind() may run only once per binding.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivitySelfEvaluationIntrodution_ViewBinding implements Unbinder {
  private ActivitySelfEvaluationIntrodution target;

  private View view7300;

  private View view7302;

  public ActivitySelfEvaluationIntrodution_ViewBinding(ActivitySelfEvaluationIntrodution target) {
    // Uses the window's decor view as the lookup root, so it finds the views only after the
    // activity has set its content. If a required id is missing, findRequiredView throws instead
    // of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySelfEvaluationIntrodution_ViewBinding(final ActivitySelfEvaluationIntrodution target, View source) {
    this.target = target;

    View view;
    target._headBarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field '_headBarTitle'", TextView.class);
    target._textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field '_textTip'", TextView.class);
    target._textIntroduction = Utils.findRequiredViewAsType(source, R.id.textIntroduction, "field '_textIntroduction'", TextView.class);
    target._textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field '_textNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    // Keeps the button so unbind() can detach its listener later.
    view7300 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onBack() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStart, "method 'onClickStart'");
    view7302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySelfEvaluationIntrodution target = this.target;
    // Clearing target first makes a second unbind() fail here rather than null out the views of an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._headBarTitle = null;
    target._textTip = null;
    target._textIntroduction = null;
    target._textNotice = null;

    view7300.setOnClickListener(null);
    view7300 = null;
    view7302.setOnClickListener(null);
    view7302 = null;
  }
}
