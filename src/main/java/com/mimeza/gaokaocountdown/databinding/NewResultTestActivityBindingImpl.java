/*
 * Concrete result screen binding: it finds its nine views in one walk of the root, passes them to
 * the parent in parameter order and keeps the RelativeLayout root. A one-bit dirty flag, guarded
 * by the instance lock, records that a rebind is pending. invalidateAll sets the flag and requests
 * a rebind, and executeBindings clears it without touching any view.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class NewResultTestActivityBindingImpl extends NewResultTestActivityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // title sits in slot 2, between btBack and btRight, so on this screen btRight takes slot 3
        // rather than 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btRight, 3);
        sViewsWithIds.put(R.id.ivBG, 4);
        sViewsWithIds.put(R.id.enbg, 5);
        sViewsWithIds.put(R.id.tvResult, 6);
        sViewsWithIds.put(R.id.llSu, 7);
        sViewsWithIds.put(R.id.enbg1, 8);
        sViewsWithIds.put(R.id.tvSurj, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public NewResultTestActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewResultTestActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameters. For example, the third
        // argument, enbg, reads slot 5, and the eighth, tvResult, reads slot 6.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[6]
            , (android.webkit.WebView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Reading under the same lock that the writers use keeps this check consistent with a
        // concurrent invalidateAll or executeBindings.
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
        // Returns false for every change, since the parent was given a field count of 0 and
        // nothing is observed.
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
