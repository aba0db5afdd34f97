/*
 * Exposes three views of ge_yan_tool, two TextViews and a RecyclerView, and provides static
 * inflate and bind factories for that layout. The shorter factories add DataBindingUtil's default
 * component. The deprecated overloads pass R.layout.ge_yan_tool to ViewDataBinding and cast the
 * result to this type.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of ge_yan_tool that carry an id, one final field each.
 */
public abstract class GeYanToolBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView btCancel;
    public final android.widget.TextView btSure;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Alphabetical parameter order: btCancel, btSure, then recyclerView.
     */
    protected GeYanToolBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView btCancel
        , android.widget.TextView btSure
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.recyclerView = recyclerView;
    }
    /**
     * With attachToRoot false, root only provides layout parameters for the inflated view.
     */
    public static GeYanToolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflate using the default component. The caller must place the result.
     */
    public static GeYanToolBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GeYanToolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (GeYanToolBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.ge_yan_tool, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static GeYanToolBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (GeYanToolBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.ge_yan_tool, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated ge_yan_tool view with the default component.
     */
    public static GeYanToolBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GeYanToolBinding bind(android.view.View view, Object bindingComponent) {
        return (GeYanToolBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.ge_yan_tool);
    }
}
