/*
 * Connects ActivityFeedBack to its layout: the constructor looks up the three fields by id and
 * attaches click handlers that call onBack and onSubmit, and unbind later detaches them.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityFeedBack_ViewBinding implements Unbinder {
  private ActivityFeedBack target;

  private View btBackView;
  private View btRightView;

  public ActivityFeedBack_ViewBinding(ActivityFeedBack target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFeedBack_ViewBinding(final ActivityFeedBack target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // changes surface at bind time.
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", EditText.class);
    target._qq = Utils.findRequiredViewAsType(source, R.id.qq, "field '_qq'", EditText.class);
    target._historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field '_historyList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The right-hand button is the one that submits feedback.
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onSubmit'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityFeedBack target = this.target;
    // A second unbind is rejected. Clearing the listeners lets the views drop their references to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._content = null;
    target._qq = null;
    target._historyList = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
  }
}
