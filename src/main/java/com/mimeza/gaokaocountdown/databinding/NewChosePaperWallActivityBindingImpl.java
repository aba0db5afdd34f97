/*
 * Binds the paper-wall chooser screen's layout to typed view fields and holds no data variables. A
 * static table gives nine view ids slots 1 to 9. The constructor walks the root once through
 * mapBindings, passes those slots to the parent constructor in its parameter order and keeps slot
 * 0 as the root layout. One dirty flag records a pending rebind: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class NewChosePaperWallActivityBindingImpl extends NewChosePaperWallActivityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is a slot in the array that mapBindings fills. Slot 0 is reserved for the
        // root, so the ids use 1 to 9 and the array needs 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.btRight, 2);
        sViewsWithIds.put(R.id.llTab1, 3);
        sViewsWithIds.put(R.id.tvTab1, 4);
        sViewsWithIds.put(R.id.tab1, 5);
        sViewsWithIds.put(R.id.llTab2, 6);
        sViewsWithIds.put(R.id.tvTab2, 7);
        sViewsWithIds.put(R.id.tab2, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public NewChosePaperWallActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewChosePaperWallActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its field order, not in slot order. For example, tab1 sits in
        // slot 5 and tvTab1 in slot 4, so the fifth view argument reads bindings[5] and the
        // seventh reads bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.support.v4.view.ViewPager) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending. The field starts as all ones, and
                // this drops it to bit 0, the only flag in use.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
