/*
 * Gives typed entry points for the activity_dynamic layout: a caller either inflates it fresh or
 * binds a view already inflated from it. Every path ends in the library's inflateInternal or bind,
 * called with this layout's resource id. The overloads that take no component only add the
 * library's default component before delegating.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_dynamic that carry an id, one final field each.
 */
public abstract class ActivityDynamicBinding extends android.databinding.ViewDataBinding {
    /**
     * Passes the component, root and observed-field count straight to the base class; this layout
     * exposes no view fields, so nothing else is stored.
     */
    protected ActivityDynamicBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static ActivityDynamicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDynamicBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDynamicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to this type, so the layout id passed here must stay
        // activity_dynamic.
        return (ActivityDynamicBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_dynamic, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityDynamicBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityDynamicBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_dynamic, null, false, bindingComponent);
    }
    public static ActivityDynamicBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDynamicBinding bind(android.view.View view, Object bindingComponent) {
        // The view should be a root inflated from activity_dynamic; the layout id passed on tells
        // the library which binding to build.
        return (ActivityDynamicBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_dynamic);
    }
}
