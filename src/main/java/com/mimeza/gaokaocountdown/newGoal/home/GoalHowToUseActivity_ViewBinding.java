/*
 * Connects GoalHowToUseActivity's annotated fields and its back handler to views in a given view
 * tree, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. A missing required view makes the Utils lookup throw rather than leave a field null.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoalHowToUseActivity_ViewBinding implements Unbinder {
    private GoalHowToUseActivity target;

    private View btBack;

    public GoalHowToUseActivity_ViewBinding(GoalHowToUseActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public GoalHowToUseActivity_ViewBinding(final GoalHowToUseActivity target, View source) {
        this.target = target;

        View view;
        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
        target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
        btBack = view;
        // DebouncingOnClickListener forwards taps to onBack while ignoring rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        GoalHowToUseActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._recyclerView = null;
        target._refreshLayout = null;

        // Detaching the listener drops its reference to the activity, so the button can no longer
        // call back into a finished screen.
        btBack.setOnClickListener(null);
        btBack = null;
    }
}
