/*
 * Exposes twenty-one typed view handles for the my-test screen layout and provides static inflate
 * and bind entry points for it. These include a header, a pull-to-refresh list and four tab
 * groups, each with a LinearLayout, a TextView and a plain View. inflate creates the view tree
 * from the layout resource, while bind attaches to a tree that already exists. Either way the base
 * class constructs the concrete subclass, whose constructor assigns every final field. Calls
 * without a component fall back to DataBindingUtil's default component.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NewMyTestActivityBinding extends ViewDataBinding {
    /**
     * The fields are listed alphabetically, which differs from the slot order. The subclass passes
     * each view from the slot its id was given.
     */
    @NonNull
    public final RelativeLayout btBack;
    @NonNull
    public final RelativeLayout btRight;
    @NonNull
    public final ImageView buyVip;
    @NonNull
    public final ImageView flagVip;
    @NonNull
    public final TextView goalSchool;
    @NonNull
    public final ImageView ivHeadPic;
    @NonNull
    public final LinearLayout llTab1;
    @NonNull
    public final LinearLayout llTab2;
    @NonNull
    public final LinearLayout llTab3;
    @NonNull
    public final LinearLayout llTab4;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMyTest;
    /**
     * tab1 to tab4 are typed as plain View, so only View methods such as setVisibility or
     * setBackground are available on them without a cast.
     */
    @NonNull
    public final View tab1;
    @NonNull
    public final View tab2;
    @NonNull
    public final View tab3;
    @NonNull
    public final View tab4;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    @NonNull
    public final TextView tvTab3;
    @NonNull
    public final TextView tvTab4;

    /**
     * The twenty-one view parameters must arrive in exactly this order, because each one is
     * assigned to the field in the same position. Swapping two parameters of the same type would
     * still compile but would mix up the handles.
     */
    protected NewMyTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btBack
        , RelativeLayout btRight
        , ImageView buyVip
        , ImageView flagVip
        , TextView goalSchool
        , ImageView ivHeadPic
        , LinearLayout llTab1
        , LinearLayout llTab2
        , LinearLayout llTab3
        , LinearLayout llTab4
        , TextView nickName
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvMyTest
        , View tab1
        , View tab2
        , View tab3
        , View tab4
        , TextView tvTab1
        , TextView tvTab2
        , TextView tvTab3
        , TextView tvTab4
        ) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btRight = btRight;
        this.buyVip = buyVip;
        this.flagVip = flagVip;
        this.goalSchool = goalSchool;
        this.ivHeadPic = ivHeadPic;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
        this.llTab4 = llTab4;
        this.nickName = nickName;
        this.refreshLayout = refreshLayout;
        this.rvMyTest = rvMyTest;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
    }
    @NonNull
    public static NewMyTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewMyTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the resource id of new_my_test_activity; the base class inflates it and returns
        // the binding created for it.
        return (NewMyTestActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_my_test_activity, root, attachToRoot, component);
    }
    @NonNull
    public static NewMyTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewMyTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NewMyTestActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_my_test_activity, null, false, component);
    }
    @NonNull
    public static NewMyTestActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewMyTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of new_my_test_activity.
        return (NewMyTestActivityBinding)bind(component, view, R.layout.new_my_test_activity);
    }
}
