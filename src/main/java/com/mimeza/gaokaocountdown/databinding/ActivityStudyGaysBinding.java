/*
 * Exposes the five id-bearing views of activity_study_gays, among them a Banner, a
 * SimpleMarqueeView and a RecyclerView, plus the factories that turn the layout into a binding.
 * The public overloads add the library's default component. The deprecated ones pass the
 * activity_study_gays resource id to inflateInternal or bind and cast the result to this type.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_study_gays that carry an id, one final field each.
 */
public abstract class ActivityStudyGaysBinding extends android.databinding.ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView btCreateAsk;
    public final com.gongwen.marqueen.SimpleMarqueeView marqueeView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Views arrive in field-name order: banner, btBack, btCreateAsk, marqueeView, recyclerView.
     * Each argument must be the view with that id, because the subclass picks them from mapped
     * slots.
     */
    protected ActivityStudyGaysBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.RelativeLayout btBack
        , android.widget.TextView btCreateAsk
        , com.gongwen.marqueen.SimpleMarqueeView marqueeView
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btBack = btBack;
        this.btCreateAsk = btCreateAsk;
        this.marqueeView = marqueeView;
        this.recyclerView = recyclerView;
    }
    /**
     * When attachToRoot is false, root lends only layout parameters, as in LayoutInflater.inflate.
     */
    public static ActivityStudyGaysBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudyGaysBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudyGaysBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityStudyGaysBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_gays, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityStudyGaysBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStudyGaysBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_gays, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_study_gays, using the default component.
     */
    public static ActivityStudyGaysBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudyGaysBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityStudyGaysBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_study_gays);
    }
}
