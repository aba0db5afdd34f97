/*
 * Connects ActivityRegist's view fields and click handlers to views found in a layout. The
 * constructor looks up each required view by id, casts it and stores it in the activity. It gives
 * the license, privacy, back and submit views debounced click listeners that call the matching
 * activity methods. Those four views are kept here so unbind can detach their listeners and clear
 * the activity's fields, which it allows only once.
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

public class ActivityRegist_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a second unbind is detected.
   */
  private ActivityRegist target;

  /**
   * The four listener-bearing views are kept only so unbind can remove their listeners.
   */
  private View view7f0900d2;

  private View view7f0900f0;

  private View view7f0900d6;

  private View view7f090089;

  /**
   * Searches the window's decor view, so any view in the activity's content can be found.
   */
  public ActivityRegist_ViewBinding(ActivityRegist target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRegist_ViewBinding(final ActivityRegist target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or of
    // the wrong type.
    target._phone = Utils.findRequiredViewAsType(source, R.id.phone, "field '_phone'", EditText.class);
    target._pass = Utils.findRequiredViewAsType(source, R.id.pass, "field '_pass'", EditText.class);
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
    // The back and submit views get handlers but no activity field, so only the stored local
    // reference can reach them.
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
  }

  @Override
  public void unbind() {
    ActivityRegist target = this.target;
    // A second call throws instead of silently doing nothing.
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
  }
}
