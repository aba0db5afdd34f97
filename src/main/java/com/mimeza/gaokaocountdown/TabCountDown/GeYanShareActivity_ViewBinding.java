/*
 * Binds the share activity's layout into its fields and routes all eight clickable views to the
 * single `onViewClicked` method, which branches on the view id. The one-argument constructor uses
 * the window's decor view as the lookup root, so it needs `setContentView` to have run first.
 * `unbind` nulls the fields and removes every listener, and it throws if called twice.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class GeYanShareActivity_ViewBinding implements Unbinder {
  private GeYanShareActivity target;

  /**
   * These references exist only so `unbind` can detach the listeners.
   */
  private View bgView;

  private View btBackView;

  private View btRightView;

  private View btShareType1View;

  private View btShareType2View;

  private View btShareType3View;

  private View btShareType4View;

  private View btDownLoadView;

  /**
   * Looks views up from the decor view, which holds the content set by `setContentView`.
   */
  public GeYanShareActivity_ViewBinding(GeYanShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeYanShareActivity_ViewBinding(final GeYanShareActivity target, View source) {
    this.target = target;

    View view;
    // `bg` is both a field and a click target, so a single lookup is cast for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
    target.bg = Utils.castView(view, R.id.bg, "field 'bg'", ImageView.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so `onViewClicked` can choose its branch with `getId()`.
        target.onViewClicked(p0);
      }
    });
    // These views are found and cast to their widget types, but get no listener.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.shareNode = Utils.findRequiredViewAsType(source, R.id.shareNode, "field 'shareNode'", RelativeLayout.class);
    target.unshareNode = Utils.findRequiredViewAsType(source, R.id.unshareNode, "field 'unshareNode'", LinearLayout.class);
    target.shareAll = Utils.findRequiredViewAsType(source, R.id.shareAll, "field 'shareAll'", LinearLayout.class);
    // The back, right, four share and download buttons get only a listener; the activity has no
    // fields for them.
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
    view = Utils.findRequiredView(source, R.id.btShareType1, "method 'onViewClicked'");
    btShareType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShareType2, "method 'onViewClicked'");
    btShareType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShareType3, "method 'onViewClicked'");
    btShareType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShareType4, "method 'onViewClicked'");
    btShareType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDownLoad, "method 'onViewClicked'");
    btDownLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeYanShareActivity target = this.target;
    // A repeated `unbind` fails here, before touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view hierarchy after unbinding.
    target.bg = null;
    target.content = null;
    target.name = null;
    target.shareNode = null;
    target.unshareNode = null;
    target.shareAll = null;

    // Each listener captures the activity, so clearing them stops the views from keeping it
    // reachable.
    bgView.setOnClickListener(null);
    bgView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    btShareType1View.setOnClickListener(null);
    btShareType1View = null;
    btShareType2View.setOnClickListener(null);
    btShareType2View = null;
    btShareType3View.setOnClickListener(null);
    btShareType3View = null;
    btShareType4View.setOnClickListener(null);
    btShareType4View = null;
    btDownLoadView.setOnClickListener(null);
    btDownLoadView = null;
  }
}
