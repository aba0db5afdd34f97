/*
 * Exposes the seven views of classify_activity that carry an id as typed fields, among them two
 * RecyclerViews and a TagFlowLayout from this app's tags package. Static factories either inflate
 * the layout or bind a view already inflated from it. The forms without a component argument only
 * add DataBindingUtil's default component before calling the deprecated overloads. Those
 * deprecated overloads do the work through ViewDataBinding and cast the result.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of classify_activity that carry an id, one final field each.
 */
public abstract class ClassifyActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout backHome;
    public final android.widget.TextView btLeft;
    public final android.widget.TextView btnAddCountDown;
    public final android.widget.TextView btnModifyClassify;
    public final android.support.v7.widget.RecyclerView recyclerView1;
    public final android.support.v7.widget.RecyclerView recyclerView2;
    /**
     * A view type from this app's own tags package. The cast that fills this field in the subclass
     * needs the layout's tfFlowlayout view to be this class or a subclass of it.
     */
    public final com.mimeza.gaokaocountdown.tags.TagFlowLayout tfFlowlayout;
    /**
     * Parameters come in alphabetical field order, so btnAddCountDown precedes btnModifyClassify
     * even when the subclass holds them in other slots.
     */
    protected ClassifyActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout backHome
        , android.widget.TextView btLeft
        , android.widget.TextView btnAddCountDown
        , android.widget.TextView btnModifyClassify
        , android.support.v7.widget.RecyclerView recyclerView1
        , android.support.v7.widget.RecyclerView recyclerView2
        , com.mimeza.gaokaocountdown.tags.TagFlowLayout tfFlowlayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backHome = backHome;
        this.btLeft = btLeft;
        this.btnAddCountDown = btnAddCountDown;
        this.btnModifyClassify = btnModifyClassify;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.tfFlowlayout = tfFlowlayout;
    }
    /**
     * Passing attachToRoot true adds the inflated view to root. False only borrows root's layout
     * parameters.
     */
    public static ClassifyActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and without attaching, using the default component.
     */
    public static ClassifyActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClassifyActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ClassifyActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.classify_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ClassifyActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ClassifyActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.classify_activity, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from classify_activity, using the default component.
     */
    public static ClassifyActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClassifyActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (ClassifyActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.classify_activity);
    }
}
