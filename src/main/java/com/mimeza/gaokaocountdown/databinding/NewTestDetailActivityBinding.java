/*
 * Gives typed access to the views of the new_test_detail_activity layout through twenty-six public
 * final fields. These are set once by the protected constructor, which a data-binding subclass
 * calls with views taken from the inflated tree. The fields include two WebViews, two
 * RecyclerViews and llKong, which is typed only as View. The inflate overloads inflate this
 * layout, and bind wraps a view already inflated from it. Overloads without a component forward to
 * their deprecated twins with DataBindingUtil.getDefaultComponent().
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Abstract, so a subclass does the view lookup and rebinding while callers hold this type.
 */
public abstract class NewTestDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btFreeResult;

  @NonNull
  public final TextView btResult;

  @NonNull
  public final RelativeLayout btRight;

  @NonNull
  public final TextView btTest;

  @NonNull
  public final TextView btTestFree;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final TextView enbg;

  @NonNull
  public final TextView enbg1;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final TextView ivXindong;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llFloatBtn;

  @NonNull
  public final LinearLayout llFree;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llKong;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvTestContent;

  @NonNull
  public final TextView testPrice;

  @NonNull
  public final TextView title;

  /**
   * tvContent and tvContentFree are both WebViews, exposed directly for callers to load content
   * into.
   */
  @NonNull
  public final WebView tvContent;

  @NonNull
  public final WebView tvContentFree;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvXinDong;

  /**
   * The twenty-six views must arrive in exactly this parameter order. The subclass maps each one
   * from its own slot number, which follows a different order.
   */
  protected NewTestDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btBack, TextView btFreeResult, TextView btResult,
      RelativeLayout btRight, TextView btTest, TextView btTestFree, TextView btnBuy,
      TextView buyVip, TextView enbg, TextView enbg1, ImageView ivBG, TextView ivXindong,
      LinearLayout llBottom, LinearLayout llCost, LinearLayout llFloatBtn, LinearLayout llFree,
      View llKong, LinearLayout llLike, RecyclerView rvRecommend, RecyclerView rvTestContent,
      TextView testPrice, TextView title, WebView tvContent, WebView tvContentFree, TextView tvTip,
      TextView tvXinDong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btFreeResult = btFreeResult;
    this.btResult = btResult;
    this.btRight = btRight;
    this.btTest = btTest;
    this.btTestFree = btTestFree;
    this.btnBuy = btnBuy;
    this.buyVip = buyVip;
    this.enbg = enbg;
    this.enbg1 = enbg1;
    this.ivBG = ivBG;
    this.ivXindong = ivXindong;
    this.llBottom = llBottom;
    this.llCost = llCost;
    this.llFloatBtn = llFloatBtn;
    this.llFree = llFree;
    this.llKong = llKong;
    this.llLike = llLike;
    this.rvRecommend = rvRecommend;
    this.rvTestContent = rvTestContent;
    this.testPrice = testPrice;
    this.title = title;
    this.tvContent = tvContent;
    this.tvContentFree = tvContentFree;
    this.tvTip = tvTip;
    this.tvXinDong = tvXinDong;
  }

  @NonNull
  public static NewTestDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTestDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to new_test_detail_activity. attachToParent decides whether the new
    // root is added to parent.
    return ViewDataBinding.<NewTestDetailActivityBinding>inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_test_detail_activity, parent, attachToParent, component);
  }

  @NonNull
  public static NewTestDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this goes through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTestDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToParent false, so the
    // root is attached to nothing.
    return ViewDataBinding.<NewTestDetailActivityBinding>inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_test_detail_activity, null, false, component);
  }

  public static NewTestDetailActivityBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTestDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind producing the binding for the new_test_detail_activity
    // layout id.
    return (NewTestDetailActivityBinding)bind(component, view, com.mimeza.gaokaocountdown.R.layout.new_test_detail_activity);
  }
}
