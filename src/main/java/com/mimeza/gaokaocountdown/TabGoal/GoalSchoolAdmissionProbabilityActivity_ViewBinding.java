/*
 * Wires GoalSchoolAdmissionProbabilityActivity's fields and clicks to its layout. The constructor
 * looks up each required view, assigns the seven fields, and sends clicks on location, btWenKe,
 * btLiKe, btOneButtonTest, btBack and tvCon to onViewClicked through debouncing listeners. Each
 * clickable view is kept in its own field so unbind can remove its listener; unbind also nulls the
 * activity's fields and may run only once.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.GoalSchoolHead;

public class GoalSchoolAdmissionProbabilityActivity_ViewBinding implements Unbinder {
  private GoalSchoolAdmissionProbabilityActivity target;

  private View locationClickView;
  private View btWenKeClickView;
  private View btLiKeClickView;
  private View btOneButtonTestClickView;
  private View btBackClickView;
  private View tvConClickView;

  @UiThread
  public GoalSchoolAdmissionProbabilityActivity_ViewBinding(
      GoalSchoolAdmissionProbabilityActivity target) {
    // The one-argument form searches the activity's whole window decor view, so it must run after
    // the content view is set, as initView does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalSchoolAdmissionProbabilityActivity_ViewBinding(
      final GoalSchoolAdmissionProbabilityActivity target, View source) {
    this.target = target;

    View view;
    // A lookup with an id missing from the layout throws an exception naming the field, so every
    // view listed here must exist in the activity's layout.
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", GoalSchoolHead.class);
    target.inputScore = Utils.findRequiredViewAsType(source, R.id.inputScore, "field 'inputScore'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast to TextView for the
    // field, and kept untyped for unbinding.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationClickView = view;
    // The clicked view is passed through to onViewClicked, which switches on its id, so one method
    // serves all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btWenKe, "field 'btWenKe' and method 'onViewClicked'");
    target.btWenKe = Utils.castView(view, R.id.btWenKe, "field 'btWenKe'", TextView.class);
    btWenKeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLiKe, "field 'btLiKe' and method 'onViewClicked'");
    target.btLiKe = Utils.castView(view, R.id.btLiKe, "field 'btLiKe'", TextView.class);
    btLiKeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOneButtonTest, "field 'btOneButtonTest' and method 'onViewClicked'");
    target.btOneButtonTest = Utils.castView(view, R.id.btOneButtonTest, "field 'btOneButtonTest'", TextView.class);
    btOneButtonTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipPrice1 = Utils.findRequiredViewAsType(source, R.id.tipPrice1, "field 'tipPrice1'", TextView.class);
    // btBack and tvCon have no field on the activity; they are kept here only so their listeners
    // can be cleared.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    btBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCon, "method 'onViewClicked'");
    tvConClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalSchoolAdmissionProbabilityActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._head = null;
    target.inputScore = null;
    target.location = null;
    target.btWenKe = null;
    target.btLiKe = null;
    target.btOneButtonTest = null;
    target.tipPrice1 = null;

    // Clearing each listener drops the anonymous listener objects that reference the activity.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    btWenKeClickView.setOnClickListener(null);
    btWenKeClickView = null;
    btLiKeClickView.setOnClickListener(null);
    btLiKeClickView = null;
    btOneButtonTestClickView.setOnClickListener(null);
    btOneButtonTestClickView = null;
    btBackClickView.setOnClickListener(null);
    btBackClickView = null;
    tvConClickView.setOnClickListener(null);
    tvConClickView = null;
  }
}
