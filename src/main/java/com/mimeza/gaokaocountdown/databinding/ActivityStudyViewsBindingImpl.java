/*
 * Binds the eleven ID'd views of the study views layout plus its root LinearLayout. The static
 * table places each view in a twelve-slot array filled by mapBindings. The private constructor
 * casts the slots into the ActivityStudyViewsBinding fields and then calls invalidateAll. That
 * sets bit 0 of mDirtyFlags and requests a rebind, and executeBindings later zeroes the flags
 * without updating any view.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class ActivityStudyViewsBindingImpl extends ActivityStudyViewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.btLeft, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        // The tvMethod labels take slots 4 to 10 in sequence and recyclerView comes last at 11, so
        // mapBindings needs 12 slots including the root at 0.
        sViewsWithIds.put(R.id.tvMethod1, 4);
        sViewsWithIds.put(R.id.tvMethod2, 5);
        sViewsWithIds.put(R.id.tvMethod3, 6);
        sViewsWithIds.put(R.id.tvMethod4, 7);
        sViewsWithIds.put(R.id.tvMethod6, 8);
        sViewsWithIds.put(R.id.tvMethod7, 9);
        sViewsWithIds.put(R.id.tvMethod8, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyViewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStudyViewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: refreshLayout is the fourth argument but comes from slot 3, while recyclerView,
        // the third argument, comes from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // This cast fails with ClassCastException unless the layout's root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 alone is enough here, since the flags are only tested for being
                // nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
