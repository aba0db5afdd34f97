/*
 * Exposes fifteen views of new_buy_vip_activity as typed final fields, among them three
 * ImageViews, four LinearLayouts, seven TextViews and a WebView. It also offers static factories
 * to inflate the layout or wrap a view already built from it. Calls without a component pass
 * DataBindingUtil's default one to the deprecated overloads, which give this layout's resource id
 * to ViewDataBinding and cast the returned binding to this type. The protected constructor assigns
 * every field exactly once.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of new_buy_vip_activity that carry an id, one final field each.
 */
public abstract class NewBuyVipActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView bijiben;
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView btBuyVip;
    public final android.widget.ImageView checkbox1;
    public final android.widget.ImageView checkbox2;
    public final android.widget.ImageView checkbox3;
    public final android.widget.LinearLayout ll1;
    public final android.widget.LinearLayout ll2;
    public final android.widget.LinearLayout ll3;
    public final android.widget.LinearLayout llView;
    public final android.widget.TextView rili;
    public final android.widget.TextView text1;
    public final android.widget.TextView text2;
    public final android.widget.TextView text3;
    public final android.webkit.WebView webView;
    /**
     * Arguments are matched by position in name order. Many share a type, such as checkbox1 to
     * checkbox3, ll1 to ll3 and text1 to text3, so a caller that swaps two of them still compiles
     * but binds the wrong views.
     */
    protected NewBuyVipActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView bijiben
        , android.widget.RelativeLayout btBack
        , android.widget.TextView btBuyVip
        , android.widget.ImageView checkbox1
        , android.widget.ImageView checkbox2
        , android.widget.ImageView checkbox3
        , android.widget.LinearLayout ll1
        , android.widget.LinearLayout ll2
        , android.widget.LinearLayout ll3
        , android.widget.LinearLayout llView
        , android.widget.TextView rili
        , android.widget.TextView text1
        , android.widget.TextView text2
        , android.widget.TextView text3
        , android.webkit.WebView webView
    ) {
        // ViewDataBinding receives the component, the root and the observable local field count
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bijiben = bijiben;
        this.btBack = btBack;
        this.btBuyVip = btBuyVip;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.llView = llView;
        this.rili = rili;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.webView = webView;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is added to it.
     */
    public static NewBuyVipActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses no parent and the default component.
     */
    public static NewBuyVipActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewBuyVipActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The returned binding is cast to NewBuyVipActivityBinding, so this layout id must be the
        // one this class belongs to.
        return (NewBuyVipActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_buy_vip_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static NewBuyVipActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (NewBuyVipActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_buy_vip_activity, null, false, bindingComponent);
    }
    /**
     * For a view hierarchy inflated from new_buy_vip_activity outside these factories.
     */
    public static NewBuyVipActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewBuyVipActivityBinding bind(android.view.View view, Object bindingComponent) {
        // Resolves to ViewDataBinding's static bind, which builds the binding registered for this
        // layout id.
        return (NewBuyVipActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.new_buy_vip_activity);
    }
}
