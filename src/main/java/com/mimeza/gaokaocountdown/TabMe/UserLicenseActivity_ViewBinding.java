/*
 * Binds UserLicenseActivity's title and content text views and sends btBack clicks to its
 * no-argument onViewClicked. unbind clears the fields and the listener, and throws if called a
 * second time.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class UserLicenseActivity_ViewBinding implements Unbinder {
  private UserLicenseActivity target;

  private View btBackView;

  /**
   * Uses the decor view as the lookup root, so the content view must be set before binding.
   */
  @UiThread
  public UserLicenseActivity_ViewBinding(UserLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLicenseActivity_ViewBinding(final UserLicenseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    btBackView = view;
    // A debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLicenseActivity target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
