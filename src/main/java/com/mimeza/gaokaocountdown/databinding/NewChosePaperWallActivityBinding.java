/*
 * Gives typed access to the nine id-bearing views of new_chose_paper_wall_activity, plus static
 * factories that inflate that layout or wrap a view already inflated from it. The constructor
 * stores each view in a final field once, and a subclass supplies the views in parameter order.
 * The component-free inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated forms. Those forms name R.layout.new_chose_paper_wall_activity and cast the result to
 * this type.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of new_chose_paper_wall_activity that carry an id, one final field each.
 */
public abstract class NewChosePaperWallActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.RelativeLayout btRight;
    public final android.widget.LinearLayout llTab1;
    public final android.widget.LinearLayout llTab2;
    /**
     * tab1 and tab2 are typed as plain View, so callers get no widget-specific methods on them
     * without a cast.
     */
    public final android.view.View tab1;
    public final android.view.View tab2;
    public final android.widget.TextView tvTab1;
    public final android.widget.TextView tvTab2;
    public final android.support.v4.view.ViewPager viewPager;
    protected NewChosePaperWallActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.RelativeLayout btRight
        , android.widget.LinearLayout llTab1
        , android.widget.LinearLayout llTab2
        , android.view.View tab1
        , android.view.View tab2
        , android.widget.TextView tvTab1
        , android.widget.TextView tvTab2
        , android.support.v4.view.ViewPager viewPager
    ) {
        // The base class takes the component, the root and the count of observed fields before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btRight = btRight;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.viewPager = viewPager;
    }
    /**
     * With attachToRoot true the new views are added to root; with false, root only supplies
     * layout parameters.
     */
    public static NewChosePaperWallActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Equivalent to inflating with a null parent and attachToRoot false.
     */
    public static NewChosePaperWallActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewChosePaperWallActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NewChosePaperWallActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_chose_paper_wall_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static NewChosePaperWallActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (NewChosePaperWallActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_chose_paper_wall_activity, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree of this layout instead of inflating a new one.
     */
    public static NewChosePaperWallActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewChosePaperWallActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (NewChosePaperWallActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.new_chose_paper_wall_activity);
    }
}
