/*
 * Binds ActivityAskTeacher to its layout. The web view is found by id and stored in _webView, and
 * the back and ask-teacher buttons get debounced listeners that call onBack and askTeacher. unbind
 * clears the field and both listeners, so it must run only once.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityAskTeacher_ViewBinding implements Unbinder {
  private ActivityAskTeacher target;

  private View btBackView;
  private View btAskTeacherView;

  @UiThread
  public ActivityAskTeacher_ViewBinding(ActivityAskTeacher target) {
    // The decor view is the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAskTeacher_ViewBinding(final ActivityAskTeacher target, View source) {
    this.target = target;

    target._webView = Utils.findRequiredViewAsType(source, R.id.webView, "field '_webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAskTeacher, "method 'askTeacher'");
    btAskTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askTeacher();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAskTeacher target = this.target;
    // Nulling target first makes any repeat unbind fail here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._webView = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
    btAskTeacherView.setOnClickListener(null);
    btAskTeacherView = null;
  }
}
