/*
 * Wires ActivityStudyCenter to its layout. The constructor assigns four LinearLayout fields and
 * two plain View fields on the activity. It then attaches debouncing click listeners to six
 * buttons: back goes to back, the right button to onMy, and btMore1 to btMore4 to onClickMore1 to
 * onClickMore4. Each button view is kept in a field so unbind can remove its listener. unbind
 * nulls the target first, then the six activity fields, then detaches all six listeners. A second
 * call throws IllegalStateException.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityStudyCenter_ViewBinding implements Unbinder {
  private ActivityStudyCenter target;

  /**
   * These six view fields exist only for unbind; each holds the button found under one id so its
   * listener can be cleared.
   */
  private View view2131296393;

  private View view2131296509;

  private View view2131296479;

  private View view2131296480;

  private View view2131296481;

  private View view2131296482;

  @UiThread
  public ActivityStudyCenter_ViewBinding(ActivityStudyCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStudyCenter_ViewBinding(final ActivityStudyCenter target, View source) {
    this.target = target;

    View view;
    target._good1 = Utils.findRequiredViewAsType(source, R.id.good1, "field '_good1'", LinearLayout.class);
    target._good2 = Utils.findRequiredViewAsType(source, R.id.good2, "field '_good2'", LinearLayout.class);
    target._good3 = Utils.findRequiredViewAsType(source, R.id.good3, "field '_good3'", LinearLayout.class);
    // _node3 and _node4 are fetched without a type check, so any View with these ids satisfies the
    // lookup.
    target._node3 = Utils.findRequiredView(source, R.id.node3, "field '_node3'");
    target._node4 = Utils.findRequiredView(source, R.id.node4, "field '_node4'");
    target._good4 = Utils.findRequiredViewAsType(source, R.id.good4, "field '_good4'", LinearLayout.class);
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops further clicks that
    // arrive before it re-enables itself, so a quick double tap calls back only once.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'back'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onMy'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore1, "method 'onClickMore1'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore2, "method 'onClickMore2'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore3, "method 'onClickMore3'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore4, "method 'onClickMore4'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStudyCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the exception above
    // instead of reaching the already nulled view fields.
    this.target = null;

    target._good1 = null;
    target._good2 = null;
    target._good3 = null;
    target._node3 = null;
    target._node4 = null;
    target._good4 = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
