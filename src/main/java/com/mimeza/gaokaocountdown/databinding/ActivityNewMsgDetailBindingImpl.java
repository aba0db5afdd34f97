/*
 * Fills the eighteen ActivityNewMsgDetailBinding handles from a layout rooted in a LinearLayout
 * with no data variables. The static table maps each id to a slot in the array mapBindings builds
 * by walking the root, slot 0 being the root itself; the private constructor passes the slots to
 * the superclass in its parameter order. A single dirty bit tracks pending work: the constructor
 * and invalidateAll set it and call requestRebind, and executeBindings clears it without changing
 * any view.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class ActivityNewMsgDetailBindingImpl extends ActivityNewMsgDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 18 in layout order, so with the root in slot 0 the array needs 19
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.llInfo, 2);
        sViewsWithIds.put(R.id.llwechatInfo, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.rvUnread, 6);
        sViewsWithIds.put(R.id.numbg1, 7);
        sViewsWithIds.put(R.id.unReadInfo, 8);
        sViewsWithIds.put(R.id.llChatInfo, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.tv2, 11);
        sViewsWithIds.put(R.id.rvUnread2, 12);
        sViewsWithIds.put(R.id.numbg2, 13);
        sViewsWithIds.put(R.id.unReadInfo2, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.rvInfoDetail, 16);
        sViewsWithIds.put(R.id.refreshLayout2, 17);
        sViewsWithIds.put(R.id.rvInfoDetail2, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags for pending bindings
    private long mDirtyFlags;

    public ActivityNewMsgDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must exceed the largest slot in the table; adding an id at slot 19 without
        // raising it leaves no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityNewMsgDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: iv1 sits in slot 4 but is the second argument, and
        // iv2 in slot 10 is the third. Many arguments share a type, so a wrong slot would not fail
        // a cast and would quietly swap two views.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
                , (android.support.v7.widget.RecyclerView) bindings[16]
                , (android.support.v7.widget.RecyclerView) bindings[18]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                );
        // initialize mDirtyFlags
        this.mDirtyFlags = -1L;
        // initialize root view
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag leaves this binding recorded on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // run through ViewDataBinding flow to bind variables and invalidate view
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
        // Non-zero from construction or invalidateAll until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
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
        // Swapping the flags out under the lock means an invalidateAll racing this call is either
        // handled now or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
