/*
 * Exposes two views of the activity_test_me layout, a back container and a support-library
 * RecyclerView, as final fields. inflate creates a new tree from the layout, and bind wraps an
 * existing one. Both obtain the concrete subclass from the data binding library, and the short
 * overloads supply DataBindingUtil's default component.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_test_me that carry an id, one final field each.
 */
public abstract class ActivityTestMeBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.support.v7.widget.RecyclerView rvCePin;
    /**
     * Stores the two views handed over by the subclass after super has registered the root with
     * ViewDataBinding.
     */
    protected ActivityTestMeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.support.v7.widget.RecyclerView rvCePin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.rvCePin = rvCePin;
    }
    /**
     * Root may be null when attachToRoot is false, because it then only supplies layout
     * parameters.
     */
    public static ActivityTestMeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Has no parent, so the caller must place getRoot() in the view hierarchy.
     */
    public static ActivityTestMeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestMeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityTestMeBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_test_me, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityTestMeBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTestMeBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_test_me, null, false, bindingComponent);
    }
    public static ActivityTestMeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of an activity_test_me tree, because that layout id keys
     * the lookup.
     */
    @Deprecated
    public static ActivityTestMeBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityTestMeBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_test_me);
    }
}
