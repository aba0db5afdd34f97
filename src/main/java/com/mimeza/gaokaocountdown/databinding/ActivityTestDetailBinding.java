/*
 * Exposes the six id-bearing views of the activity_test_detail layout as final fields: a back
 * container, two text buttons, a LinearLayout and two TextViews. inflate creates a fresh tree and
 * bind adopts an existing one. Both go through the data binding library, which returns the
 * concrete subclass. Overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_test_detail that carry an id, one final field each.
 */
public abstract class ActivityTestDetailBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView btnBuy;
    public final android.widget.TextView btnGoTest;
    public final android.widget.LinearLayout llToBuy;
    public final android.widget.TextView price;
    public final android.widget.TextView testTitle;
    /**
     * Fields are assigned only after super, and they never change, so each binding refers to one
     * fixed tree of views.
     */
    protected ActivityTestDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.TextView btnBuy
        , android.widget.TextView btnGoTest
        , android.widget.LinearLayout llToBuy
        , android.widget.TextView price
        , android.widget.TextView testTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btnBuy = btnBuy;
        this.btnGoTest = btnGoTest;
        this.llToBuy = llToBuy;
        this.price = price;
        this.testTitle = testTitle;
    }
    /**
     * With attachToRoot true the new views join root. Otherwise root, which may be null, only
     * supplies layout parameters.
     */
    public static ActivityTestDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses no parent, so getRoot() must be attached by the caller.
     */
    public static ActivityTestDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.inflateInternal with R.layout.activity_test_detail.
     */
    @Deprecated
    public static ActivityTestDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityTestDetailBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_test_detail, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityTestDetailBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTestDetailBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_test_detail, null, false, bindingComponent);
    }
    public static ActivityTestDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root view of an activity_test_detail tree, since the binding is looked up by
     * that layout id.
     */
    @Deprecated
    public static ActivityTestDetailBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityTestDetailBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_test_detail);
    }
}
