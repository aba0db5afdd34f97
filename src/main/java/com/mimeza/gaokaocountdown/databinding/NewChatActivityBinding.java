/*
 * Gives typed access to the seven id-bearing views of new_chat_activity, plus factories that
 * create or attach such a binding. The constructor sets each final field once, from values a
 * subclass such as NewChatActivityBindingImpl passes. The inflate overloads without a component
 * hand DataBindingUtil's default component to the deprecated ones, which inflate
 * R.layout.new_chat_activity through inflateInternal. bind does the same for a view that is
 * already inflated.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of new_chat_activity that carry an id, one final field each.
 */
public abstract class NewChatActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.RelativeLayout btRight;
    public final android.widget.TextView btTitle;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView rvInfo;
    public final android.widget.TextView send;
    public final android.widget.EditText write;
    protected NewChatActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.RelativeLayout btRight
        , android.widget.TextView btTitle
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.support.v7.widget.RecyclerView rvInfo
        , android.widget.TextView send
        , android.widget.EditText write
    ) {
        // _localFieldCount is the number of observed fields; NewChatActivityBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btRight = btRight;
        this.btTitle = btTitle;
        this.refreshLayout = refreshLayout;
        this.rvInfo = rvInfo;
        this.send = send;
        this.write = write;
    }
    public static NewChatActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result has no parent, because the deprecated two-argument form passes null and false to
     * inflateInternal.
     */
    public static NewChatActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewChatActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NewChatActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_chat_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static NewChatActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (NewChatActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.new_chat_activity, null, false, bindingComponent);
    }
    /**
     * Use this for a view already inflated from new_chat_activity; the returned binding is cast to
     * this type.
     */
    public static NewChatActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewChatActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (NewChatActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.new_chat_activity);
    }
}
