/*
 * Connects WidgetSettingActivity to its layout. It looks up required views, stores two of them in
 * the activity's fields, and gives seven buttons a debouncing listener that forwards to
 * onViewClicked. It keeps its own reference to each clickable view so unbind can detach the
 * listeners later. Binding happens in the constructor, and unbind may run only once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class WidgetSettingActivity_ViewBinding implements Unbinder {
  private WidgetSettingActivity target;

  private View viewBack;

  private View viewFontColor;

  private View viewTakePhoto;

  private View viewFromPhone;

  private View viewSwitchDefault;

  private View viewMainBgSetting;

  private View viewSetDeskTeach;

  /**
   * The one-argument form binds against the window's decor view, so the activity's content view
   * must already be set.
   */
  public WidgetSettingActivity_ViewBinding(WidgetSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WidgetSettingActivity_ViewBinding(final WidgetSettingActivity target, View source) {
    this.target = target;

    View view;
    // When an id is absent from the layout, findRequiredView throws IllegalStateException with the
    // description string in its message, so a missing view fails at bind time rather than on
    // click.
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switchDefault, "field 'switchDefault'", Switch.class);
    // btSetDeskTeach is both a field and a click target, so this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btSetDeskTeach, "field 'btSetDeskTeach' and method 'onViewClicked'");
    target.btSetDeskTeach = Utils.castView(view, R.id.btSetDeskTeach, "field 'btSetDeskTeach'", TextView.class);
    viewSetDeskTeach = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFontColor, "method 'onViewClicked'");
    viewFontColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTakePhoto, "method 'onViewClicked'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFromPhone, "method 'onViewClicked'");
    viewFromPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSwitchDefault, "method 'onViewClicked'");
    viewSwitchDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMainBgSetting, "method 'onViewClicked'");
    viewMainBgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WidgetSettingActivity target = this.target;
    // A second unbind throws; target is cleared first, so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchDefault = null;
    target.btSetDeskTeach = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    viewSetDeskTeach.setOnClickListener(null);
    viewSetDeskTeach = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFontColor.setOnClickListener(null);
    viewFontColor = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewFromPhone.setOnClickListener(null);
    viewFromPhone = null;
    viewSwitchDefault.setOnClickListener(null);
    viewSwitchDefault = null;
    viewMainBgSetting.setOnClickListener(null);
    viewMainBgSetting = null;
  }
}
