/*
 * Connects the views of select_module_video to the fields of SelectModuleVideoBinding and tracks
 * one pending-binding bit. The id table fixes a slot for each of nine views, and mapBindings fills
 * a 10-slot array from the root. The private constructor casts the slots into the superclass
 * fields before marking the binding dirty. Since the layout declares no variables, executeBindings
 * only clears the flag.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds select_module_video, which has no variables. Slot 0 is the root, the ids below take slots 1 to 9.
 */
public class SelectModuleVideoBindingImpl extends SelectModuleVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows the table below, and the private constructor's casts must use the
        // same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backHome, 1);
        sViewsWithIds.put(R.id.btnModifyClassify, 2);
        sViewsWithIds.put(R.id.btChangeEndTime, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.rbt1, 5);
        sViewsWithIds.put(R.id.rbt2, 6);
        sViewsWithIds.put(R.id.rbt3, 7);
        sViewsWithIds.put(R.id.rvImageList, 8);
        sViewsWithIds.put(R.id.sureSelect, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectModuleVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the root's slot 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectModuleVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameters: the second argument
        // takes slot 3 (btChangeEndTime) before the third takes slot 2 (btnModifyClassify).
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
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

    /**
     * Returns true for any id and stores nothing, since the layout has no variables.
     */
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
        // Reads and zeroes the flags in one locked step, so a concurrent invalidateAll is not lost
        // between the read and the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
