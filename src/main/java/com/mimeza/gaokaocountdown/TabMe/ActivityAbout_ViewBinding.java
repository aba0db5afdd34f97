/*
 * Connects ActivityAbout's tip field and back button to views in the layout, and undoes those
 * links on unbind.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityAbout_ViewBinding implements Unbinder {
  private ActivityAbout target;

  private View btBackView;

  public ActivityAbout_ViewBinding(ActivityAbout target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAbout_ViewBinding(final ActivityAbout target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAbout target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;

    // Removing the listener keeps the button from calling onBack on a released activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
