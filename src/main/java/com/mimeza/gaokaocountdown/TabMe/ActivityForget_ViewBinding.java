/*
 * Connects ActivityForget to its layout. The phone and password fields are looked up by id, the
 * license and privacy views are stored as fields and also given click handlers, and the back and
 * btLogin buttons call onBack and onLogin. unbind reverses all of it and may be called only once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityForget_ViewBinding implements Unbinder {
  private ActivityForget target;

  private View licenseView;
  private View privateView;
  private View backView;
  private View loginView;

  public ActivityForget_ViewBinding(ActivityForget target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityForget_ViewBinding(final ActivityForget target, View source) {
    this.target = target;

    View view;
    target._phone = Utils.findRequiredViewAsType(source, R.id.phone, "field '_phone'", EditText.class);
    target._pass = Utils.findRequiredViewAsType(source, R.id.pass, "field '_pass'", EditText.class);
    // One lookup serves both the field and the click handler, and castView checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.btLicense, "field 'btLicense' and method 'onLicense'");
    target.btLicense = Utils.castView(view, R.id.btLicense, "field 'btLicense'", TextView.class);
    licenseView = view;
    // Each handler is a DebouncingOnClickListener, which ignores a further click on any such
    // listener until the current one has been handled, so a quick double tap calls the target
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPrivate, "field 'btPrivate' and method 'onPrivate'");
    target.btPrivate = Utils.castView(view, R.id.btPrivate, "field 'btPrivate'", TextView.class);
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // This button drives the password reset, not a sign-in.
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityForget target = this.target;
    // A second call throws. The listeners are removed so the views stop holding the activity
    // through these handlers.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._phone = null;
    target._pass = null;
    target.btLicense = null;
    target.btPrivate = null;

    licenseView.setOnClickListener(null);
    licenseView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
