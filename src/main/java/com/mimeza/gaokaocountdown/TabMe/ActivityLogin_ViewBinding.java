/*
 * Wires ActivityLogin's annotated fields and click handlers to views found under a source view,
 * and undoes that wiring. The constructor looks up each required view by id, casts it into the
 * matching target field, and wraps each click method in a DebouncingOnClickListener. It keeps each
 * clickable view in a field so unbind can detach its listener. unbind works once and throws on a
 * second call.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  private View view7f0900d2;

  private View view7f0900f0;

  private View view7f090089;

  private View view7f0900d6;

  private View view7f0900f5;

  private View view7f0900bc;

  /**
   * Uses the window's decor view as the source, so setContentView must already have run.
   */
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    target._phone = Utils.findRequiredViewAsType(source, R.id.phone, "field '_phone'", EditText.class);
    target._pass = Utils.findRequiredViewAsType(source, R.id.pass, "field '_pass'", EditText.class);
    // btLicense is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btLicense, "field 'btLicense' and method 'onLicense'");
    target.btLicense = Utils.castView(view, R.id.btLicense, "field 'btLicense'", TextView.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPrivate, "field 'btPrivate' and method 'onPrivate'");
    target.btPrivate = Utils.castView(view, R.id.btPrivate, "field 'btPrivate'", TextView.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivate();
      }
    });
    target._checkNode = Utils.findRequiredViewAsType(source, R.id.checkNode, "field '_checkNode'", LinearLayout.class);
    target._check = Utils.findRequiredViewAsType(source, R.id.check, "field '_check'", CheckBox.class);
    // The back, login, register and forget buttons have handlers but no fields, so each view is
    // held only in its own view7f field.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onLogin'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRegist, "method 'onRegist'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegist();
      }
    });
    view = Utils.findRequiredView(source, R.id.btForget, "method 'onForgetPass'");
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPass();
      }
    });
  }

  /**
   * Clearing target first makes a repeated call throw. Nulling the fields and removing the
   * listeners drops the references between the views and the activity.
   */
  @Override
  public void unbind() {
    ActivityLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._phone = null;
    target._pass = null;
    target.btLicense = null;
    target.btPrivate = null;
    target._checkNode = null;
    target._check = null;

    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
