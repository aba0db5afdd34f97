/*
 * Gives typed access to the four id-bearing views of activity_logout_one and to the ways of
 * creating a binding for it. The overloads without a component fill in the library's default and
 * defer to the deprecated forms. Those name the activity_logout_one resource id and cast whatever
 * the library returns.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_logout_one that carry an id, one final field each.
 */
public abstract class ActivityLogoutOneBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView btCancel;
    public final android.widget.TextView btSure;
    public final android.widget.TextView tipText;
    /**
     * Views come in field-name order. btCancel, btSure and tipText are all TextViews, so the
     * subclass must order them by id, not by type.
     */
    protected ActivityLogoutOneBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.TextView btCancel
        , android.widget.TextView btSure
        , android.widget.TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.tipText = tipText;
    }
    /**
     * When attachToRoot is false and root is non-null, the tree is inflated with root's layout
     * parameters but left detached, as in LayoutInflater.inflate.
     */
    public static ActivityLogoutOneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLogoutOneBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogoutOneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityLogoutOneBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_logout_one, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityLogoutOneBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityLogoutOneBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_logout_one, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an activity_logout_one layout, and binds it using the default
     * component.
     */
    public static ActivityLogoutOneBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogoutOneBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityLogoutOneBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_logout_one);
    }
}
