/*
 * Gives typed access to the three id-carrying views of the activity_career_planning layout, plus
 * static routes to inflate or bind that layout. Each inflate and bind call hands the layout
 * resource id to ViewDataBinding, and the shorter forms pass DataBindingUtil's default component.
 * A concrete subclass finds the views and passes them to the protected constructor, which stores
 * them.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_career_planning that carry an id, one final field each.
 */
public abstract class ActivityCareerPlanningBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * The local field count goes straight to ViewDataBinding. The three views are stored as given,
     * so they must be the layout's btBack, recyclerView and refreshLayout views.
     */
    protected ActivityCareerPlanningBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * With attachToRoot true, the inflated layout is added to root as its child.
     */
    public static ActivityCareerPlanningBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, as the null and false in the four-argument
     * form show.
     */
    public static ActivityCareerPlanningBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCareerPlanningBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityCareerPlanningBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_career_planning, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityCareerPlanningBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityCareerPlanningBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_career_planning, null, false, bindingComponent);
    }
    public static ActivityCareerPlanningBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCareerPlanningBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id goes along with the view so that the view is bound as
        // activity_career_planning.
        return (ActivityCareerPlanningBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_career_planning);
    }
}
