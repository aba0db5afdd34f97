/*
 * Binds ActivityGoalTip to its layout. The constructor finds a text view that doubles as a click
 * target, a NestedScrollView, a GifImageView and two buttons, assigns the three fields and sends
 * clicks to onLookAllText, onBack and clickStart. unbind nulls the fields and removes the three
 * listeners, throwing if the bindings were already cleared.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityGoalTip_ViewBinding implements Unbinder {
  private ActivityGoalTip target;

  /**
   * Kept apart from the activity's _lookAllText field so unbind can still remove its listener
   * after that field is nulled.
   */
  private View viewLookAllText;

  private View viewBtBack;

  private View viewBtStart;

  @UiThread
  public ActivityGoalTip_ViewBinding(ActivityGoalTip target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoalTip_ViewBinding(final ActivityGoalTip target, View source) {
    this.target = target;

    View view;
    // lookAllText is both a field and a click target, so it is found once as a plain View,
    // castView then checks that it is a TextView before the field is set, and the same view
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.lookAllText, "field '_lookAllText' and method 'onLookAllText'");
    target._lookAllText = Utils.castView(view, R.id.lookAllText, "field '_lookAllText'", TextView.class);
    viewLookAllText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLookAllText();
      }
    });
    // nsvView and gifView are fields only, with no click handlers, so no view reference is kept
    // for them here.
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsvView, "field 'nsvView'", NestedScrollView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStart, "method 'clickStart'");
    viewBtStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGoalTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target._lookAllText = null;
    target.nsvView = null;
    target.gifView = null;

    // Each stored view has its listener removed before the reference is dropped, so no button
    // keeps the activity reachable.
    viewLookAllText.setOnClickListener(null);
    viewLookAllText = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtStart.setOnClickListener(null);
    viewBtStart = null;
  }
}
