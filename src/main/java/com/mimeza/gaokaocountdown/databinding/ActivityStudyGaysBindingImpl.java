/*
 * Builds the activity_study_gays binding from an inflated tree. mapBindings fills a 6-slot array
 * using the id table, and the private constructor routes slots 1 to 5 into the base fields and
 * keeps the RelativeLayout root from slot 0. It then tags the root and marks the binding dirty.
 * With no variables or observed fields, rebinding only sets and clears mDirtyFlags.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds activity_study_gays, which has no variables. Slot 0 is the root, the ids below take slots 1 to 5.
 */
public class ActivityStudyGaysBindingImpl extends ActivityStudyGaysBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btBack takes slot 1 and btCreateAsk slot 5; the 6 given to mapBindings covers these five
        // plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.marqueeView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.btCreateAsk, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces that value with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyGaysBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStudyGaysBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order starts with banner, so the first cast reads bindings[2], the banner slot,
        // followed by bindings[1] for btBack.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.gongwen.marqueen.SimpleMarqueeView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock. If invalidateAll runs after the flags are
     * zeroed, its bit stays set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
