/*
 * Fills ClassifyActivityBinding's seven typed fields from the classify_activity view tree and
 * keeps the pending-binding state that the runtime polls. The public constructor makes one
 * mapBindings pass into an eight-slot array. The private constructor casts the slots into the
 * superclass, tags the root and invalidates. The mDirtyFlags field is shared under the object's
 * lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings resets it, with
 * nothing bound in between.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds classify_activity, which has no variables. Slot 0 is the root, the ids below take slots 1 to 7.
 */
public class ClassifyActivityBindingImpl extends ClassifyActivityBinding {

    /**
     * Null because there are no included layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot index. Indices 1 to 7 must stay below the length of 8 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backHome, 1);
        sViewsWithIds.put(R.id.btLeft, 2);
        sViewsWithIds.put(R.id.btnModifyClassify, 3);
        sViewsWithIds.put(R.id.recyclerView1, 4);
        sViewsWithIds.put(R.id.tfFlowlayout, 5);
        sViewsWithIds.put(R.id.recyclerView2, 6);
        sViewsWithIds.put(R.id.btnAddCountDown, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Overwritten with 0x1 by invalidateAll in the constructor, so the all-ones start value never
     * outlives construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ClassifyActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: index 0 for the root and indices 1 to 7 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ClassifyActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass's parameters: btnAddCountDown gets slot 7,
        // btnModifyClassify slot 3, recyclerView2 slot 6 and tfFlowlayout slot 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.mimeza.gaokaocountdown.tags.TagFlowLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root LinearLayout once mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, where a later bind of the same view can look it
        // up.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single 0x1 flag. Earlier flag values are replaced, not combined.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the runtime instead of calling it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId without storing anything, since there are no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, after which hasPendingBindings reports false
        // until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
