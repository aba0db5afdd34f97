/*
 * Declares the typed view handles of the home fragment layout and the static ways to obtain them.
 * inflate builds a new view tree from the layout resource, while bind wraps a tree that already
 * exists. Both paths end in the base class, which creates the concrete subclass whose constructor
 * fills the six final fields. The overloads without a component pass DataBindingUtil's default
 * component; the forms that take a component are deprecated.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NewHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BGABanner banner;
    @NonNull
    public final RelativeLayout btRight;
    @NonNull
    public final LinearLayout btToOld;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvInfo;
    @NonNull
    public final TextView time;

    /**
     * Subclasses pass in the views they located by id. Each view is stored once and never
     * reassigned, so the same view objects are returned for the binding's lifetime.
     */
    protected NewHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BGABanner banner
        , RelativeLayout btRight
        , LinearLayout btToOld
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvInfo
        , TextView time
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btRight = btRight;
        this.btToOld = btToOld;
        this.refreshLayout = refreshLayout;
        this.rvInfo = rvInfo;
        this.time = time;
    }
    @NonNull
    public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the returned view
        // is not added to it.
        return (NewHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_home_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root comes back detached and the caller must add it
        // to a parent.
        return (NewHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_home_fragment, null, false, component);
    }
    @NonNull
    public static NewHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of new_home_fragment, because the base class picks
        // the binding type from that layout id.
        return (NewHomeFragmentBinding)bind(component, view, R.layout.new_home_fragment);
    }
}
