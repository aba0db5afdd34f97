/*
 * Gives typed access to the views of the new_test_activity layout. Sixteen public final fields,
 * one for each view with an id, are set once by the protected constructor, and a data-binding
 * subclass calls that constructor with views taken from the inflated tree. The static inflate
 * overloads inflate that layout and return its binding. The bind overloads wrap a view that was
 * already inflated from it. Each overload without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil.getDefaultComponent().
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so a subclass supplies the view lookup and the rebind logic while callers hold this
 * type.
 */
public abstract class NewTestActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final RelativeLayout btRight;

  @NonNull
  public final TextView btnToLast;

  @NonNull
  public final CardView cvShow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RelativeLayout rvTestBag;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final CardView testBag;

  @NonNull
  public final TextView testFinish;

  @NonNull
  public final TextView testFree;

  @NonNull
  public final LinearLayout testPrice;

  @NonNull
  public final TextView testTip;

  @NonNull
  public final TextView testTitle;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. Views must arrive in this parameter order,
   * which is not the order of their slots in the subclass's id table.
   */
  protected NewTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, RelativeLayout btRight, TextView btnToLast, CardView cvShow,
      ImageView ivClose, ImageView ivIcon, SmartRefreshLayout refreshLayout, RecyclerView rvChild,
      RelativeLayout rvTestBag, RecyclerView rvTitle, CardView testBag, TextView testFinish,
      TextView testFree, LinearLayout testPrice, TextView testTip, TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btRight = btRight;
    this.btnToLast = btnToLast;
    this.cvShow = cvShow;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.refreshLayout = refreshLayout;
    this.rvChild = rvChild;
    this.rvTestBag = rvTestBag;
    this.rvTitle = rvTitle;
    this.testBag = testBag;
    this.testFinish = testFinish;
    this.testFree = testFree;
    this.testPrice = testPrice;
    this.testTip = testTip;
    this.testTitle = testTitle;
  }

  @NonNull
  public static NewTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to new_test_activity. Whether the inflated root is added to parent is
    // decided by attachToParent.
    return ViewDataBinding.<NewTestActivityBinding>inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_test_activity, parent, attachToParent, component);
  }

  @NonNull
  public static NewTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so it goes through the two-argument form rather than the three-argument
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false, so the returned
    // root belongs to no view group.
    return ViewDataBinding.<NewTestActivityBinding>inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_test_activity, null, false, component);
  }

  public static NewTestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building the binding for the new_test_activity layout id
    // passed here.
    return (NewTestActivityBinding)bind(component, view, com.mimeza.gaokaocountdown.R.layout.new_test_activity);
  }
}
