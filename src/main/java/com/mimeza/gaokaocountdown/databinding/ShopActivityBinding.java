/*
 * Gives typed access to the 32 id-bearing views of shop_activity, plus static factories that
 * inflate that layout or bind a view already inflated from it. The constructor receives every view
 * positionally after the component, root and observed-field count, and assigns each to a final
 * field once. ShopActivityBindingImpl supplies the views, reading its mapBindings array in this
 * parameter order rather than slot order. The component-free inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated forms, which name R.layout.shop_activity
 * and cast the result.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of shop_activity that carry an id, one final field each.
 */
public abstract class ShopActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * The only field typed from com.youth.banner; ShopActivityBindingImpl fills it from slot 3.
     */
    public final com.youth.banner.Banner banner;
    public final android.widget.RelativeLayout btBack;
    /**
     * btMore2 and btMore3 are TextViews from slots 22 and 25, each placed just before good2 and
     * good3 at slots 23 and 26.
     */
    public final android.widget.TextView btMore2;
    public final android.widget.TextView btMore3;
    public final android.widget.RelativeLayout btRight;
    public final android.widget.LinearLayout good2;
    public final android.widget.LinearLayout good3;
    /**
     * goodsNum and goodsPrice are TextViews from slots 28 and 29, right after openShopCart at slot
     * 27.
     */
    public final android.widget.TextView goodsNum;
    public final android.widget.TextView goodsPrice;
    /**
     * ivShopAll through ivShopsushe are five ImageViews, filled by the impl from slots 5, 14, 8,
     * 11 and 17. Each is the middle view of its three-slot group.
     */
    public final android.widget.ImageView ivShopAll;
    public final android.widget.ImageView ivShopPlay;
    public final android.widget.ImageView ivShopStudy;
    public final android.widget.ImageView ivShopTest;
    public final android.widget.ImageView ivShopsushe;
    public final android.widget.LinearLayout llContact;
    public final android.widget.LinearLayout llCourse;
    /**
     * llShopAll through llShopsushe come from slots 4, 13, 7, 10 and 16; each opens a group that
     * is followed by its image and text views.
     */
    public final android.widget.LinearLayout llShopAll;
    public final android.widget.LinearLayout llShopPlay;
    public final android.widget.LinearLayout llShopStudy;
    public final android.widget.LinearLayout llShopTest;
    public final android.widget.LinearLayout llShopsushe;
    public final android.widget.TextView noGoodText;
    public final android.widget.LinearLayout node3;
    public final android.widget.RelativeLayout openShopCart;
    /**
     * Filled from slot 19, directly before rvShopList at slot 20 in the impl's table.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView rvShopList;
    public final android.widget.TextView toPayBill;
    /**
     * tvShopAll through tvShopsushe take slots 6, 15, 9, 12 and 18, the last slot of each group.
     */
    public final android.widget.TextView tvShopAll;
    public final android.widget.TextView tvShopPlay;
    public final android.widget.TextView tvShopStudy;
    public final android.widget.TextView tvShopTest;
    public final android.widget.TextView tvShopsushe;
    /**
     * Thirty-two view parameters follow the three base arguments. A subclass must pass them in
     * exactly this order, because swapping neighbours of the same type, such as btMore2 and
     * btMore3, would compile and bind the wrong view.
     */
    protected ShopActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.RelativeLayout btBack
        , android.widget.TextView btMore2
        , android.widget.TextView btMore3
        , android.widget.RelativeLayout btRight
        , android.widget.LinearLayout good2
        , android.widget.LinearLayout good3
        , android.widget.TextView goodsNum
        , android.widget.TextView goodsPrice
        , android.widget.ImageView ivShopAll
        , android.widget.ImageView ivShopPlay
        , android.widget.ImageView ivShopStudy
        , android.widget.ImageView ivShopTest
        , android.widget.ImageView ivShopsushe
        , android.widget.LinearLayout llContact
        , android.widget.LinearLayout llCourse
        , android.widget.LinearLayout llShopAll
        , android.widget.LinearLayout llShopPlay
        , android.widget.LinearLayout llShopStudy
        , android.widget.LinearLayout llShopTest
        , android.widget.LinearLayout llShopsushe
        , android.widget.TextView noGoodText
        , android.widget.LinearLayout node3
        , android.widget.RelativeLayout openShopCart
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.support.v7.widget.RecyclerView rvShopList
        , android.widget.TextView toPayBill
        , android.widget.TextView tvShopAll
        , android.widget.TextView tvShopPlay
        , android.widget.TextView tvShopStudy
        , android.widget.TextView tvShopTest
        , android.widget.TextView tvShopsushe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btBack = btBack;
        this.btMore2 = btMore2;
        this.btMore3 = btMore3;
        this.btRight = btRight;
        this.good2 = good2;
        this.good3 = good3;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.ivShopAll = ivShopAll;
        this.ivShopPlay = ivShopPlay;
        this.ivShopStudy = ivShopStudy;
        this.ivShopTest = ivShopTest;
        this.ivShopsushe = ivShopsushe;
        this.llContact = llContact;
        this.llCourse = llCourse;
        this.llShopAll = llShopAll;
        this.llShopPlay = llShopPlay;
        this.llShopStudy = llShopStudy;
        this.llShopTest = llShopTest;
        this.llShopsushe = llShopsushe;
        this.noGoodText = noGoodText;
        this.node3 = node3;
        this.openShopCart = openShopCart;
        this.refreshLayout = refreshLayout;
        this.rvShopList = rvShopList;
        this.toPayBill = toPayBill;
        this.tvShopAll = tvShopAll;
        this.tvShopPlay = tvShopPlay;
        this.tvShopStudy = tvShopStudy;
        this.tvShopTest = tvShopTest;
        this.tvShopsushe = tvShopsushe;
    }
    /**
     * With attachToRoot true the views are added to root; with false, root only supplies layout
     * parameters.
     */
    public static ShopActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result has no parent, because the two-argument deprecated form passes null and false.
     */
    public static ShopActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ShopActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.shop_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ShopActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ShopActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.shop_activity, null, false, bindingComponent);
    }
    /**
     * Wraps an existing shop_activity view tree rather than inflating one.
     */
    public static ShopActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (ShopActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.shop_activity);
    }
}
