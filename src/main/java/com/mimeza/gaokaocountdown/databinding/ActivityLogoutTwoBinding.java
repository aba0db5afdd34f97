/*
 * Declares the eight id-bearing views of activity_logout_two as public final fields, along with
 * the factory methods that produce its binding. A subclass supplies the views through the
 * protected constructor. Every public inflate and bind overload reaches the library through
 * inflateInternal or bind with the activity_logout_two resource id, adding the default component
 * when the caller gives none.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_logout_two that carry an id, one final field each.
 */
public abstract class ActivityLogoutTwoBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView btCancel;
    public final android.widget.RelativeLayout btRight;
    public final android.widget.TextView btSure;
    public final android.widget.EditText edit;
    public final android.widget.ImageView image;
    public final android.widget.TextView nickName;
    public final android.widget.TextView tipText;
    /**
     * Parameters follow field-name order. btBack and btRight are both RelativeLayouts, and
     * btCancel, btSure, nickName and tipText are all TextViews, so positions, not types, keep them
     * apart.
     */
    protected ActivityLogoutTwoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.TextView btCancel
        , android.widget.RelativeLayout btRight
        , android.widget.TextView btSure
        , android.widget.EditText edit
        , android.widget.ImageView image
        , android.widget.TextView nickName
        , android.widget.TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btCancel = btCancel;
        this.btRight = btRight;
        this.btSure = btSure;
        this.edit = edit;
        this.image = image;
        this.nickName = nickName;
        this.tipText = tipText;
    }
    /**
     * Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static ActivityLogoutTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLogoutTwoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogoutTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast to this type relies on the layout id here staying activity_logout_two.
        return (ActivityLogoutTwoBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_logout_two, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityLogoutTwoBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityLogoutTwoBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_logout_two, null, false, bindingComponent);
    }
    /**
     * Takes a view already inflated from activity_logout_two and binds it with the default
     * component.
     */
    public static ActivityLogoutTwoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogoutTwoBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityLogoutTwoBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_logout_two);
    }
}
