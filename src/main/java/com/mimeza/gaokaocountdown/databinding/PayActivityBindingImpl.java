/*
 * Concrete binding for pay_activity that fills the parent's twelve view fields and tracks pending
 * rebinds. A static table maps each view id to a slot of the array built by mapBindings. The
 * public constructor builds that array, and the private constructor casts each slot into the
 * parent constructor, clears the tag of slot 0, tags root and marks itself dirty. The layout has
 * no variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class PayActivityBindingImpl extends PayActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view, so the twelve ids take slots 1 to 12. type3 gets the last slot
        // even though it sits between type2 and type4 in the field list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payNodeZfb, 1);
        sViewsWithIds.put(R.id.type1, 2);
        sViewsWithIds.put(R.id.type2, 3);
        sViewsWithIds.put(R.id.line4, 4);
        sViewsWithIds.put(R.id.rlT4, 5);
        sViewsWithIds.put(R.id.type4, 6);
        sViewsWithIds.put(R.id.yue, 7);
        sViewsWithIds.put(R.id.line5, 8);
        sViewsWithIds.put(R.id.rlT5, 9);
        sViewsWithIds.put(R.id.type5, 10);
        sViewsWithIds.put(R.id.point, 11);
        sViewsWithIds.put(R.id.type3, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PayActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus the 12 mapped ids. Adding an id means adding a slot and
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PayActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, line4 comes
        // first from slot 4, and type3 comes from slot 12.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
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
                // Bit 0 is the only flag used. requestRebind leads to executeBindings, which
                // resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, as the field starts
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
        // No observable is registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock as invalidateAll keeps an invalidation made
        // meanwhile pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
