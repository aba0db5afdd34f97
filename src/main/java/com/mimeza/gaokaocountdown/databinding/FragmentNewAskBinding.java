/*
 * Gives typed access to the views of the fragment_new_ask layout. The static inflate and bind
 * factories pass R.layout.fragment_new_ask to the data-binding library, which creates the concrete
 * subclass and hands the located views to the protected constructor, one per public final field.
 * Overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewAskBinding extends ViewDataBinding {
  /**
   * Parameters are in field-name order, btPush through txtSearch, and a subclass must pass its
   * views in that order.
   */
  protected FragmentNewAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btPush, RelativeLayout btSearchAsk, LinearLayout childClass,
      SmartRefreshLayout refreshLayout, RecyclerView rvAsk, RecyclerView rvMethod,
      RelativeLayout showAll, TagFlowLayout tfFlowlayout, TextView tvChild1, TextView tvChild2,
      TextView tvChild3, TextView tvChild4, TextView txtSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPush = btPush;
    this.btSearchAsk = btSearchAsk;
    this.childClass = childClass;
    this.refreshLayout = refreshLayout;
    this.rvAsk = rvAsk;
    this.rvMethod = rvMethod;
    this.showAll = showAll;
    this.tfFlowlayout = tfFlowlayout;
    this.tvChild1 = tvChild1;
    this.tvChild2 = tvChild2;
    this.tvChild3 = tvChild3;
    this.tvChild4 = tvChild4;
    this.txtSearch = txtSearch;
  }

  public final LinearLayout btPush;

  public final RelativeLayout btSearchAsk;

  public final LinearLayout childClass;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvAsk;

  public final RecyclerView rvMethod;

  public final RelativeLayout showAll;

  /**
   * TagFlowLayout is the app's own class from its tags package, not a platform widget.
   */
  public final TagFlowLayout tfFlowlayout;

  public final TextView tvChild1;

  public final TextView tvChild2;

  public final TextView tvChild3;

  public final TextView tvChild4;

  public final TextView txtSearch;

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static FragmentNewAskBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAskBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentNewAskBinding>inflateInternal(inflater, R.layout.fragment_new_ask, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element gets no parent-derived layout parameters.
   */
  public static FragmentNewAskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAskBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentNewAskBinding>inflateInternal(inflater, R.layout.fragment_new_ask, null, false, component);
  }

  /**
   * Binds a view tree of this layout that already exists instead of inflating one, using the
   * default component.
   */
  public static FragmentNewAskBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAskBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding chosen by the layout id, hence the cast.
    return (FragmentNewAskBinding)bind(component, view, R.layout.fragment_new_ask);
  }
}
