/*
 * Gives typed access to the views of the fragment_study layout. The inflate and bind factories
 * hand R.layout.fragment_study to the data-binding library, which builds the concrete subclass and
 * passes the located views to the protected constructor to fill the public final fields. Overloads
 * without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentStudyBinding extends ViewDataBinding {
  /**
   * Parameters are in field-name order, banner through wantTouGao, and a subclass must pass its
   * views to match.
   */
  protected FragmentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RelativeLayout btBack, RelativeLayout btLeft, RelativeLayout earlydaka,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View tabCareerPlanning,
      View tabStudyGays, View tabStudyMethod, View tabStudyViews, RelativeLayout wantTouGao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btBack = btBack;
    this.btLeft = btLeft;
    this.earlydaka = earlydaka;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabCareerPlanning = tabCareerPlanning;
    this.tabStudyGays = tabStudyGays;
    this.tabStudyMethod = tabStudyMethod;
    this.tabStudyViews = tabStudyViews;
    this.wantTouGao = wantTouGao;
  }

  public final Banner banner;

  public final RelativeLayout btBack;

  public final RelativeLayout btLeft;

  public final RelativeLayout earlydaka;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The four tab fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  public final View tabCareerPlanning;

  public final View tabStudyGays;

  public final View tabStudyMethod;

  public final View tabStudyViews;

  public final RelativeLayout wantTouGao;

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static FragmentStudyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, R.layout.fragment_study, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element gets no parent-derived layout parameters.
   */
  public static FragmentStudyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, R.layout.fragment_study, null, false, component);
  }

  /**
   * Binds a view tree of this layout that already exists, using the default component.
   */
  public static FragmentStudyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (FragmentStudyBinding)bind(component, view, R.layout.fragment_study);
  }
}
