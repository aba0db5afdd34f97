/*
 * Connects MyBalanceActivity to its layout. Eleven views are stored into the activity's fields,
 * and eleven views are given clicks that all go to onViewClicked with the clicked view. The six
 * buttons bt1 to bt6 are in both groups. Views that only display or take input are stored as
 * fields, while back, right, recharge, point and cash are click-only. Unbind must be called at
 * most once: it nulls all eleven fields, then detaches all eleven listeners.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private MyBalanceActivity target;

  /**
   * The view fields are kept only so unbind can remove the click listeners; the six views bt1 to
   * bt6 also appear as fields on the activity.
   */
  private View view2131296376;

  private View view2131296377;

  private View view2131296378;

  private View view2131296379;

  private View view2131296380;

  private View view2131296381;

  private View view2131296393;

  private View view2131296509;

  private View view2131296408;

  private View view2131296495;

  private View view2131296401;

  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // Searches from the window decor view, so the activity must already have set its content view,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // pointNum and leftNum are display-only and get no listener, so they need no private view
    // field here.
    target.pointNum = Utils.findRequiredViewAsType(source, R.id.pointNum, "field 'pointNum'", TextView.class);
    target.leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field 'leftNum'", TextView.class);
    // Each of bt1 to bt6 is cast to TextView for its field and also wired to the shared handler,
    // which must tell the six apart by the view's id.
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", TextView.class);
    view2131296376 = view;
    // The debouncing listener suppresses a second tap while the first is still being handled, so
    // one tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", TextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt3, "field 'bt3'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt4, "field 'bt4' and method 'onViewClicked'");
    target.bt4 = Utils.castView(view, R.id.bt4, "field 'bt4'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt5, "field 'bt5' and method 'onViewClicked'");
    target.bt5 = Utils.castView(view, R.id.bt5, "field 'bt5'", TextView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt6, "field 'bt6' and method 'onViewClicked'");
    target.bt6 = Utils.castView(view, R.id.bt6, "field 'bt6'", TextView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inputNum is an EditText, so castView fails with an exception if the layout declares another
    // type under that id.
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.inputNum, "field 'inputNum'", EditText.class);
    target._tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field '_tipText'", TextView.class);
    target._btnHelp = Utils.findRequiredViewAsType(source, R.id.btnHelp, "field '_btnHelp'", TextView.class);
    // These five controls are click-only: they are not stored on the activity, and they reach the
    // same onViewClicked, where the handler tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onViewClicked'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChongZhi, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPoint, "method 'onViewClicked'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCash, "method 'onViewClicked'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local keeps the field-nulling below working after this.target has been
    // set to null.
    MyBalanceActivity target = this.target;
    // Calling unbind twice throws here rather than failing on already-null view fields further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference held by the activity, including bt1 to bt6, whose listeners are
    // removed separately below.
    target.pointNum = null;
    target.leftNum = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.bt4 = null;
    target.bt5 = null;
    target.bt6 = null;
    target.inputNum = null;
    target._tipText = null;
    target._btnHelp = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // listener captured.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
