/*
 * Binds SmsCheckActivity's views and click handling. It looks up each view by id in a source view,
 * assigns the activity's package-private fields, and sends clicks on four views to onViewClicked.
 * unbind reverses all of this once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.againstsky.verificationcode.VerificationCodeView;
import com.mimeza.gaokaocountdown.R;

public class SmsCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as released.
   */
  private SmsCheckActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; btBack and btSubmit
   * have no matching activity field.
   */
  private View chatWithQQView;

  private View btGetSmsView;

  private View btBackView;

  private View btSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * initView does before ButterKnife.bind.
   */
  @UiThread
  public SmsCheckActivity_ViewBinding(SmsCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCheckActivity_ViewBinding(final SmsCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string goes into that error message.
    target.telTip = Utils.findRequiredViewAsType(source, R.id.telTip, "field 'telTip'", TextView.class);
    target.inputCode1 = Utils.findRequiredViewAsType(source, R.id.inputCode1, "field 'inputCode1'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", VerificationCodeView.class);
    target.inputCode2 = Utils.findRequiredViewAsType(source, R.id.inputCode2, "field 'inputCode2'", EditText.class);
    // Views that need both a field and a listener are found once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.chatWithQQ, "field 'chatWithQQ' and method 'onViewClicked'");
    target.chatWithQQ = Utils.castView(view, R.id.chatWithQQ, "field 'chatWithQQ'", TextView.class);
    chatWithQQView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGetSms, "field 'btGetSms' and method 'onViewClicked'");
    target.btGetSms = Utils.castView(view, R.id.btGetSms, "field 'btGetSms'", TextView.class);
    btGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btBack is only wired to the click handler; no field is assigned.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and removes all four listeners. A second call throws,
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmsCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telTip = null;
    target.inputCode1 = null;
    target.code = null;
    target.inputCode2 = null;
    target.chatWithQQ = null;
    target.btGetSms = null;

    chatWithQQView.setOnClickListener(null);
    chatWithQQView = null;
    btGetSmsView.setOnClickListener(null);
    btGetSmsView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
