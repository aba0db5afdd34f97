/*
 * Gives typed access to eleven views of the activity_study_views layout: two RelativeLayouts, a
 * RecyclerView, a SmartRefreshLayout and seven TextViews. The inflate and bind helpers produce an
 * instance either from a new tree or from an existing one, and fill in DataBindingUtil's default
 * component when none is given. The deprecated overloads carry out the work and cast the
 * ViewDataBinding result to this type.
 */
package com.mimeza.gaokaocountdown.databinding;

public abstract class ActivityStudyViewsBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.RelativeLayout btLeft;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * All seven tvMethod fields are TextViews assigned once by the constructor, and nothing in
     * this type changes them afterwards.
     */
    public final android.widget.TextView tvMethod1;
    public final android.widget.TextView tvMethod2;
    public final android.widget.TextView tvMethod3;
    public final android.widget.TextView tvMethod4;
    public final android.widget.TextView tvMethod6;
    public final android.widget.TextView tvMethod7;
    public final android.widget.TextView tvMethod8;
    /**
     * The subclass must follow this argument order. Because the seven TextView parameters share
     * one type, a swap compiles and wires labels to the wrong fields.
     */
    protected ActivityStudyViewsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.RelativeLayout btLeft
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView tvMethod1
        , android.widget.TextView tvMethod2
        , android.widget.TextView tvMethod3
        , android.widget.TextView tvMethod4
        , android.widget.TextView tvMethod6
        , android.widget.TextView tvMethod7
        , android.widget.TextView tvMethod8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btLeft = btLeft;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvMethod1 = tvMethod1;
        this.tvMethod2 = tvMethod2;
        this.tvMethod3 = tvMethod3;
        this.tvMethod4 = tvMethod4;
        this.tvMethod6 = tvMethod6;
        this.tvMethod7 = tvMethod7;
        this.tvMethod8 = tvMethod8;
    }
    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ActivityStudyViewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with no parent view.
     */
    public static ActivityStudyViewsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that inflates activity_study_views; the cast holds because that layout
     * ID maps to a binding of this type.
     */
    @Deprecated
    public static ActivityStudyViewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityStudyViewsBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_views, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityStudyViewsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStudyViewsBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_views, null, false, bindingComponent);
    }
    /**
     * Returns the binding for a view already inflated from activity_study_views rather than
     * inflating again.
     */
    public static ActivityStudyViewsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudyViewsBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityStudyViewsBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_study_views);
    }
}
