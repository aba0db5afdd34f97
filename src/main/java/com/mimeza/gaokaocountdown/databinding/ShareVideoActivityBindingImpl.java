/*
 * Maps the views of share_video_activity into ShareVideoActivityBinding's fields and keeps a
 * one-bit record of whether a binding pass is owed. The id table assigns slots 1 to 17, and
 * mapBindings fills an 18-slot array from the root. The private constructor casts each slot into
 * the superclass parameter list and tags the root. mDirtyFlags is set by invalidateAll, reported
 * by hasPendingBindings and cleared by executeBindings, all under the object's lock, and no view
 * is changed by a pass.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds share_video_activity, which has no variables. Slot 0 is the root, the ids below take slots 1 to 17.
 */
public class ShareVideoActivityBindingImpl extends ShareVideoActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // videoView gets slot 1 and loadingLayout slot 17; these numbers must match the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.mainCountDownText, 2);
        sViewsWithIds.put(R.id.haiyou, 3);
        sViewsWithIds.put(R.id.textLeftDay, 4);
        sViewsWithIds.put(R.id.textLeftHour, 5);
        sViewsWithIds.put(R.id.textEndTime, 6);
        sViewsWithIds.put(R.id.mottoTitle, 7);
        sViewsWithIds.put(R.id.textMotto, 8);
        sViewsWithIds.put(R.id.mainCountDownText1, 9);
        sViewsWithIds.put(R.id.haiyou2, 10);
        sViewsWithIds.put(R.id.textLeftDay1, 11);
        sViewsWithIds.put(R.id.textLeftHour1, 12);
        sViewsWithIds.put(R.id.textEndTime1, 13);
        sViewsWithIds.put(R.id.btBack, 14);
        sViewsWithIds.put(R.id.shareText, 15);
        sViewsWithIds.put(R.id.showTip, 16);
        sViewsWithIds.put(R.id.loadingLayout, 17);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShareVideoActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is slot 0 for the root plus the 17 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ShareVideoActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, so the first, btBack, is slot 14 and the
        // last, videoView, is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.VideoView) bindings[1]
            );
        // The root is cast to RelativeLayout, so changing the layout's root element type breaks
        // this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field: no observable fields are registered, because the super call
     * passes 0 as the local field count.
     */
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

}
