/*
 * Exposes the one id-carrying view of user_tag_view, a RecyclerView, along with static factories
 * that inflate the layout or bind an existing view. The short overloads supply
 * DataBindingUtil.getDefaultComponent and forward to the deprecated ones. Those pass
 * R.layout.user_tag_view to ViewDataBinding.inflateInternal or bind and cast the result to this
 * type. UserTagViewBindingImpl finds the view and passes it to the protected constructor.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of user_tag_view that carry an id, one final field each.
 */
public abstract class UserTagViewBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.RecyclerView rvUserTag;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of watched observable fields; the
     * subclass passes 0.
     */
    protected UserTagViewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvUserTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUserTag = rvUserTag;
    }
    /**
     * When attachToRoot is true, the new tree is added to root; otherwise root only shapes its
     * layout parameters.
     */
    public static UserTagViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserTagViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserTagViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (UserTagViewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.user_tag_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static UserTagViewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (UserTagViewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.user_tag_view, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from user_tag_view, using the default component.
     */
    public static UserTagViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserTagViewBinding bind(android.view.View view, Object bindingComponent) {
        return (UserTagViewBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.user_tag_view);
    }
}
