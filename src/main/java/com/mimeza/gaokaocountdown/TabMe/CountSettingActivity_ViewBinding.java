/*
 * Connects CountSettingActivity to its layout by looking up each required view by id and storing
 * it in the activity's bound fields. Clicks go to onViewClicked or, for btReset, to
 * onClickResetCountDown. The click listeners are DebouncingOnClickListener instances, so a rapid
 * repeat tap is dropped instead of running a save twice or opening a second dialog. Every
 * clickable view is kept in a field of this object so unbind can detach its listener and release
 * it. unbind may run only once per binding.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class CountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as released.
   */
  private CountSettingActivity target;

  /**
   * Held only so unbind can remove listeners, including from buttons such as btBack that have no
   * field in the activity.
   */
  private View btSetDeskTeachView;
  private View btSetWidgetTeachView;
  private View btBackView;
  private View btRightView;
  private View btDelView;
  private View btChangeEndtimeView;
  private View btMainBgSettingView;
  private View btSwitchView;
  private View btShowLockScreenView;
  private View btResetView;

  @UiThread
  public CountSettingActivity_ViewBinding(CountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountSettingActivity_ViewBinding(final CountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the description string, when the id is missing or the
    // view has another type, so a mismatched layout fails at bind time.
    target.tipInput = Utils.findRequiredViewAsType(source, R.id.tipInput, "field 'tipInput'", EditText.class);
    target.endTimeInput = Utils.findRequiredViewAsType(source, R.id.endTimeInput, "field 'endTimeInput'", TextView.class);
    target.textRule = Utils.findRequiredViewAsType(source, R.id.textRule, "field 'textRule'", TextView.class);
    target.switchMotton = Utils.findRequiredViewAsType(source, R.id.switchMotton, "field 'switchMotton'", Switch.class);
    target._tipZhongKao = Utils.findRequiredViewAsType(source, R.id.tipZhongKao, "field '_tipZhongKao'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btSetDeskTeach, "field 'btSetDeskTeach' and method 'onViewClicked'");
    target.btSetDeskTeach = Utils.castView(view, R.id.btSetDeskTeach, "field 'btSetDeskTeach'", TextView.class);
    btSetDeskTeachView = view;
    // Each listener calls back through the target captured by this constructor; unbind removes
    // these listeners from their views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSetWidgetTeach, "field 'btSetWidgetTeach' and method 'onViewClicked'");
    target.btSetWidgetTeach = Utils.castView(view, R.id.btSetWidgetTeach, "field 'btSetWidgetTeach'", TextView.class);
    btSetWidgetTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target._switchLockScreen = Utils.findRequiredViewAsType(source, R.id.switchLockScreen, "field '_switchLockScreen'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onViewClicked'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDel, "method 'onViewClicked'");
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChangeEndtime, "method 'onViewClicked'");
    btChangeEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMainBgSetting, "method 'onViewClicked'");
    btMainBgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSwitch, "method 'onViewClicked'");
    btSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShowLockScreen, "method 'onViewClicked'");
    btShowLockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btReset is the only view routed to onClickResetCountDown instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btReset, "method 'onClickResetCountDown'");
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResetCountDown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field before clearing makes a second unbind
    // throw instead of touching released views.
    CountSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipInput = null;
    target.endTimeInput = null;
    target.textRule = null;
    target.switchMotton = null;
    target._tipZhongKao = null;
    target.btSetDeskTeach = null;
    target.btSetWidgetTeach = null;
    target._switchLockScreen = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // anonymous listeners, which capture the activity.
    btSetDeskTeachView.setOnClickListener(null);
    btSetDeskTeachView = null;
    btSetWidgetTeachView.setOnClickListener(null);
    btSetWidgetTeachView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
    btChangeEndtimeView.setOnClickListener(null);
    btChangeEndtimeView = null;
    btMainBgSettingView.setOnClickListener(null);
    btMainBgSettingView = null;
    btSwitchView.setOnClickListener(null);
    btSwitchView = null;
    btShowLockScreenView.setOnClickListener(null);
    btShowLockScreenView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
  }
}
