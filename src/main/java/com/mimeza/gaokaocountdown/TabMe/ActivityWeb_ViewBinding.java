/*
 * Assigns the web activity's WebView and title fields from the layout, routes clicks on btBack to
 * onBack, and undoes all of this in unbind. The back button has no field on the activity, so its
 * view is kept here for the sole purpose of detaching its listener later.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityWeb_ViewBinding implements Unbinder {
  private ActivityWeb target;

  private View btBackView;

  @UiThread
  public ActivityWeb_ViewBinding(ActivityWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWeb_ViewBinding(final ActivityWeb target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has a different type, so the layout must
    // contain a WebView and a TextView under these ids.
    target._webView = Utils.findRequiredViewAsType(source, R.id.webView, "field '_webView'", WebView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    // The debouncing listener ignores a click that arrives too soon after another debounced click,
    // so a double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWeb target = this.target;
    // A second unbind throws rather than acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._webView = null;
    target._title = null;

    // Removing the listener drops its captured reference to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
