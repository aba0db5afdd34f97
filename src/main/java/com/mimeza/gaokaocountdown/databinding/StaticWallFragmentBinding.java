/*
 * Provides typed handles to the two id-carrying views of static_wall_fragment and static factories
 * that inflate the layout or bind an existing view. Calls without a component fetch
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads. Those pass
 * R.layout.static_wall_fragment to ViewDataBinding.inflateInternal or bind and cast the result.
 * StaticWallFragmentBindingImpl locates both views and passes them to the protected constructor.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of static_wall_fragment that carry an id, one final field each.
 */
public abstract class StaticWallFragmentBinding extends android.databinding.ViewDataBinding {
    /**
     * Both fields are final and set once by the constructor. refreshLayout is a SmartRefreshLayout
     * from the com.scwang library, not a platform view.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Parameter order is recyclerView then refreshLayout, alphabetical by field name; the subclass
     * must match it.
     */
    protected StaticWallFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * attachToRoot true adds the inflated tree to root; false uses root only for layout
     * parameters.
     */
    public static StaticWallFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StaticWallFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StaticWallFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (StaticWallFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.static_wall_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes a null parent and false, so the returned view is not attached anywhere.
     */
    @Deprecated
    public static StaticWallFragmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (StaticWallFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.static_wall_fragment, null, false, bindingComponent);
    }
    public static StaticWallFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StaticWallFragmentBinding bind(android.view.View view, Object bindingComponent) {
        return (StaticWallFragmentBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.static_wall_fragment);
    }
}
