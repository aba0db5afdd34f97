/*
 * Supplies typed handles to the id-carrying views of the shop_cart_tool layout, and static methods
 * that create or attach a binding. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads. Those pass
 * R.layout.shop_cart_tool to ViewDataBinding.inflateInternal or bind and cast the returned binding
 * to this type. ShopCartToolBindingImpl finds the views and passes them up through the protected
 * constructor, which only stores them.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of shop_cart_tool that carry an id, one final field each.
 */
public abstract class ShopCartToolBinding extends android.databinding.ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, so callers read the views as plain
     * fields.
     */
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etName;
    public final android.widget.EditText etTel;
    public final android.widget.TextView goodsNum;
    public final android.widget.TextView goodsPrice;
    public final android.widget.LinearLayout llContact;
    public final android.widget.EditText moreInfo;
    public final android.support.v7.widget.RecyclerView rvShopCart;
    public final android.widget.TextView toPayBill;
    /**
     * View parameters follow the alphabetical order of the field names, not their order in the
     * layout. A subclass must pass views in exactly this order, or same-typed views such as the
     * four EditTexts end up swapped with no error.
     */
    protected ShopCartToolBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etAddress
        , android.widget.EditText etName
        , android.widget.EditText etTel
        , android.widget.TextView goodsNum
        , android.widget.TextView goodsPrice
        , android.widget.LinearLayout llContact
        , android.widget.EditText moreInfo
        , android.support.v7.widget.RecyclerView rvShopCart
        , android.widget.TextView toPayBill
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etName = etName;
        this.etTel = etTel;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.llContact = llContact;
        this.moreInfo = moreInfo;
        this.rvShopCart = rvShopCart;
        this.toPayBill = toPayBill;
    }
    /**
     * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
     * layout parameters.
     */
    public static ShopCartToolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned root view is detached.
     */
    public static ShopCartToolBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopCartToolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ShopCartToolBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.shop_cart_tool, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the four-argument form with a null parent and no attaching.
     */
    @Deprecated
    public static ShopCartToolBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ShopCartToolBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.shop_cart_tool, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from shop_cart_tool instead of inflating a new one.
     */
    public static ShopCartToolBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopCartToolBinding bind(android.view.View view, Object bindingComponent) {
        return (ShopCartToolBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.shop_cart_tool);
    }
}
