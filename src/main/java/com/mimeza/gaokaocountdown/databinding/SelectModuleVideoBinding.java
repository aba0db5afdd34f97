/*
 * Gives typed access to the views of the select_module_video layout through nine public final
 * fields, set once by the protected constructor with views taken from the inflated tree. The
 * fields include a RadioGroup with three RadioButtons, a RecyclerView and several clickable
 * layouts and text views. The inflate overloads inflate this layout, and bind wraps a view already
 * inflated from it. Overloads without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Abstract, so a subclass supplies the view lookup and rebinding logic while callers hold this
 * type.
 */
public abstract class SelectModuleVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backHome;

  @NonNull
  public final RelativeLayout btChangeEndTime;

  @NonNull
  public final TextView btnModifyClassify;

  /**
   * The group and its buttons are exposed separately, so callers can listen on the group or set a
   * button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbt1;

  @NonNull
  public final RadioButton rbt2;

  @NonNull
  public final RadioButton rbt3;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView sureSelect;

  /**
   * The nine views must arrive in this parameter order. _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected SelectModuleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backHome, RelativeLayout btChangeEndTime, TextView btnModifyClassify,
      RadioGroup radioGroup, RadioButton rbt1, RadioButton rbt2, RadioButton rbt3,
      RecyclerView rvImageList, TextView sureSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHome = backHome;
    this.btChangeEndTime = btChangeEndTime;
    this.btnModifyClassify = btnModifyClassify;
    this.radioGroup = radioGroup;
    this.rbt1 = rbt1;
    this.rbt2 = rbt2;
    this.rbt3 = rbt3;
    this.rvImageList = rvImageList;
    this.sureSelect = sureSelect;
  }

  @NonNull
  public static SelectModuleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectModuleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to select_module_video. attachToParent decides whether the root is
    // added to parent.
    return ViewDataBinding.<SelectModuleVideoBinding>inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.select_module_video, parent, attachToParent, component);
  }

  @NonNull
  public static SelectModuleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectModuleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false, so the root is
    // attached to nothing.
    return ViewDataBinding.<SelectModuleVideoBinding>inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.select_module_video, null, false, component);
  }

  public static SelectModuleVideoBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectModuleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind producing the binding for the select_module_video layout
    // id.
    return (SelectModuleVideoBinding)bind(component, view, com.mimeza.gaokaocountdown.R.layout.select_module_video);
  }
}
