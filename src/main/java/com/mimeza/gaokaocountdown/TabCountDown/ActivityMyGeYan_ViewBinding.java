/*
 * Binds the list activity's recycler view and refresh layout from a root view and routes clicks on
 * the back button to onBack. The button view is kept in a field so unbind can remove its listener.
 * unbind clears all of it and throws if called a second time.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMyGeYan_ViewBinding implements Unbinder {
    private ActivityMyGeYan target;

    /**
     * Kept only so unbind can detach the click listener set below.
     */
    private View viewBtBack;

    public ActivityMyGeYan_ViewBinding(ActivityMyGeYan target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMyGeYan_ViewBinding(final ActivityMyGeYan target, View source) {
        this.target = target;

        View view;
        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
        target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
        viewBtBack = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so onBack is not called twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMyGeYan target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._recyclerView = null;
        target._refreshLayout = null;

        // Removing the listener stops the view from holding the activity after unbinding.
        viewBtBack.setOnClickListener(null);
        viewBtBack = null;
    }
}
