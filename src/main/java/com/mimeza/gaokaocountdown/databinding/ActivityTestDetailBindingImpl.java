/*
 * Binds the activity_test_detail views for a layout with no variables, so no view value is ever
 * set here. One pass of mapBindings over the tree fills a seven-slot array using sViewsWithIds,
 * and the private constructor casts those slots into the parent's fields. mDirtyFlags, guarded by
 * synchronized blocks on this, only records whether executeBindings still has to run.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds activity_test_detail, which has no variables. Slot 0 is the root, the ids below take slots 1 to 6.
 */
public class ActivityTestDetailBindingImpl extends ActivityTestDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the array size of 7 passed to mapBindings. Slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.testTitle, 2);
        sViewsWithIds.put(R.id.llToBuy, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.btnBuy, 5);
        sViewsWithIds.put(R.id.btnGoTest, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so a pending rebind is reported from the moment of construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTestDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTestDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order rather than slot order. btnBuy comes from bindings[5] and
        // testTitle from bindings[2], because of the slots assigned above.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's lookup tag, then stores this binding on the root through setRootTag.
        // invalidateAll then schedules the first pass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
