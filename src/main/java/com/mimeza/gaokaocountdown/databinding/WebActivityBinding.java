/*
 * Declares typed handles to the twelve id-carrying views of web_activity and static factories that
 * create or attach a binding. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated twin. The twin passes
 * R.layout.web_activity to ViewDataBinding.inflateInternal or bind and casts the result to this
 * type. WebActivityBindingImpl locates every view and hands them to the protected constructor,
 * which only stores them.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of web_activity that carry an id, one final field each.
 */
public abstract class WebActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor. Several are TextViews or
     * LinearLayouts, so the type alone does not tell them apart.
     */
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView btClose;
    public final android.widget.TextView btLike;
    public final android.widget.TextView btSend;
    public final android.widget.TextView btShare;
    public final android.widget.EditText content;
    public final android.widget.LinearLayout inputNode;
    public final android.widget.LinearLayout llPurchase;
    public final android.widget.LinearLayout talkNode;
    public final android.widget.TextView title;
    public final android.webkit.WebView webView;
    public final android.widget.TextView write;
    /**
     * View parameters follow the alphabetical order of field names, not the layout order. For
     * example, btClose is second here though the subclass reads it from slot 12. Same-typed
     * parameters swapped by a subclass would compile and bind the wrong views.
     */
    protected WebActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.TextView btClose
        , android.widget.TextView btLike
        , android.widget.TextView btSend
        , android.widget.TextView btShare
        , android.widget.EditText content
        , android.widget.LinearLayout inputNode
        , android.widget.LinearLayout llPurchase
        , android.widget.LinearLayout talkNode
        , android.widget.TextView title
        , android.webkit.WebView webView
        , android.widget.TextView write
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btClose = btClose;
        this.btLike = btLike;
        this.btSend = btSend;
        this.btShare = btShare;
        this.content = content;
        this.inputNode = inputNode;
        this.llPurchase = llPurchase;
        this.talkNode = talkNode;
        this.title = title;
        this.webView = webView;
        this.write = write;
    }
    /**
     * attachToRoot true adds the inflated tree to root; false uses root only for layout
     * parameters.
     */
    public static WebActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WebActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (WebActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.web_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes a null parent and false, so the inflated view stays detached.
     */
    @Deprecated
    public static WebActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (WebActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.web_activity, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from web_activity, using the default
     * component.
     */
    public static WebActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (WebActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.web_activity);
    }
}
