/*
 * Gives typed access to twelve views of the goods_buy_tool layout, along with static ways to
 * inflate that layout or wrap a view already built from it. Each inflate or bind call that takes
 * no component passes DataBindingUtil's default component to the overload that does. That overload
 * hands this layout's resource id to ViewDataBinding and casts the returned binding to this type.
 * Subclasses supply the views through the protected constructor, which assigns each final field
 * once.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of goods_buy_tool that carry an id, one final field each.
 */
public abstract class GoodsBuyToolBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView btAdd;
    public final android.widget.TextView btBuy;
    public final android.widget.TextView btDec;
    public final android.widget.RelativeLayout buyNode;
    public final android.widget.EditText buyNum;
    public final android.widget.CheckBox cbDiKou;
    public final com.mimeza.gaokaocountdown.tags.TagFlowLayout idFlowlayout;
    public final android.widget.ImageView ivGoods;
    public final android.widget.TextView priseNow;
    public final android.widget.TextView selectNow;
    public final android.widget.TextView tvDiKou;
    public final android.widget.TextView tvYuanJia;
    /**
     * Views arrive in parameter-name order, not in the slot order of the layout. Several
     * parameters share a type, such as the eight TextViews, so swapping two of them in a subclass
     * still compiles but binds the wrong view.
     */
    protected GoodsBuyToolBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView btAdd
        , android.widget.TextView btBuy
        , android.widget.TextView btDec
        , android.widget.RelativeLayout buyNode
        , android.widget.EditText buyNum
        , android.widget.CheckBox cbDiKou
        , com.mimeza.gaokaocountdown.tags.TagFlowLayout idFlowlayout
        , android.widget.ImageView ivGoods
        , android.widget.TextView priseNow
        , android.widget.TextView selectNow
        , android.widget.TextView tvDiKou
        , android.widget.TextView tvYuanJia
    ) {
        // The base class gets the component, the root and the number of observable local fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btAdd = btAdd;
        this.btBuy = btBuy;
        this.btDec = btDec;
        this.buyNode = buyNode;
        this.buyNum = buyNum;
        this.cbDiKou = cbDiKou;
        this.idFlowlayout = idFlowlayout;
        this.ivGoods = ivGoods;
        this.priseNow = priseNow;
        this.selectNow = selectNow;
        this.tvDiKou = tvDiKou;
        this.tvYuanJia = tvYuanJia;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, a non-null root only
     * supplies layout parameters, as LayoutInflater does.
     */
    public static GoodsBuyToolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the root view gets no parent layout
     * parameters until it is added somewhere.
     */
    public static GoodsBuyToolBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsBuyToolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id passed here must match this class, because the result of inflateInternal
        // is cast straight to GoodsBuyToolBinding.
        return (GoodsBuyToolBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.goods_buy_tool, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static GoodsBuyToolBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (GoodsBuyToolBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.goods_buy_tool, null, false, bindingComponent);
    }
    /**
     * Wraps a view hierarchy that was already inflated from goods_buy_tool without going through
     * the inflate methods above.
     */
    public static GoodsBuyToolBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsBuyToolBinding bind(android.view.View view, Object bindingComponent) {
        // Calls ViewDataBinding's static bind, which finds the binding for this layout id; the
        // cast narrows the result to this type.
        return (GoodsBuyToolBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.goods_buy_tool);
    }
}
