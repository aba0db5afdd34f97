/*
 * Fills the four ActivityNewInfoBinding handles from a layout rooted in a RelativeLayout that has
 * no data variables. The static table assigns slots in the array mapBindings builds from the root
 * view, and the private constructor hands those slots to the superclass by type. One dirty bit
 * marks a pending rebind; the constructor and invalidateAll set it, and executeBindings clears it
 * and updates no view.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class ActivityNewInfoBindingImpl extends ActivityNewInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; btLeft, btBack, refreshLayout and rvInfo take 1 to 4, hence the
        // count of 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btLeft, 1);
        sViewsWithIds.put(R.id.btBack, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rvInfo, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags for pending bindings
    private long mDirtyFlags;

    public ActivityNewInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityNewInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: btBack comes first though its slot is 2, and
        // btLeft, in slot 1, comes second.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                );
        // initialize mDirtyFlags
        this.mDirtyFlags = -1L;
        // initialize root view
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // run through ViewDataBinding flow to bind variables and invalidate view
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a concurrent invalidateAll is either taken by
        // this pass or kept for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
