/*
 * Connects StudyCenterBuyTool to its layout: every annotated field is looked up by id in the
 * source view and checked for type. btDec, btAdd, btBuy and btSure get click listeners that call
 * dec, add, buy and sure. ButterKnife.bind(this) in init() creates this class, so the fields are
 * filled before the rest of init() uses them. unbind() clears all fields, removes the four click
 * listeners, and may be called only once.
 */
package com.mimeza.gaokaocountdown.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;

/**
 * Holds the target and the four clickable views, so unbind() can remove their listeners.
 */
public class StudyCenterBuyTool_ViewBinding implements Unbinder {
  private StudyCenterBuyTool target;

  private View btDecView;
  private View btAddView;
  private View btBuyView;
  private View btSureView;

  /**
   * The widget is its own layout root, so it serves as both target and source.
   */
  public StudyCenterBuyTool_ViewBinding(StudyCenterBuyTool target) {
    this(target, target);
  }

  public StudyCenterBuyTool_ViewBinding(final StudyCenterBuyTool target, View source) {
    this.target = target;

    View view;
    // The text argument appears only in the exception thrown when a required id is missing from
    // the layout.
    target._buyNode = Utils.findRequiredView(source, R.id.buyNode, "field '_buyNode'");
    target._buyNum = Utils.findRequiredViewAsType(source, R.id.buyNum, "field '_buyNum'", EditText.class);
    // The view is stored both in the field and in btDecView, so unbind() can still detach the
    // listener after it nulls the field.
    view = Utils.findRequiredView(source, R.id.btDec, "field '_btDec' and method 'dec'");
    target._btDec = view;
    btDecView = view;
    // DebouncingOnClickListener drops a second click that comes before the first finishes
    // dispatching, so a double tap does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dec();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAdd, "field '_btAdd' and method 'add'");
    target._btAdd = view;
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", EditText.class);
    target._tel = Utils.findRequiredViewAsType(source, R.id.tel, "field '_tel'", EditText.class);
    target._address = Utils.findRequiredViewAsType(source, R.id.address, "field '_address'", EditText.class);
    target._moreInfo = Utils.findRequiredViewAsType(source, R.id.moreInfo, "field '_moreInfo'", EditText.class);
    target._dhlNode = Utils.findRequiredView(source, R.id.dhlNode, "field '_dhlNode'");
    target._dhl = Utils.findRequiredViewAsType(source, R.id.dhl, "field '_dhl'", EditText.class);
    // buy() runs from this listener, so only taps on btBuy start the payment.
    view = Utils.findRequiredView(source, R.id.btBuy, "field '_btBuy' and method 'buy'");
    target._btBuy = view;
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    target._goodSelect = Utils.findRequiredViewAsType(source, R.id.goodSelect, "field '_goodSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btSure, "field '_btSure' and method 'sure'");
    target._btSure = view;
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.cbDiKou = Utils.findRequiredViewAsType(source, R.id.cbDiKou, "field 'cbDiKou'", CheckBox.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.selectNow = Utils.findRequiredViewAsType(source, R.id.selectNow, "field 'selectNow'", TextView.class);
    // The field name differs from the layout id: oldPrice is the view with id tvYuanJia.
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.tvYuanJia, "field 'oldPrice'", TextView.class);
    target.tvKuCun = Utils.findRequiredViewAsType(source, R.id.tvKuCun, "field 'tvKuCun'", TextView.class);
    target.priseNow = Utils.findRequiredViewAsType(source, R.id.priseNow, "field 'priseNow'", TextView.class);
    target.tvDiKou = Utils.findRequiredViewAsType(source, R.id.tvDiKou, "field 'tvDiKou'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyCenterBuyTool target = this.target;
    // target is nulled right after this check, so a second unbind() fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._buyNode = null;
    target._buyNum = null;
    target._btDec = null;
    target._btAdd = null;
    target._name = null;
    target._tel = null;
    target._address = null;
    target._moreInfo = null;
    target._dhlNode = null;
    target._dhl = null;
    target._btBuy = null;
    target._goodSelect = null;
    target._btSure = null;
    target.id_flowlayout = null;
    target.cbDiKou = null;
    target.ivGoods = null;
    target.selectNow = null;
    target.oldPrice = null;
    target.tvKuCun = null;
    target.priseNow = null;
    target.tvDiKou = null;

    // Listeners are removed before the references drop, so a held view can no longer call into the
    // widget.
    btDecView.setOnClickListener(null);
    btDecView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
