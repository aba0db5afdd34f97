/*
 * Gives typed access to the views of the fragment_me_new layout. The static inflate and bind
 * factories pass that layout id to the data-binding library, which builds a concrete subclass and
 * hands the views it finds to the protected constructor, where each one is stored in a public
 * final field. Callers then read these fields to set up the screen; nothing here sets text or
 * listeners. Every overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so a default component installed before the first call
 * applies to all of them.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.newHome.NewMyInfoHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMeNewBinding extends ViewDataBinding {
  /**
   * Parameters are sorted by field name, with capitals before lower case (goodMotto comes before
   * gooddaKa), not by position in the layout, so a subclass must pass each view in exactly this
   * order. _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentMeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewMyInfoHead btLogin, View commentLine, View daKaLine, TextView goodComment,
      TextView goodMotto, TextView gooddaKa, TextView guanzhuTask, LinearLayout llComment,
      LinearLayout llMotto, LinearLayout llSetting, LinearLayout lldaKa, View mottoLine,
      TextView pointNumOld, LinearLayout pointPart, SmartRefreshLayout refreshLayout,
      TextView shareTask, TextView studyFriendTask, RelativeLayout tabBalance, ImageView tabBuyVip,
      LinearLayout tabCalender, LinearLayout tabGoal, LinearLayout tabGrade, LinearLayout tabHelp,
      RelativeLayout tabPoint, LinearLayout tabPush, LinearLayout tabSchool, LinearLayout tabShop,
      LinearLayout tabTest, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tvAreaNum, TextView tvAreaText, TextView tvPointText) {
    // Java runs the super call first, so the base records the root view and component before any
    // field here is assigned; the final fields are set only once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.commentLine = commentLine;
    this.daKaLine = daKaLine;
    this.goodComment = goodComment;
    this.goodMotto = goodMotto;
    this.gooddaKa = gooddaKa;
    this.guanzhuTask = guanzhuTask;
    this.llComment = llComment;
    this.llMotto = llMotto;
    this.llSetting = llSetting;
    this.lldaKa = lldaKa;
    this.mottoLine = mottoLine;
    this.pointNumOld = pointNumOld;
    this.pointPart = pointPart;
    this.refreshLayout = refreshLayout;
    this.shareTask = shareTask;
    this.studyFriendTask = studyFriendTask;
    this.tabBalance = tabBalance;
    this.tabBuyVip = tabBuyVip;
    this.tabCalender = tabCalender;
    this.tabGoal = tabGoal;
    this.tabGrade = tabGrade;
    this.tabHelp = tabHelp;
    this.tabPoint = tabPoint;
    this.tabPush = tabPush;
    this.tabSchool = tabSchool;
    this.tabShop = tabShop;
    this.tabTest = tabTest;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvAreaNum = tvAreaNum;
    this.tvAreaText = tvAreaText;
    this.tvPointText = tvPointText;
  }

  /**
   * Typed as the app's own NewMyInfoHead class rather than a platform widget.
   */
  public final NewMyInfoHead btLogin;

  public final View commentLine;

  public final View daKaLine;

  public final TextView goodComment;

  public final TextView goodMotto;

  public final TextView gooddaKa;

  public final TextView guanzhuTask;

  public final LinearLayout llComment;

  public final LinearLayout llMotto;

  public final LinearLayout llSetting;

  public final LinearLayout lldaKa;

  public final View mottoLine;

  public final TextView pointNumOld;

  public final LinearLayout pointPart;

  public final SmartRefreshLayout refreshLayout;

  public final TextView shareTask;

  public final TextView studyFriendTask;

  public final RelativeLayout tabBalance;

  /**
   * Unlike the other tab fields, which are LinearLayout or RelativeLayout, this one is an
   * ImageView, so it has no child views.
   */
  public final ImageView tabBuyVip;

  public final LinearLayout tabCalender;

  public final LinearLayout tabGoal;

  public final LinearLayout tabGrade;

  public final LinearLayout tabHelp;

  public final RelativeLayout tabPoint;

  public final LinearLayout tabPush;

  public final LinearLayout tabSchool;

  public final LinearLayout tabShop;

  public final LinearLayout tabTest;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tv5;

  public final TextView tv6;

  public final TextView tvAreaNum;

  public final TextView tvAreaText;

  public final TextView tvPointText;

  /**
   * Uses the default component. When attachToRoot is true the inflated tree is added to root;
   * otherwise root only supplies layout parameters for the tree's root element.
   */
  public static FragmentMeNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_me_new and returns the binding the library created
   * for that layout, typed as this class.
   */
  @Deprecated
  public static FragmentMeNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element gets no parent-derived layout parameters until it
   * is added to a container.
   */
  public static FragmentMeNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeNewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, null, false, component);
  }

  /**
   * Wraps a view tree of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentMeNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeNewBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding chosen by the layout id, so the result is
    // cast to this type.
    return (FragmentMeNewBinding)bind(component, view, R.layout.fragment_me_new);
  }
}
