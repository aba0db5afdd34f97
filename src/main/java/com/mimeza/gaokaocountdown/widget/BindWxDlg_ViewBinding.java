/*
 * Connects BindWxDlg to its layout by finding the inputNick EditText and the btSave view under a
 * source view, and forwarding btSave clicks, debounced, to onViewClicked. unbind detaches the
 * listener and clears the references, and may run only once.
 */
package com.mimeza.gaokaocountdown.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class BindWxDlg_ViewBinding implements Unbinder {
  private BindWxDlg target;

  private View btSaveView;

  public BindWxDlg_ViewBinding(BindWxDlg target) {
    // With only the dialog given, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public BindWxDlg_ViewBinding(final BindWxDlg target, View source) {
    this.target = target;

    target.inputNick = Utils.findRequiredViewAsType(source, R.id.inputNick, "field 'inputNick'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btSave, "method 'onViewClicked'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindWxDlg target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNick = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
