/*
 * Gives typed access to the thirteen id-bearing views of the activity_study_method layout. These
 * include a support-library RecyclerView inside a SmartRefreshLayout, several TextViews and two
 * clickable containers. Each view sits in a final field set once by the constructor. inflate
 * creates a new view tree from the layout, and bind wraps one that already exists. The overloads
 * without a component argument use DataBindingUtil's default component and forward to the
 * deprecated ones that accept it.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_study_method that carry an id, one final field each.
 */
public abstract class ActivityStudyMethodBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.ImageView btCreateAsk;
    public final android.widget.LinearLayout llPerfectMethod;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView tvMethod1;
    public final android.widget.TextView tvMethod2;
    public final android.widget.TextView tvMethod3;
    public final android.widget.TextView tvMethod6;
    public final android.widget.TextView tvMethod7;
    public final android.widget.TextView tvMethod8;
    public final android.widget.TextView tvMoreMethod;
    public final android.widget.RelativeLayout wantTouGao;
    /**
     * The concrete subclass locates and casts each view, then passes it in here. _localFieldCount
     * is the number of observable fields that ViewDataBinding should track. super must run first,
     * as Java requires, before the final fields are assigned.
     */
    protected ActivityStudyMethodBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.ImageView btCreateAsk
        , android.widget.LinearLayout llPerfectMethod
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView tvMethod1
        , android.widget.TextView tvMethod2
        , android.widget.TextView tvMethod3
        , android.widget.TextView tvMethod6
        , android.widget.TextView tvMethod7
        , android.widget.TextView tvMethod8
        , android.widget.TextView tvMoreMethod
        , android.widget.RelativeLayout wantTouGao
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btCreateAsk = btCreateAsk;
        this.llPerfectMethod = llPerfectMethod;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvMethod1 = tvMethod1;
        this.tvMethod2 = tvMethod2;
        this.tvMethod3 = tvMethod3;
        this.tvMethod6 = tvMethod6;
        this.tvMethod7 = tvMethod7;
        this.tvMethod8 = tvMethod8;
        this.tvMoreMethod = tvMoreMethod;
        this.wantTouGao = wantTouGao;
    }
    /**
     * When attachToRoot is false, root only lends layout parameters, and it may be null.
     */
    public static ActivityStudyMethodBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent. The caller must add getRoot() to a hierarchy, for example by
     * passing it to setContentView.
     */
    public static ActivityStudyMethodBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation and creation of the binding happen in ViewDataBinding.inflateInternal, keyed by
     * R.layout.activity_study_method.
     */
    @Deprecated
    public static ActivityStudyMethodBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityStudyMethodBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_method, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityStudyMethodBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStudyMethodBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_method, null, false, bindingComponent);
    }
    /**
     * Builds no new views and only wraps an existing tree.
     */
    public static ActivityStudyMethodBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root inflated from activity_study_method, because the lookup
     * is keyed by that layout id.
     */
    @Deprecated
    public static ActivityStudyMethodBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityStudyMethodBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_study_method);
    }
}
