package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds a MsgItem's fields to views inside its row and sends clicks on bt to onEnterDetail.
 */
public class ActivityMyMsg$MsgItem_ViewBinding implements Unbinder {
  private ActivityMyMsg.MsgItem target;

  private View btView;

  public ActivityMyMsg$MsgItem_ViewBinding(ActivityMyMsg.MsgItem target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, so every row layout must contain all seven ids.
    target._flagPic = Utils.findRequiredViewAsType(source, R.id.flagPic, "field '_flagPic'", ImageView.class);
    target._numbg1 = Utils.findRequiredView(source, R.id.numbg1, "field '_numbg1'");
    target._numbg2 = Utils.findRequiredView(source, R.id.numbg2, "field '_numbg2'");
    target._num = Utils.findRequiredViewAsType(source, R.id.num, "field '_num'", TextView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt, "field '_bt' and method 'onEnterDetail'");
    target._bt = view;
    btView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, so a double
    // tap opens one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterDetail();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMyMsg.MsgItem target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._flagPic = null;
    target._numbg1 = null;
    target._numbg2 = null;
    target._num = null;
    target._title = null;
    target._content = null;
    target._bt = null;

    // Removing the listener stops the row view from still referring to the item.
    btView.setOnClickListener(null);
    btView = null;
  }
}
