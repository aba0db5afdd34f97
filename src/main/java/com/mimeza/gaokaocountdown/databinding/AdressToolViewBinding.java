/*
 * Exposes the five id-bearing views of adress_tool_view as final fields: four EditTexts and a
 * TextView. inflate creates the tree from the layout, and bind wraps an existing one. In both
 * cases the data binding library returns the concrete subclass, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of adress_tool_view that carry an id, one final field each.
 */
public abstract class AdressToolViewBinding extends android.databinding.ViewDataBinding {
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etName;
    public final android.widget.EditText etTel;
    public final android.widget.EditText moreInfo;
    public final android.widget.TextView sure;
    /**
     * Parameters arrive in field order, sorted by name. Each one is stored once after super.
     */
    protected AdressToolViewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etAddress
        , android.widget.EditText etName
        , android.widget.EditText etTel
        , android.widget.EditText moreInfo
        , android.widget.TextView sure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etName = etName;
        this.etTel = etTel;
        this.moreInfo = moreInfo;
        this.sure = sure;
    }
    /**
     * With attachToRoot false, root only gives layout parameters and may be null.
     */
    public static AdressToolViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so attaching getRoot() is left to the caller.
     */
    public static AdressToolViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.inflateInternal with R.layout.adress_tool_view.
     */
    @Deprecated
    public static AdressToolViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AdressToolViewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.adress_tool_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static AdressToolViewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (AdressToolViewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.adress_tool_view, null, false, bindingComponent);
    }
    public static AdressToolViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root of an adress_tool_view tree, because the lookup is keyed by that layout id.
     */
    @Deprecated
    public static AdressToolViewBinding bind(android.view.View view, Object bindingComponent) {
        return (AdressToolViewBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.adress_tool_view);
    }
}
