/*
 * Gives typed access to the seven views of content_edit_classify that carry an id: two
 * RelativeLayouts, four TextViews and a RecyclerView. It offers static inflate and bind factories
 * for that layout. Every factory without a component argument supplies DataBindingUtil's default
 * component and defers to a deprecated overload. That overload calls ViewDataBinding with
 * R.layout.content_edit_classify and casts the returned binding to this type. The subclass fills
 * the fields through the protected constructor.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of content_edit_classify that carry an id, one final field each.
 */
public abstract class ContentEditClassifyBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView addClassify;
    public final android.widget.RelativeLayout backHome;
    public final android.widget.TextView btLeft;
    public final android.widget.TextView editIcon;
    public final android.widget.TextView editText;
    public final android.support.v7.widget.RecyclerView recyclerview3;
    public final android.widget.RelativeLayout rlEditSelect;
    /**
     * Fields are received alphabetically, so addClassify comes first here however the subclass
     * numbers its slots.
     */
    protected ContentEditClassifyBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView addClassify
        , android.widget.RelativeLayout backHome
        , android.widget.TextView btLeft
        , android.widget.TextView editIcon
        , android.widget.TextView editText
        , android.support.v7.widget.RecyclerView recyclerview3
        , android.widget.RelativeLayout rlEditSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addClassify = addClassify;
        this.backHome = backHome;
        this.btLeft = btLeft;
        this.editIcon = editIcon;
        this.editText = editText;
        this.recyclerview3 = recyclerview3;
        this.rlEditSelect = rlEditSelect;
    }
    /**
     * attachToRoot true adds the inflated tree to root. False uses root only for layout
     * parameters. A null root gives none.
     */
    public static ContentEditClassifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflate with the default component. The caller attaches the returned root view.
     */
    public static ContentEditClassifyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentEditClassifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ContentEditClassifyBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.content_edit_classify, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ContentEditClassifyBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ContentEditClassifyBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.content_edit_classify, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from content_edit_classify, using the default component.
     */
    public static ContentEditClassifyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentEditClassifyBinding bind(android.view.View view, Object bindingComponent) {
        return (ContentEditClassifyBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.content_edit_classify);
    }
}
