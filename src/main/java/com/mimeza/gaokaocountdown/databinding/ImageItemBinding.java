/*
 * Holds the single ImageView with an id in image_item, ivShowSmall, and provides static inflate
 * and bind factories for that layout. The short forms supply DataBindingUtil's default component,
 * and the deprecated forms pass image_item's resource id to ViewDataBinding and cast the result to
 * this class.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of image_item that carry an id, one final field each.
 */
public abstract class ImageItemBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView ivShowSmall;
    /**
     * The subclass passes the view from its mapped slot; the base class receives the component,
     * the root and the local field count first.
     */
    protected ImageItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivShowSmall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShowSmall = ivShowSmall;
    }
    /**
     * When attachToRoot is true the new view is added to root; otherwise root only provides layout
     * parameters.
     */
    public static ImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while this layout id is the one the class belongs to.
        return (ImageItemBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.image_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ImageItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ImageItemBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.image_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from image_item, using the default component.
     */
    public static ImageItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageItemBinding bind(android.view.View view, Object bindingComponent) {
        return (ImageItemBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.image_item);
    }
}
