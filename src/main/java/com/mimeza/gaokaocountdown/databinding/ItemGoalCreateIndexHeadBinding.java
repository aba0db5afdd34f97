/*
 * Exposes the three views with ids in item_goal_create_index_head, a Banner and two TextViews, as
 * final fields, and offers static factories for inflating or binding that layout. The short
 * factories fill in DataBindingUtil's default component and delegate to the deprecated ones. Those
 * pass this layout's resource id to ViewDataBinding and cast the binding it returns to this class.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of item_goal_create_index_head that carry an id, one final field each.
 */
public abstract class ItemGoalCreateIndexHeadBinding extends android.databinding.ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final android.widget.TextView showText;
    public final android.widget.TextView textTip;
    /**
     * Both TextView parameters share a type, so a subclass that swaps showText and textTip still
     * compiles; each must come from its own mapped slot.
     */
    protected ItemGoalCreateIndexHeadBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.TextView showText
        , android.widget.TextView textTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.showText = showText;
        this.textTip = textTip;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters to the inflated view.
     */
    public static ItemGoalCreateIndexHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGoalCreateIndexHeadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoalCreateIndexHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast depends on this layout id belonging to this class.
        return (ItemGoalCreateIndexHeadBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.item_goal_create_index_head, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ItemGoalCreateIndexHeadBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ItemGoalCreateIndexHeadBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.item_goal_create_index_head, null, false, bindingComponent);
    }
    /**
     * Binds a view hierarchy already inflated from item_goal_create_index_head.
     */
    public static ItemGoalCreateIndexHeadBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoalCreateIndexHeadBinding bind(android.view.View view, Object bindingComponent) {
        // Resolves to ViewDataBinding's static bind with the layout id.
        return (ItemGoalCreateIndexHeadBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.item_goal_create_index_head);
    }
}
