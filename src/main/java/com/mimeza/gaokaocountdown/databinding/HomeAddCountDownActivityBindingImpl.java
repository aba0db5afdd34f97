/*
 * Implements the home_add_count_down_activity binding for a layout with no variables. The public
 * constructor lets mapBindings fill a 13-slot array from the root, guided by sViewsWithIds. The
 * private constructor then casts each slot into the base class fields. After that, only
 * mDirtyFlags changes: invalidateAll sets one bit and requests a rebind, hasPendingBindings
 * reports the bit, and executeBindings clears it, all under the lock on this.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds home_add_count_down_activity, which has no variables. Slot 0 is the root, the ids below take slots 1 to 12.
 */
public class HomeAddCountDownActivityBindingImpl extends HomeAddCountDownActivityBinding {

    /**
     * No included binding layouts are mapped, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Key is the view id, value is the index into the bindings array; index 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, btBack is found at bindings[1] and btSave at bindings[12].
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.btRight, 3);
        sViewsWithIds.put(R.id.edTitle, 4);
        sViewsWithIds.put(R.id.diaClassify, 5);
        sViewsWithIds.put(R.id.txtEndTime, 6);
        sViewsWithIds.put(R.id.txtEndTimeHour, 7);
        sViewsWithIds.put(R.id.btLunar, 8);
        sViewsWithIds.put(R.id.btSetMain, 9);
        sViewsWithIds.put(R.id.swSetMain, 10);
        sViewsWithIds.put(R.id.diaReply, 11);
        sViewsWithIds.put(R.id.btSave, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 0x1 straight away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeAddCountDownActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is one root slot plus twelve id slots; every index in sViewsWithIds must stay below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeAddCountDownActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 0 local fields since nothing is observed. Arguments follow the base parameter
        // order: btLunar comes from bindings[8], even though it is the second parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Needs the layout root to be a LinearLayout, or the cast throws. The root's tag is
        // cleared after mapping, and setRootTag then records this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is ignored and true is returned whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap-and-clear under the lock, so an invalidation arriving mid-pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
