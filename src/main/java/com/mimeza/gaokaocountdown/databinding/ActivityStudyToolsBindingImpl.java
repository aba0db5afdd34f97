/*
 * Concrete binding for the study tools layout, linking nineteen ID'd views plus a root
 * LinearLayout. The static slot table tells mapBindings where to put each view in a twenty-element
 * array. The private constructor casts those entries and hands them to ActivityStudyToolsBinding
 * in that class's parameter order. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under this object's lock, but no variable or observable field feeds them, so a
 * rebind pass only resets the flags.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class ActivityStudyToolsBindingImpl extends ActivityStudyToolsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 19 are assigned one per view. Adding a view needs a fresh index and a count
        // above 20 in mapBindings, or its slot falls outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btRight, 3);
        sViewsWithIds.put(R.id.itemPic, 4);
        sViewsWithIds.put(R.id.itemTitle, 5);
        sViewsWithIds.put(R.id.itemPrice, 6);
        sViewsWithIds.put(R.id.tool, 7);
        sViewsWithIds.put(R.id.buyNode, 8);
        sViewsWithIds.put(R.id.btDec, 9);
        sViewsWithIds.put(R.id.buyNum1, 10);
        sViewsWithIds.put(R.id.btAdd, 11);
        sViewsWithIds.put(R.id.name1, 12);
        sViewsWithIds.put(R.id.tel1, 13);
        sViewsWithIds.put(R.id.address1, 14);
        sViewsWithIds.put(R.id.goodSelect, 15);
        sViewsWithIds.put(R.id.moreInfo1, 16);
        sViewsWithIds.put(R.id.dhlNode, 17);
        sViewsWithIds.put(R.id.dhl1, 18);
        sViewsWithIds.put(R.id.btSure2, 19);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyToolsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityStudyToolsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, address1, comes from slot 14, and the last, tool, from slot 7,
        // matching the table entries for those IDs.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.mimeza.gaokaocountdown.widget.StudyCenterBuyTool) bindings[7]
            );
        // The root occupies slot 0 and is kept privately. Clearing its tag removes the layout
        // marker before setRootTag stores this binding on the root.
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
     * Accepts every id, keeps nothing and returns true.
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
        // Flags are read and zeroed together under the lock. A concurrent invalidateAll therefore
        // either lands before and is consumed, or lands after and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
