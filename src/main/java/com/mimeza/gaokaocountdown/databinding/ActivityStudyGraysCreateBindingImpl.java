/*
 * Fills the ActivityStudyGraysCreateBinding fields for a layout that has no variables, so its
 * binding cycle only tracks whether a rebind is pending. The public constructor walks the inflated
 * tree once with mapBindings, which places each id-bearing view into the numbered slot given by
 * sViewsWithIds. The private constructor then casts those slots into the parent's fields.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on this.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds activity_study_grays_create, which has no variables. Slot 0 is the root, the ids below take slots 1 to 17.
 */
public class ActivityStudyGraysCreateBindingImpl extends ActivityStudyGraysCreateBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its index in the array that mapBindings returns. Every index here must
        // stay below the array size of 18 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.btRight, 2);
        sViewsWithIds.put(R.id.spinnerAskType, 3);
        sViewsWithIds.put(R.id.editAnswerTitle, 4);
        sViewsWithIds.put(R.id.editAnswerReplay, 5);
        sViewsWithIds.put(R.id.pic1, 6);
        sViewsWithIds.put(R.id.btDel1, 7);
        sViewsWithIds.put(R.id.pic2, 8);
        sViewsWithIds.put(R.id.btDel2, 9);
        sViewsWithIds.put(R.id.pic3, 10);
        sViewsWithIds.put(R.id.btDel3, 11);
        sViewsWithIds.put(R.id.pic4, 12);
        sViewsWithIds.put(R.id.btDel4, 13);
        sViewsWithIds.put(R.id.pic5, 14);
        sViewsWithIds.put(R.id.btDel5, 15);
        sViewsWithIds.put(R.id.pic6, 16);
        sViewsWithIds.put(R.id.btDel6, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyGraysCreateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 18 is slot 0 for the root plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityStudyGraysCreateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, btDel1 takes
        // bindings[7] because sViewsWithIds gives R.id.btDel1 slot 7, and editAnswerReplay takes
        // bindings[5]. If a slot holds a view of another type, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Spinner) bindings[3]
            );
        // Slot 0 is the layout root. Clearing its tag removes the marker mapBindings used to find
        // it, and setRootTag then records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used, because no variable needs a bit of its own.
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
