/*
 * Gives typed, final access to the views of the activity_push layout and static entry points that
 * inflate or bind that layout. The views include six numbered RelativeLayout and ImageView groups
 * (btDel1 to btDel6 and pic1 to pic6), two EditText inputs, two TagFlowLayouts and a set of
 * TextViews and containers. Each inflate and bind overload ends in one ViewDataBinding call keyed
 * by R.layout.activity_push; the overloads lacking a component argument pass DataBindingUtil's
 * default component. A concrete subclass chosen by the framework supplies the views through the
 * protected constructor.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;
import com.gcssloop.widget.RCRelativeLayout;

/**
 * Handles for activity_push, 37 views in all. TagFlowLayout comes from the app's tags package and
 * RCRelativeLayout from an outside library, so both must be present for the casts to succeed.
 */
public abstract class ActivityPushBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  /**
   * btDel1 to btDel6 all share the RelativeLayout type and pic1 to pic6 all share ImageView, so
   * mixing up two numbers in the implementation would still compile.
   */
  @NonNull
  public final RelativeLayout btDel1;

  @NonNull
  public final RelativeLayout btDel2;

  @NonNull
  public final RelativeLayout btDel3;

  @NonNull
  public final RelativeLayout btDel4;

  @NonNull
  public final RelativeLayout btDel5;

  @NonNull
  public final RelativeLayout btDel6;

  /**
   * A TextView, while btBack and btRight are RelativeLayouts.
   */
  @NonNull
  public final TextView btLeft;

  /**
   * Typed as LinearLayout, unlike the other bt fields.
   */
  @NonNull
  public final LinearLayout btLocation;

  @NonNull
  public final RelativeLayout btRight;

  @NonNull
  public final EditText editAnswerReplay;

  @NonNull
  public final EditText editAnswerTitle;

  @NonNull
  public final ImageView ivPushAsk;

  @NonNull
  public final ImageView ivPushLife;

  @NonNull
  public final ImageView ivPushStudy;

  @NonNull
  public final LinearLayout llAskTitle;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llSelectView;

  @NonNull
  public final LinearLayout llShopAsk;

  @NonNull
  public final LinearLayout llShopLife;

  /**
   * Typed as RelativeLayout, though llShopAsk and llShopLife beside it are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llShopStudy;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final ImageView pic3;

  @NonNull
  public final ImageView pic4;

  @NonNull
  public final ImageView pic5;

  @NonNull
  public final ImageView pic6;

  @NonNull
  public final TextView textRule;

  @NonNull
  public final TextView textStudyRule;

  /**
   * tfFlowlayout and tfSelectFlowlayout have the same type, so swapping their slots in the
   * implementation would not fail a cast.
   */
  @NonNull
  public final TagFlowLayout tfFlowlayout;

  @NonNull
  public final TagFlowLayout tfSelectFlowlayout;

  /**
   * The only RCRelativeLayout handle in the layout.
   */
  @NonNull
  public final RCRelativeLayout toWriter;

  @NonNull
  public final TextView tvLocation;

  /**
   * tvShopPlay, tvShopTest and tvShopsushe are all TextViews, so their order in the constructor
   * must be kept exactly.
   */
  @NonNull
  public final TextView tvShopPlay;

  @NonNull
  public final TextView tvShopTest;

  @NonNull
  public final TextView tvShopsushe;

  /**
   * tvpoint has a lower-case letter after its prefix and so sorts after every tvS name, making it
   * the final constructor argument.
   */
  @NonNull
  public final TextView tvpoint;

  /**
   * The 37 views come after the local field count, in alphabetical field order. Renaming, adding
   * or removing an id in the layout changes this signature and every argument position after it.
   */
  protected ActivityPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, RelativeLayout btDel1, RelativeLayout btDel2, RelativeLayout btDel3,
      RelativeLayout btDel4, RelativeLayout btDel5, RelativeLayout btDel6, TextView btLeft,
      LinearLayout btLocation, RelativeLayout btRight, EditText editAnswerReplay,
      EditText editAnswerTitle, ImageView ivPushAsk, ImageView ivPushLife, ImageView ivPushStudy,
      LinearLayout llAskTitle, LinearLayout llPoint, LinearLayout llSelectView,
      LinearLayout llShopAsk, LinearLayout llShopLife, RelativeLayout llShopStudy, ImageView pic1,
      ImageView pic2, ImageView pic3, ImageView pic4, ImageView pic5, ImageView pic6,
      TextView textRule, TextView textStudyRule, TagFlowLayout tfFlowlayout,
      TagFlowLayout tfSelectFlowlayout, RCRelativeLayout toWriter, TextView tvLocation,
      TextView tvShopPlay, TextView tvShopTest, TextView tvShopsushe, TextView tvpoint) {
    // The local field count is forwarded unchanged to size the superclass's tracking of observable
    // fields; the view references below are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btDel1 = btDel1;
    this.btDel2 = btDel2;
    this.btDel3 = btDel3;
    this.btDel4 = btDel4;
    this.btDel5 = btDel5;
    this.btDel6 = btDel6;
    this.btLeft = btLeft;
    this.btLocation = btLocation;
    this.btRight = btRight;
    this.editAnswerReplay = editAnswerReplay;
    this.editAnswerTitle = editAnswerTitle;
    this.ivPushAsk = ivPushAsk;
    this.ivPushLife = ivPushLife;
    this.ivPushStudy = ivPushStudy;
    this.llAskTitle = llAskTitle;
    this.llPoint = llPoint;
    this.llSelectView = llSelectView;
    this.llShopAsk = llShopAsk;
    this.llShopLife = llShopLife;
    this.llShopStudy = llShopStudy;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.pic4 = pic4;
    this.pic5 = pic5;
    this.pic6 = pic6;
    this.textRule = textRule;
    this.textStudyRule = textStudyRule;
    this.tfFlowlayout = tfFlowlayout;
    this.tfSelectFlowlayout = tfSelectFlowlayout;
    this.toWriter = toWriter;
    this.tvLocation = tvLocation;
    this.tvShopPlay = tvShopPlay;
    this.tvShopTest = tvShopTest;
    this.tvShopsushe = tvShopsushe;
    this.tvpoint = tvpoint;
  }

  /**
   * With attachToParent false, root only supplies layout parameters and the view is returned
   * unattached; true also adds it to root.
   */
  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // Uses DataBindingUtil's default component, null unless one has been set through
    // setDefaultComponent.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushBinding>inflateInternal(inflater, R.layout.activity_push, root, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPushBinding>inflateInternal(inflater, R.layout.activity_push, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_push instead of creating one.
   */
  public static ActivityPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting an ActivityPushBinding subclass.
    return (ActivityPushBinding)bind(component, view, R.layout.activity_push);
  }
}
