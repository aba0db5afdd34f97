/*
 * Exposes three views of animal_wall_fragment as final fields: a RecyclerView, a
 * SmartRefreshLayout and a VideoView. inflate creates a new tree and bind wraps an existing one.
 * The data binding library returns the concrete subclass, and overloads without a component fill
 * in DataBindingUtil's default.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of animal_wall_fragment that carry an id, one final field each.
 */
public abstract class AnimalWallFragmentBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.VideoView videoView;
    /**
     * Assigns the views received from the subclass once, after super registers the root.
     */
    protected AnimalWallFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.videoView = videoView;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and may be null.
     */
    public static AnimalWallFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller must attach getRoot() itself, for example by
     * returning it from a fragment's onCreateView.
     */
    public static AnimalWallFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnimalWallFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AnimalWallFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.animal_wall_fragment, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static AnimalWallFragmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (AnimalWallFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.animal_wall_fragment, null, false, bindingComponent);
    }
    public static AnimalWallFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view should be the root of an animal_wall_fragment tree, because that layout id keys the
     * lookup.
     */
    @Deprecated
    public static AnimalWallFragmentBinding bind(android.view.View view, Object bindingComponent) {
        return (AnimalWallFragmentBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.animal_wall_fragment);
    }
}
