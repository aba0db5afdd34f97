/*
 * Connects an ActivityMyPoint to the views of its layout. The constructor looks up fifteen typed
 * views into the activity's fields and attaches click handlers to eight clickable views, each
 * calling one activity method. unbind reverses both steps. The binding is used once: construct
 * after the layout is set, call unbind at most once, and after unbind the activity's fields are
 * null.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityMyPoint_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null, so a second unbind call sees null and throws
   * instead of clearing a half-released activity again.
   */
  private ActivityMyPoint target;

  /**
   * The clickable views are kept here, not on the activity, only so unbind can detach their
   * listeners later.
   */
  private View btBackView;

  private View bt1View;

  private View bt2View;

  private View bt3View;

  private View bt4View;

  private View bt5View;

  private View bt6View;

  private View btSureView;

  public ActivityMyPoint_ViewBinding(ActivityMyPoint target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found; the window must already hold the content view, so this belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyPoint_ViewBinding(final ActivityMyPoint target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that includes the quoted description when the
    // id is absent or the view is of another class, so a layout/field mismatch surfaces at bind
    // time rather than as a later NullPointerException.
    target._pointNum = Utils.findRequiredViewAsType(source, R.id.pointNum, "field '_pointNum'", TextView.class);
    target._tip = Utils.findRequiredViewAsType(source, R.id.tip, "field '_tip'", TextView.class);
    target._input = Utils.findRequiredViewAsType(source, R.id.input, "field '_input'", EditText.class);
    target._tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field '_tipText'", TextView.class);
    target.guanzhuTask = Utils.findRequiredViewAsType(source, R.id.guanzhuTask, "field 'guanzhuTask'", TextView.class);
    target.studyFriendTask = Utils.findRequiredViewAsType(source, R.id.studyFriendTask, "field 'studyFriendTask'", TextView.class);
    target.shareTask = Utils.findRequiredViewAsType(source, R.id.shareTask, "field 'shareTask'", TextView.class);
    target.goodComment = Utils.findRequiredViewAsType(source, R.id.goodComment, "field 'goodComment'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.pointPart = Utils.findRequiredViewAsType(source, R.id.pointPart, "field 'pointPart'", LinearLayout.class);
    target.pointRecord = Utils.findRequiredViewAsType(source, R.id.pointRecord, "field 'pointRecord'", RelativeLayout.class);
    // Buttons are fetched as plain View because only a click handler is needed.
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has finished
    // with the previous one, so one quick double tap calls onBack once.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The six numbered buttons follow the same pattern, each routed to its own clickBtN method;
    // target is captured by the anonymous listeners, which is why the constructor parameter is
    // final.
    view = Utils.findRequiredView(source, R.id.bt1, "method 'clickBt1'");
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "method 'clickBt2'");
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt3, "method 'clickBt3'");
    bt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt3();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt4, "method 'clickBt4'");
    bt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt4();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt5, "method 'clickBt5'");
    bt5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt5();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt6, "method 'clickBt6'");
    bt6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt6();
      }
    });
    // The confirm button is wired last and calls onSure on the activity.
    view = Utils.findRequiredView(source, R.id.btSure, "method 'onSure'");
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
  }

  /**
   * Clears this.target first so the null check makes repeated calls fail fast, then nulls every
   * injected field on the activity.
   */
  @Override
  public void unbind() {
    ActivityMyPoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._pointNum = null;
    target._tip = null;
    target._input = null;
    target._tipText = null;
    target.guanzhuTask = null;
    target.studyFriendTask = null;
    target.shareTask = null;
    target.goodComment = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.llComment = null;
    target.pointPart = null;
    target.pointRecord = null;

    // Removing each listener drops the anonymous object that holds the activity, so the view no
    // longer keeps it reachable; the field is then nulled as well.
    btBackView.setOnClickListener(null);
    btBackView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    bt3View.setOnClickListener(null);
    bt3View = null;
    bt4View.setOnClickListener(null);
    bt4View = null;
    bt5View.setOnClickListener(null);
    bt5View = null;
    bt6View.setOnClickListener(null);
    bt6View = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
