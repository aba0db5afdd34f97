/*
 * Exposes the three views of countdown_manager_activity that carry an id: a TextView, a
 * RelativeLayout and a RecyclerView. Static factories inflate that layout or bind a view already
 * inflated from it. The factories without a component argument add DataBindingUtil's default
 * component, and the deprecated overloads pass R.layout.countdown_manager_activity to
 * ViewDataBinding and cast the result.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of countdown_manager_activity that carry an id, one final field each.
 */
public abstract class CountdownManagerActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView addClassify;
    public final android.widget.RelativeLayout backHome;
    public final android.support.v7.widget.RecyclerView recyclerview3;
    /**
     * Parameters are in alphabetical field order, so addClassify comes first, before the other two
     * views.
     */
    protected CountdownManagerActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView addClassify
        , android.widget.RelativeLayout backHome
        , android.support.v7.widget.RecyclerView recyclerview3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addClassify = addClassify;
        this.backHome = backHome;
        this.recyclerview3 = recyclerview3;
    }
    /**
     * With attachToRoot false, root is only used for the layout parameters of the inflated view.
     */
    public static CountdownManagerActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, using the default component.
     */
    public static CountdownManagerActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CountdownManagerActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CountdownManagerActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.countdown_manager_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static CountdownManagerActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (CountdownManagerActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.countdown_manager_activity, null, false, bindingComponent);
    }
    /**
     * Binds an existing view from countdown_manager_activity with the default component.
     */
    public static CountdownManagerActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CountdownManagerActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (CountdownManagerActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.countdown_manager_activity);
    }
}
