/*
 * Concrete binding for new_test_activity that fills the parent's view fields and tracks whether a
 * rebind is pending. A static table maps each view id to a slot in the array built by mapBindings.
 * The public constructor builds that array and passes it to the private one, which casts each slot
 * into the parent constructor, tags the root and marks the binding dirty. The layout declares no
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class NewTestActivityBindingImpl extends NewTestActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.btRight, 2);
        sViewsWithIds.put(R.id.rvTitle, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.rvTestBag, 5);
        sViewsWithIds.put(R.id.testBag, 6);
        sViewsWithIds.put(R.id.testTitle, 7);
        sViewsWithIds.put(R.id.testTip, 8);
        sViewsWithIds.put(R.id.testFree, 9);
        sViewsWithIds.put(R.id.testFinish, 10);
        sViewsWithIds.put(R.id.testPrice, 11);
        sViewsWithIds.put(R.id.ivIcon, 12);
        sViewsWithIds.put(R.id.rvChild, 13);
        sViewsWithIds.put(R.id.cvShow, 14);
        sViewsWithIds.put(R.id.btnToLast, 15);
        sViewsWithIds.put(R.id.ivClose, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewTestActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root in slot 0 plus the 16 ids in slots 1 to 16. Adding an id needs a new slot
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NewTestActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not by position. For example, btnToLast, the third
        // argument, comes from slot 15. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag of the view in slot 0. setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it and calling requestRebind leads to
                // executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, since the field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so an invalidation made
        // in the meantime is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
