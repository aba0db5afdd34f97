/*
 * Holds references to the study method screen's views and keeps a dirty-flag word that the data
 * binding runtime checks when it schedules and runs a rebind. The static table gives each view ID
 * a slot index. The public constructor has mapBindings fill an array with that many views, and the
 * private constructor hands those views to ActivityStudyMethodBinding and marks the binding dirty.
 * executeBindings only clears the flags, so hasPendingBindings turns false after each pass.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class ActivityStudyMethodBindingImpl extends ActivityStudyMethodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root layout, so IDs start at 1, and mapBindings is told 14
        // slots, one more than the highest index 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.wantTouGao, 2);
        sViewsWithIds.put(R.id.tvMethod1, 3);
        sViewsWithIds.put(R.id.tvMethod2, 4);
        sViewsWithIds.put(R.id.tvMethod3, 5);
        sViewsWithIds.put(R.id.tvMethod6, 6);
        sViewsWithIds.put(R.id.tvMethod7, 7);
        sViewsWithIds.put(R.id.tvMethod8, 8);
        sViewsWithIds.put(R.id.llPerfectMethod, 9);
        sViewsWithIds.put(R.id.tvMoreMethod, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.btCreateAsk, 13);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to bit 0
     * alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyMethodBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityStudyMethodBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the second view passed
        // comes from slot 13 (btCreateAsk) and the third from slot 9 (llPerfectMethod).
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, and setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; requestRebind then schedules a pass that executeBindings
                // later clears.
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
        // Stores nothing and reports success for any variableId.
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
        synchronized(this) {
            // Reading and zeroing under the lock that invalidateAll uses means a flag raised after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
