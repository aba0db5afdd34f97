/*
 * Declares typed public references to four views of the activity_study_method_details layout, plus
 * static entry points that inflate that layout or attach to a view already inflated from it. The
 * overloads that take no component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads do the work through ViewDataBinding.
 */
package com.mimeza.gaokaocountdown.databinding;

public abstract class ActivityStudyMethodDetailsBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.RelativeLayout btLeft;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, and each view argument is stored
     * once in its final field.
     */
    protected ActivityStudyMethodDetailsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.RelativeLayout btLeft
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btLeft = btLeft;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * attachToRoot follows LayoutInflater: true adds the inflated tree to root, while false only
     * uses root for layout parameters.
     */
    public static ActivityStudyMethodDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    public static ActivityStudyMethodDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both deprecated inflate overloads cast what inflateInternal returns, which holds only
     * because this layout ID maps to a binding of this type.
     */
    @Deprecated
    public static ActivityStudyMethodDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityStudyMethodDetailsBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_method_details, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityStudyMethodDetailsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStudyMethodDetailsBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_method_details, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_study_method_details instead of inflating a new
     * tree.
     */
    public static ActivityStudyMethodDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudyMethodDetailsBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityStudyMethodDetailsBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_study_method_details);
    }
}
