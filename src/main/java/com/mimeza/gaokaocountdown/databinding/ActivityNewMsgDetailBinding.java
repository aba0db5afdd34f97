/*
 * Holds final references to the eighteen id-tagged views of the activity_new_msg_detail layout and
 * offers static inflate and bind entry points for it. Apart from btBack, llInfo, llwechatInfo and
 * llChatInfo, the fields come in pairs that share a type and differ by a 1 or 2 suffix, such as
 * tv1 and tv2 or refreshLayout and refreshLayout2. Every overload resolves to a ViewDataBinding
 * call keyed by R.layout.activity_new_msg_detail; those without a component argument supply
 * DataBindingUtil's default one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNewMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  /**
   * Typed as TextView, as is iv2; the casts in the implementation must match.
   */
  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final LinearLayout llChatInfo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llwechatInfo;

  @NonNull
  public final ImageView numbg1;

  @NonNull
  public final ImageView numbg2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout2;

  @NonNull
  public final RecyclerView rvInfoDetail;

  @NonNull
  public final RecyclerView rvInfoDetail2;

  /**
   * Typed as RelativeLayout, as is rvUnread2.
   */
  @NonNull
  public final RelativeLayout rvUnread;

  @NonNull
  public final RelativeLayout rvUnread2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView unReadInfo;

  @NonNull
  public final TextView unReadInfo2;

  /**
   * The eighteen view parameters follow alphabetical name order, not layout order; the
   * implementation must pass its slots in exactly this sequence, since many neighbours share a
   * type and a swap would still compile.
   */
  protected ActivityNewMsgDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btBack, TextView iv1, TextView iv2,
      LinearLayout llChatInfo, LinearLayout llInfo, LinearLayout llwechatInfo, ImageView numbg1,
      ImageView numbg2, SmartRefreshLayout refreshLayout, SmartRefreshLayout refreshLayout2,
      RecyclerView rvInfoDetail, RecyclerView rvInfoDetail2, RelativeLayout rvUnread,
      RelativeLayout rvUnread2, TextView tv1, TextView tv2, TextView unReadInfo,
      TextView unReadInfo2) {
    // The local field count is forwarded unchanged; it sizes the superclass's tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llChatInfo = llChatInfo;
    this.llInfo = llInfo;
    this.llwechatInfo = llwechatInfo;
    this.numbg1 = numbg1;
    this.numbg2 = numbg2;
    this.refreshLayout = refreshLayout;
    this.refreshLayout2 = refreshLayout2;
    this.rvInfoDetail = rvInfoDetail;
    this.rvInfoDetail2 = rvInfoDetail2;
    this.rvUnread = rvUnread;
    this.rvUnread2 = rvUnread2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.unReadInfo = unReadInfo;
    this.unReadInfo2 = unReadInfo2;
  }

  /**
   * With attachToParent false, root only lends layout parameters and the view comes back
   * unattached.
   */
  @NonNull
  public static ActivityNewMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMsgDetailBinding>inflateInternal(inflater, R.layout.activity_new_msg_detail, root, attachToParent, component);
  }

  /**
   * No parent, so the returned root view carries no container layout parameters.
   */
  @NonNull
  public static ActivityNewMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMsgDetailBinding>inflateInternal(inflater, R.layout.activity_new_msg_detail, null, false, component);
  }

  /**
   * Wraps an already inflated activity_new_msg_detail view rather than inflating one.
   */
  public static ActivityNewMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers the framework to an ActivityNewMsgDetailBinding subclass, which the
    // cast depends on.
    return (ActivityNewMsgDetailBinding)bind(component, view, R.layout.activity_new_msg_detail);
  }
}
