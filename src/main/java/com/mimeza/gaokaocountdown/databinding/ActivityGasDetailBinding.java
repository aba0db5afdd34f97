/*
 * Exposes the twelve id-bearing views of activity_gas_detail as public final fields and offers the
 * usual ways to get a binding for that layout. The constructor only stores the views it is handed,
 * so the subclass decides which mapped slot feeds each field. The overloads without a component
 * add the library's default component and fall through to the deprecated forms. Those call
 * inflateInternal or bind with the activity_gas_detail resource id and cast the result.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_gas_detail that carry an id, one final field each.
 */
public abstract class ActivityGasDetailBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.LinearLayout btnZan;
    public final android.widget.ImageView headImage;
    public final android.widget.TextView headName;
    public final android.widget.TextView headTime;
    public final android.widget.ImageView ivZan;
    public final android.widget.TextView likeNum;
    public final android.widget.LinearLayout llComment;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout shareViews;
    public final android.widget.TextView title;
    public final android.webkit.WebView webView;
    /**
     * Parameters arrive in field-name order, not slot order. Several share a type, for example
     * four TextViews, so a subclass that swaps two of them still compiles but fills the wrong
     * fields; position alone keeps them apart.
     */
    protected ActivityGasDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.LinearLayout btnZan
        , android.widget.ImageView headImage
        , android.widget.TextView headName
        , android.widget.TextView headTime
        , android.widget.ImageView ivZan
        , android.widget.TextView likeNum
        , android.widget.LinearLayout llComment
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout shareViews
        , android.widget.TextView title
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btnZan = btnZan;
        this.headImage = headImage;
        this.headName = headName;
        this.headTime = headTime;
        this.ivZan = ivZan;
        this.likeNum = likeNum;
        this.llComment = llComment;
        this.recyclerView = recyclerView;
        this.shareViews = shareViews;
        this.title = title;
        this.webView = webView;
    }
    /**
     * root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is true the
     * tree is added to root, and when it is false root only supplies layout parameters.
     */
    public static ActivityGasDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching the tree.
     */
    public static ActivityGasDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGasDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityGasDetailBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_gas_detail, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityGasDetailBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityGasDetailBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_gas_detail, null, false, bindingComponent);
    }
    /**
     * The view should be a root inflated from activity_gas_detail; the layout id passed on selects
     * which binding the library builds.
     */
    public static ActivityGasDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGasDetailBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityGasDetailBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_gas_detail);
    }
}
