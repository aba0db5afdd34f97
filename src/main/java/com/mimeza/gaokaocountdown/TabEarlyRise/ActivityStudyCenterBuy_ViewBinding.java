/*
 * Binds ActivityStudyCenterBuy's fields and click handlers: the constructor finds each bound view
 * in the source view and attaches a DebouncingOnClickListener to each of six clickable views, and
 * unbind undoes all of it. The one-argument constructor uses the window's decor view as the
 * source, so it must run after setContentView. Each clicked view is kept in its own field so
 * unbind can detach its listener, and unbind may run only once.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.gongwen.marqueen.SimpleMarqueeView;

/**
 * Holds the target until unbind; a null target means the bindings were already cleared.
 */
public class ActivityStudyCenterBuy_ViewBinding implements Unbinder {
  private ActivityStudyCenterBuy target;

  private View rlType3View;
  private View btBuyByVipView;
  private View btLearnView;
  private View btBuyView;
  private View btBackView;
  private View btMoreView;

  public ActivityStudyCenterBuy_ViewBinding(ActivityStudyCenterBuy target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityStudyCenterBuy_ViewBinding(final ActivityStudyCenterBuy target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given field description when the id is absent or the
    // view has another type.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._buyer = Utils.findRequiredViewAsType(source, R.id.buyer, "field '_buyer'", SimpleMarqueeView.class);
    target._lessonTitle = Utils.findRequiredViewAsType(source, R.id.lessonTitle, "field '_lessonTitle'", TextView.class);
    target._lessonTip = Utils.findRequiredViewAsType(source, R.id.lessonTip, "field '_lessonTip'", TextView.class);
    target._buyNum = Utils.findRequiredViewAsType(source, R.id.buyNum, "field '_buyNum'", TextView.class);
    target._lessonIntroduce = Utils.findRequiredViewAsType(source, R.id.lessonIntroduce, "field '_lessonIntroduce'", TextView.class);
    target._jieSaoTitle = Utils.findRequiredViewAsType(source, R.id.jieSaoTitle, "field '_jieSaoTitle'", TextView.class);
    target._unBuyNode = Utils.findRequiredView(source, R.id.unBuyNode, "field '_unBuyNode'");
    target._price = Utils.findRequiredViewAsType(source, R.id.price, "field '_price'", TextView.class);
    target._priceType3 = Utils.findRequiredViewAsType(source, R.id.priceType3, "field '_priceType3'", TextView.class);
    target._rlType2 = Utils.findRequiredViewAsType(source, R.id.rlType2, "field '_rlType2'", RelativeLayout.class);
    // rlType3 is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rlType3, "field '_rlType3' and method 'onBuyTools'");
    target._rlType3 = Utils.castView(view, R.id.rlType3, "field '_rlType3'", RelativeLayout.class);
    rlType3View = view;
    // The debouncing listener ignores further clicks until the main loop re-enables it, so a quick
    // double tap calls onBuyTools once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTools();
      }
    });
    target._needPoint = Utils.findRequiredViewAsType(source, R.id.needPoint, "field '_needPoint'", TextView.class);
    // _btBuyByVip is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btBuyByVip, "field '_btBuyByVip' and method 'onBuyByVip'");
    target._btBuyByVip = view;
    btBuyByVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyByVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLearn, "field '_btLearn' and method 'onLearn'");
    target._btLearn = Utils.castView(view, R.id.btLearn, "field '_btLearn'", TextView.class);
    btLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearn();
      }
    });
    target._webView = Utils.findRequiredViewAsType(source, R.id.webView, "field '_webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btBuy, "field '_btBuy' and method 'onBuy'");
    target._btBuy = view;
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    // btBack and btMore have no field on the target; only their click listeners are bound and
    // tracked.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore, "method 'onAllPingJia'");
    btMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllPingJia();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityStudyCenterBuy target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the old view hierarchy.
    target._title = null;
    target._buyer = null;
    target._lessonTitle = null;
    target._lessonTip = null;
    target._buyNum = null;
    target._lessonIntroduce = null;
    target._jieSaoTitle = null;
    target._unBuyNode = null;
    target._price = null;
    target._priceType3 = null;
    target._rlType2 = null;
    target._rlType3 = null;
    target._needPoint = null;
    target._btBuyByVip = null;
    target._btLearn = null;
    target._webView = null;
    target._btBuy = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    rlType3View.setOnClickListener(null);
    rlType3View = null;
    btBuyByVipView.setOnClickListener(null);
    btBuyByVipView = null;
    btLearnView.setOnClickListener(null);
    btLearnView = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btMoreView.setOnClickListener(null);
    btMoreView = null;
  }
}
