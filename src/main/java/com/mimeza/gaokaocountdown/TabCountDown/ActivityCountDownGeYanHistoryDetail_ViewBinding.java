/*
 * Connects ActivityCountDownGeYanHistoryDetail's annotated fields and click handlers to views in
 * its layout, and undoes that in unbind. The constructor looks up the title, list and header views
 * by id, casting each one to its field's type, and routes clicks on the back and submit buttons to
 * onBack and onSubmit. It keeps the two button views so unbind can remove their listeners; unbind
 * may run only once.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.MottoHead;

public class ActivityCountDownGeYanHistoryDetail_ViewBinding implements Unbinder {
  private ActivityCountDownGeYanHistoryDetail target;

  private View btBackView;

  private View btSubmitView;

  @UiThread
  public ActivityCountDownGeYanHistoryDetail_ViewBinding(
      ActivityCountDownGeYanHistoryDetail target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set; initView calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCountDownGeYanHistoryDetail_ViewBinding(
      final ActivityCountDownGeYanHistoryDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the error message names the field.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._mottoHead = Utils.findRequiredViewAsType(source, R.id.headItem, "field '_mottoHead'", MottoHead.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onSubmit'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityCountDownGeYanHistoryDetail target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._recyclerView = null;
    target._mottoHead = null;

    // Dropping the listeners and references lets the activity and its views be released.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
