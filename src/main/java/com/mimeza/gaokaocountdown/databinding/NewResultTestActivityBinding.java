/*
 * Holds the nine typed view handles of the test result screen layout, two of them WebView
 * instances, and offers static inflate and bind factories for it. inflate creates a fresh view
 * tree, while bind attaches to an existing one. Either way the base class builds the concrete
 * subclass, whose constructor fills every final field before the object is returned. Calls without
 * a component use DataBindingUtil's default component.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;

public abstract class NewResultTestActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btBack;
    @NonNull
    public final RelativeLayout btRight;
    @NonNull
    public final TextView enbg;
    @NonNull
    public final TextView enbg1;
    @NonNull
    public final ImageView ivBG;
    @NonNull
    public final LinearLayout llSu;
    @NonNull
    public final TextView title;
    /**
     * tvResult and tvSurj are typed WebView, so they take content through WebView methods, not
     * TextView ones.
     */
    @NonNull
    public final WebView tvResult;
    @NonNull
    public final WebView tvSurj;

    /**
     * The parameter order must match the argument order in the subclass's super call, and every
     * argument is stored unchanged.
     */
    protected NewResultTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btBack
        , RelativeLayout btRight
        , TextView enbg
        , TextView enbg1
        , ImageView ivBG
        , LinearLayout llSu
        , TextView title
        , WebView tvResult
        , WebView tvSurj
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btRight = btRight;
        this.enbg = enbg;
        this.enbg1 = enbg1;
        this.ivBG = ivBG;
        this.llSu = llSu;
        this.title = title;
        this.tvResult = tvResult;
        this.tvSurj = tvSurj;
    }
    @NonNull
    public static NewResultTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewResultTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true, the inflated tree is added to it.
        return (NewResultTestActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_result_test_activity, root, attachToRoot, component);
    }
    @NonNull
    public static NewResultTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewResultTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NewResultTestActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_result_test_activity, null, false, component);
    }
    @NonNull
    public static NewResultTestActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewResultTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of new_result_test_activity.
        return (NewResultTestActivityBinding)bind(component, view, R.layout.new_result_test_activity);
    }
}
