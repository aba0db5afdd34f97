/*
 * Gives typed handles to the four id-carrying views of shop_webview_activity and static factories
 * that create or attach a binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent and forward to the deprecated ones. Those pass
 * R.layout.shop_webview_activity to ViewDataBinding.inflateInternal or bind and cast the result.
 * ShopWebviewActivityBindingImpl finds the views and hands them to the protected constructor.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of shop_webview_activity that carry an id, one final field each.
 */
public abstract class ShopWebviewActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView addToCart;
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView title;
    public final android.webkit.WebView webView;
    /**
     * _localFieldCount is the number of observable fields the binding watches, and the subclass
     * passes 0. View parameters come in alphabetical order of field name, so a subclass must keep
     * that order.
     */
    protected ShopWebviewActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView addToCart
        , android.widget.RelativeLayout btBack
        , android.widget.TextView title
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCart = addToCart;
        this.btBack = btBack;
        this.title = title;
        this.webView = webView;
    }
    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only provides
     * layout parameters.
     */
    public static ShopWebviewActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopWebviewActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopWebviewActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ShopWebviewActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.shop_webview_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ShopWebviewActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ShopWebviewActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.shop_webview_activity, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from shop_webview_activity, using the default
     * component.
     */
    public static ShopWebviewActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopWebviewActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (ShopWebviewActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.shop_webview_activity);
    }
}
