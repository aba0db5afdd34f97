/*
 * Connects a CountSettingExActivity to its layout. The constructor finds six views and stores them
 * in the activity's fields. It then finds twelve buttons and gives each a debouncing click
 * listener: eight call onViewClicked, three call onClickOther, and one calls
 * onClickResetCountDown. Each button is also kept in a field of its own, so that unbind can later
 * clear the activity's fields and remove every listener. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

/**
 * 倒计时设置
 */
public class CountSettingExActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, and unbind checks for that null to reject a
   * second call.
   */
  private CountSettingExActivity target;

  /**
   * This field and the eleven after it each hold one button, so that unbind can remove that
   * button's listener without looking the view up again.
   */
  private View view2131296393;

  private View view2131296512;

  private View view2131296420;

  private View view2131296406;

  private View view2131296516;

  private View view2131296535;

  private View view2131296525;

  private View view2131296519;

  private View view2131296555;

  private View view2131296474;

  private View view2131296410;

  private View view2131296503;

  public CountSettingExActivity_ViewBinding(CountSettingExActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CountSettingExActivity_ViewBinding(final CountSettingExActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error if the id is absent or the view is not of the
    // given class. The quoted string names the field in that error.
    target.tipInput = Utils.findRequiredViewAsType(source, R.id.tipInput, "field 'tipInput'", EditText.class);
    target.endTimeInput = Utils.findRequiredViewAsType(source, R.id.endTimeInput, "field 'endTimeInput'", TextView.class);
    target.textRule = Utils.findRequiredViewAsType(source, R.id.textRule, "field 'textRule'", TextView.class);
    target.switchMotton = Utils.findRequiredViewAsType(source, R.id.switchMotton, "field 'switchMotton'", Switch.class);
    target._tipZhongKao = Utils.findRequiredViewAsType(source, R.id.tipZhongKao, "field '_tipZhongKao'", TextView.class);
    target._switchLockScreen = Utils.findRequiredViewAsType(source, R.id.switchLockScreen, "field '_switchLockScreen'", Switch.class);
    // The local view is reused for each button. Each button is saved to its field before its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    view2131296393 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so onViewClicked can tell which of its eight buttons
        // fired by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSave, "method 'onViewClicked'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDel, "method 'onViewClicked'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChangeEndtime, "method 'onViewClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSetDeskTeach, "method 'onViewClicked'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSwitch, "method 'onViewClicked'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShowLockScreen, "method 'onViewClicked'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSetWidgetTeach, "method 'onViewClicked'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The widget background, main background and color buttons share onClickOther instead of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btWidgetBgSetting, "method 'onClickOther'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOther(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMainBgSetting, "method 'onClickOther'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOther(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btColor, "method 'onClickOther'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOther(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btReset, "method 'onClickResetCountDown'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClickResetCountDown takes no arguments, so the clicked view is not passed on.
        target.onClickResetCountDown();
      }
    });
  }

  @Override
  public void unbind() {
    CountSettingExActivity target = this.target;
    // The field is copied to a local and nulled before anything else, so a repeated unbind fails
    // at this check instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to views after unbinding.
    target.tipInput = null;
    target.endTimeInput = null;
    target.textRule = null;
    target.switchMotton = null;
    target._tipZhongKao = null;
    target._switchLockScreen = null;

    // Each anonymous listener captures the target, so removing the listeners breaks the link from
    // the buttons back to the activity.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
