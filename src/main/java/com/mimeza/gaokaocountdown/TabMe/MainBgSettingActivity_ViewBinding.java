/*
 * Connects MainBgSettingActivity's five buttons to its single onViewClicked handler, which
 * switches on the clicked view's id. Each button is kept in a field so that unbind can remove its
 * listener. There are no view fields to fill, so unbind only clears listeners and the target.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class MainBgSettingActivity_ViewBinding implements Unbinder {
  private MainBgSettingActivity target;

  private View view2131296393;

  private View view2131296394;

  private View view2131296537;

  private View view2131296446;

  private View view2131296536;

  public MainBgSettingActivity_ViewBinding(MainBgSettingActivity target) {
    // The window's decor view is used as the search root, so the ids are looked up across the
    // whole activity layout; this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainBgSettingActivity_ViewBinding(final MainBgSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing. The listener debounces
    // clicks, so rapid taps do not open several screens or dialogs.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBgSetting, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTakePhoto, "method 'onViewClicked'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFromPhone, "method 'onViewClicked'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSwitchDefault, "method 'onViewClicked'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This version checks and clears the field directly, because no target fields need nulling
    // afterwards; only the listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}
