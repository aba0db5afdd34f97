/*
 * Exposes the four views of the activity_new_info layout as final fields and offers static ways to
 * get a binding for that layout. Each inflate and bind overload ends in a ViewDataBinding call
 * keyed by R.layout.activity_new_info, which picks the concrete subclass that fills the fields.
 * The overloads without a component argument first fetch DataBindingUtil's default component and
 * pass it on.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNewInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * Fields are set once here and never reassigned, so each handle points at the same view for the
   * life of the binding.
   */
  protected ActivityNewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, TextView btLeft, SmartRefreshLayout refreshLayout,
      RecyclerView rvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btLeft = btLeft;
    this.refreshLayout = refreshLayout;
    this.rvInfo = rvInfo;
  }

  /**
   * With attachToParent false, root only supplies layout parameters and the new view is returned
   * unattached.
   */
  @NonNull
  public static ActivityNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // The default component is null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewInfoBinding>inflateInternal(inflater, R.layout.activity_new_info, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewInfoBinding>inflateInternal(inflater, R.layout.activity_new_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_new_info instead of inflating a new one.
   */
  public static ActivityNewInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing an ActivityNewInfoBinding subclass.
    return (ActivityNewInfoBinding)bind(component, view, R.layout.activity_new_info);
  }
}
