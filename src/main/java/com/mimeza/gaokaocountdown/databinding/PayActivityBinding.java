/*
 * Gives typed access to the views of the pay_activity layout through twelve public final fields.
 * These are set once by the protected constructor, which a data-binding subclass calls with views
 * taken from the inflated tree. Seven of them, line4, line5 and type1 to type5, are typed only as
 * View. The inflate overloads inflate this layout, and bind wraps an existing view from it.
 * Overloads without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent().
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Abstract, so a subclass handles the view lookup and rebinding while callers hold this type.
 */
public abstract class PayActivityBinding extends ViewDataBinding {
  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final RelativeLayout payNodeZfb;

  @NonNull
  public final TextView point;

  @NonNull
  public final RelativeLayout rlT4;

  @NonNull
  public final RelativeLayout rlT5;

  /**
   * type1 to type5 are plain Views, so callers get only View methods on them without a cast.
   */
  @NonNull
  public final View type1;

  @NonNull
  public final View type2;

  @NonNull
  public final View type3;

  @NonNull
  public final View type4;

  @NonNull
  public final View type5;

  @NonNull
  public final TextView yue;

  /**
   * The twelve views must arrive in this parameter order. The subclass takes each one from its own
   * slot, in a different order.
   */
  protected PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line4, View line5, RelativeLayout payNodeZfb, TextView point, RelativeLayout rlT4,
      RelativeLayout rlT5, View type1, View type2, View type3, View type4, View type5,
      TextView yue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line4 = line4;
    this.line5 = line5;
    this.payNodeZfb = payNodeZfb;
    this.point = point;
    this.rlT4 = rlT4;
    this.rlT5 = rlT5;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.type5 = type5;
    this.yue = yue;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to pay_activity. attachToParent decides whether the root is added to
    // parent.
    return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.pay_activity, parent, attachToParent, component);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false, so the root is
    // attached to no view group.
    return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.pay_activity, null, false, component);
  }

  public static PayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building the binding for the pay_activity layout id.
    return (PayActivityBinding)bind(component, view, com.mimeza.gaokaocountdown.R.layout.pay_activity);
  }
}
