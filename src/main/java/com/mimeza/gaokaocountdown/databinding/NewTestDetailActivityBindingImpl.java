/*
 * Concrete binding for new_test_detail_activity that fills the parent's twenty-six view fields and
 * tracks pending rebinds. A static table gives each view id a slot in the array made by
 * mapBindings. The public constructor builds that array and hands it to the private constructor.
 * The private constructor casts each slot into the parent constructor, clears the tag of slot 0,
 * tags root and marks itself dirty. With no layout variables or observed fields, executeBindings
 * only clears the dirty flag.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class NewTestDetailActivityBindingImpl extends NewTestDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root view, so the ids here run from 1 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btRight, 3);
        sViewsWithIds.put(R.id.ivBG, 4);
        sViewsWithIds.put(R.id.llCost, 5);
        sViewsWithIds.put(R.id.tvTip, 6);
        sViewsWithIds.put(R.id.enbg, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
        sViewsWithIds.put(R.id.rvTestContent, 9);
        sViewsWithIds.put(R.id.llKong, 10);
        sViewsWithIds.put(R.id.llFree, 11);
        sViewsWithIds.put(R.id.tvContentFree, 12);
        sViewsWithIds.put(R.id.btTestFree, 13);
        sViewsWithIds.put(R.id.btFreeResult, 14);
        sViewsWithIds.put(R.id.enbg1, 15);
        sViewsWithIds.put(R.id.rvRecommend, 16);
        sViewsWithIds.put(R.id.llFloatBtn, 17);
        sViewsWithIds.put(R.id.btTest, 18);
        sViewsWithIds.put(R.id.btResult, 19);
        sViewsWithIds.put(R.id.llBottom, 20);
        sViewsWithIds.put(R.id.buyVip, 21);
        sViewsWithIds.put(R.id.testPrice, 22);
        sViewsWithIds.put(R.id.llLike, 23);
        sViewsWithIds.put(R.id.ivXindong, 24);
        sViewsWithIds.put(R.id.tvXinDong, 25);
        sViewsWithIds.put(R.id.btnBuy, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewTestDetailActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root in slot 0 plus the 26 ids in slots 1 to 26. A new id needs a new slot and
        // a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private NewTestDetailActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // btFreeResult, the second argument, comes from slot 14, and llKong from slot 10 is cast
        // only to View.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[8]
            , (android.webkit.WebView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag of the view in slot 0 before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. requestRebind leads to executeBindings, which resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the field
            // starts with all bits set.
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
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock invalidateAll uses means a concurrent
        // invalidation stays pending instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
