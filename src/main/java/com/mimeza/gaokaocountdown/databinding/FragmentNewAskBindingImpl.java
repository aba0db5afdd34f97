/*
 * Concrete binding for fragment_new_ask. The static table gives each of 13 view ids a slot, and
 * the public constructor has the library gather those views into a 14-slot array with the root at
 * slot 0. The private constructor then casts the slots into the parent's fields. No variables or
 * observable fields are handled, so the rebind cycle only sets, tests and clears a dirty mask
 * while holding this object's lock.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class FragmentNewAskBindingImpl extends FragmentNewAskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 hold the views that have ids; the 13 entries plus the root at slot 0 give
        // the array size 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btSearchAsk, 1);
        sViewsWithIds.put(R.id.txtSearch, 2);
        sViewsWithIds.put(R.id.btPush, 3);
        sViewsWithIds.put(R.id.tfFlowlayout, 4);
        sViewsWithIds.put(R.id.showAll, 5);
        sViewsWithIds.put(R.id.childClass, 6);
        sViewsWithIds.put(R.id.tvChild1, 7);
        sViewsWithIds.put(R.id.tvChild2, 8);
        sViewsWithIds.put(R.id.tvChild3, 9);
        sViewsWithIds.put(R.id.tvChild4, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rvAsk, 12);
        sViewsWithIds.put(R.id.rvMethod, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewAskBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With fewer than 14 slots there would be no room for rvMethod at slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNewAskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btPush comes
        // first from slot 3, and txtSearch comes last from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.mimeza.gaokaocountdown.tags.TagFlowLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag from the root container once mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones initial mask with 1.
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
            // True from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no state; any id yields true.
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
        // Reading and resetting happen together under the lock, so a concurrent invalidateAll is
        // not lost. Clearing the mask is the method's only effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
