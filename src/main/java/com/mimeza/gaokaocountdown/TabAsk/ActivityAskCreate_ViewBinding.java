/*
 * Connects ActivityAskCreate's annotated fields and click handlers to the views of its layout,
 * which ButterKnife.bind(this) in onCreate relies on. The constructor looks up each view by id and
 * stores it in the activity's field. For views with a click handler, it attaches a
 * DebouncingOnClickListener that calls the matching activity method. Clickable views are also kept
 * in this object's own fields so unbind can detach their listeners. unbind may run only once; it
 * clears every activity field and listener.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityAskCreate_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ActivityAskCreate target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can remove its listener. They
   * are set in the constructor and nulled in unbind.
   */
  private View viewAskTypeNormalNode;

  private View viewBtBack;

  private View viewBtRight;

  private View viewBtIsPayAsk;

  private View viewBtPublic;

  private View viewBtNoPublic;

  private View viewBtAskType1;

  private View viewBtAskType2;

  private View viewBtAskType3;

  private View viewBtAskType4;

  private View viewBtAskType5;

  @UiThread
  public ActivityAskCreate_ViewBinding(ActivityAskCreate target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAskCreate_ViewBinding(final ActivityAskCreate target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when an id is absent from source or has the
    // wrong type, and the quoted text names the field or method in that error.
    target._edit_answer_replay = Utils.findRequiredViewAsType(source, R.id.edit_answer_replay, "field '_edit_answer_replay'", EditText.class);
    target._spinnerAskType = Utils.findRequiredViewAsType(source, R.id.spinnerAskType, "field '_spinnerAskType'", Spinner.class);
    target._askTeacherNode1 = Utils.findRequiredView(source, R.id.askTeacherNode1, "field '_askTeacherNode1'");
    target._checkIsPay = Utils.findRequiredViewAsType(source, R.id.checkIsPay, "field '_checkIsPay'", CheckBox.class);
    target._leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field '_leftNum'", TextView.class);
    // askTypeNormalNode is both a field and a click target. The same view is stored in the
    // activity and in viewAskTypeNormalNode, and tapping it calls getTeacherInfo.
    view = Utils.findRequiredView(source, R.id.askTypeNormalNode, "field '_askTypeNormalNode' and method 'getTeacherInfo'");
    target._askTypeNormalNode = view;
    viewAskTypeNormalNode = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores clicks arriving in rapid
    // succession; every handler in this class uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTeacherInfo();
      }
    });
    target._askTypePayNode = Utils.findRequiredView(source, R.id.askTypePayNode, "field '_askTypePayNode'");
    target._checkPublic = Utils.findRequiredViewAsType(source, R.id.checkPublic, "field '_checkPublic'", CheckBox.class);
    target._checkNoPublic = Utils.findRequiredViewAsType(source, R.id.checkNoPublic, "field '_checkNoPublic'", CheckBox.class);
    target._textRule = Utils.findRequiredViewAsType(source, R.id.textRule, "field '_textRule'", TextView.class);
    target._showPrice = Utils.findRequiredView(source, R.id.showPrice, "field '_showPrice'");
    target._showPriceT1 = Utils.findRequiredViewAsType(source, R.id.showPriceT1, "field '_showPriceT1'", TextView.class);
    target._showPriceT2 = Utils.findRequiredViewAsType(source, R.id.showPriceT2, "field '_showPriceT2'", TextView.class);
    target._tip = Utils.findRequiredViewAsType(source, R.id.tip, "field '_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onSubmit'");
    viewBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btIsPayAsk, "method 'btAakPay'");
    viewBtIsPayAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAakPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPublic, "method 'onPublic'");
    viewBtPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNoPublic, "method 'onNoPublic'");
    viewBtNoPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoPublic();
      }
    });
    // The five topic buttons pass the tapped view to onClickType, which reads its label. Each is
    // also added to _listBtAskType below, so the same Button objects serve both roles.
    view = Utils.findRequiredView(source, R.id.btAskType1, "method 'onClickType'");
    viewBtAskType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAskType2, "method 'onClickType'");
    viewBtAskType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAskType3, "method 'onClickType'");
    viewBtAskType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAskType4, "method 'onClickType'");
    viewBtAskType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAskType5, "method 'onClickType'");
    viewBtAskType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType(p0);
      }
    });
    // Both lists keep id order, pic1 to pic6 and btDel1 to btDel6, so index i of _imgArray pairs
    // with index i of _delArray when SignPic receives them.
    target._imgArray = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field '_imgArray'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field '_imgArray'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field '_imgArray'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic4, "field '_imgArray'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic5, "field '_imgArray'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic6, "field '_imgArray'", ImageView.class));
    target._delArray = Utils.listOf(
        Utils.findRequiredView(source, R.id.btDel1, "field '_delArray'"), 
        Utils.findRequiredView(source, R.id.btDel2, "field '_delArray'"), 
        Utils.findRequiredView(source, R.id.btDel3, "field '_delArray'"), 
        Utils.findRequiredView(source, R.id.btDel4, "field '_delArray'"), 
        Utils.findRequiredView(source, R.id.btDel5, "field '_delArray'"), 
        Utils.findRequiredView(source, R.id.btDel6, "field '_delArray'"));
    // The order btAskType1 to btAskType5 is the order onChoseType scans when marking the selected
    // topic.
    target._listBtAskType = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btAskType1, "field '_listBtAskType'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btAskType2, "field '_listBtAskType'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btAskType3, "field '_listBtAskType'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btAskType4, "field '_listBtAskType'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btAskType5, "field '_listBtAskType'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAskCreate target = this.target;
    // A second call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated call fails at the check above.
    this.target = null;

    // Nulling the activity's fields drops its view references, and any activity code that touches
    // them after unbind sees null.
    target._edit_answer_replay = null;
    target._spinnerAskType = null;
    target._askTeacherNode1 = null;
    target._checkIsPay = null;
    target._leftNum = null;
    target._askTypeNormalNode = null;
    target._askTypePayNode = null;
    target._checkPublic = null;
    target._checkNoPublic = null;
    target._textRule = null;
    target._showPrice = null;
    target._showPriceT1 = null;
    target._showPriceT2 = null;
    target._tip = null;
    target._imgArray = null;
    target._delArray = null;
    target._listBtAskType = null;

    // Listeners are removed from the kept views so those views no longer reference handler objects
    // that hold the activity.
    viewAskTypeNormalNode.setOnClickListener(null);
    viewAskTypeNormalNode = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
    viewBtIsPayAsk.setOnClickListener(null);
    viewBtIsPayAsk = null;
    viewBtPublic.setOnClickListener(null);
    viewBtPublic = null;
    viewBtNoPublic.setOnClickListener(null);
    viewBtNoPublic = null;
    viewBtAskType1.setOnClickListener(null);
    viewBtAskType1 = null;
    viewBtAskType2.setOnClickListener(null);
    viewBtAskType2 = null;
    viewBtAskType3.setOnClickListener(null);
    viewBtAskType3 = null;
    viewBtAskType4.setOnClickListener(null);
    viewBtAskType4 = null;
    viewBtAskType5.setOnClickListener(null);
    viewBtAskType5 = null;
  }
}
