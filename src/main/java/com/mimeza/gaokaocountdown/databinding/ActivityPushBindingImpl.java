/*
 * Builds the activity_push binding from an inflated tree with 37 id-bearing views. sViewsWithIds
 * gives each id a slot from 1 to 37, and mapBindings walks the tree once into a 38-slot array. The
 * private constructor casts every slot to its view type, hands them to the base constructor and
 * keeps the root LinearLayout from slot 0. The layout has no variables and no observed fields, so
 * a rebind cycle is only invalidateAll setting one dirty bit and executeBindings clearing it.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds activity_push, which has no variables. Slot 0 is the root, the ids below take slots 1 to 37.
 */
public class ActivityPushBindingImpl extends ActivityPushBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each picN slot is followed by the matching btDelN slot, from pic1 at 16 and btDel1 at 17
        // up to pic6 at 26 and btDel6 at 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.btLeft, 2);
        sViewsWithIds.put(R.id.btRight, 3);
        sViewsWithIds.put(R.id.llShopStudy, 4);
        sViewsWithIds.put(R.id.ivPushStudy, 5);
        sViewsWithIds.put(R.id.tvShopTest, 6);
        sViewsWithIds.put(R.id.llShopAsk, 7);
        sViewsWithIds.put(R.id.ivPushAsk, 8);
        sViewsWithIds.put(R.id.tvShopsushe, 9);
        sViewsWithIds.put(R.id.llShopLife, 10);
        sViewsWithIds.put(R.id.ivPushLife, 11);
        sViewsWithIds.put(R.id.tvShopPlay, 12);
        sViewsWithIds.put(R.id.llAskTitle, 13);
        sViewsWithIds.put(R.id.editAnswerTitle, 14);
        sViewsWithIds.put(R.id.editAnswerReplay, 15);
        sViewsWithIds.put(R.id.pic1, 16);
        sViewsWithIds.put(R.id.btDel1, 17);
        sViewsWithIds.put(R.id.pic2, 18);
        sViewsWithIds.put(R.id.btDel2, 19);
        sViewsWithIds.put(R.id.pic3, 20);
        sViewsWithIds.put(R.id.btDel3, 21);
        sViewsWithIds.put(R.id.pic4, 22);
        sViewsWithIds.put(R.id.btDel4, 23);
        sViewsWithIds.put(R.id.pic5, 24);
        sViewsWithIds.put(R.id.btDel5, 25);
        sViewsWithIds.put(R.id.pic6, 26);
        sViewsWithIds.put(R.id.btDel6, 27);
        sViewsWithIds.put(R.id.btLocation, 28);
        sViewsWithIds.put(R.id.tvLocation, 29);
        sViewsWithIds.put(R.id.llSelectView, 30);
        sViewsWithIds.put(R.id.tfSelectFlowlayout, 31);
        sViewsWithIds.put(R.id.llPoint, 32);
        sViewsWithIds.put(R.id.tvpoint, 33);
        sViewsWithIds.put(R.id.tfFlowlayout, 34);
        sViewsWithIds.put(R.id.textRule, 35);
        sViewsWithIds.put(R.id.textStudyRule, 36);
        sViewsWithIds.put(R.id.toWriter, 37);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPushBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 38 is the 37 id slots plus slot 0 for the root; adding an id above means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityPushBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base constructor's order, not slot order, so each cast reads the
        // slot its id was given. The second argument is bindings[17], the btDel1 view, and the six
        // btDel views take 17, 19, 21, 23, 25 and 27 in turn. tfFlowlayout and tfSelectFlowlayout
        // are both TagFlowLayout, at slots 34 and 31, and editAnswerReplay and editAnswerTitle are
        // both EditText, at 15 and 14; only the index tells each pair apart.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.mimeza.gaokaocountdown.tags.TagFlowLayout) bindings[34]
            , (com.mimeza.gaokaocountdown.tags.TagFlowLayout) bindings[31]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            );
        // mapBindings puts the root itself in slot 0, so the layout's root must be a LinearLayout
        // for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than combined because the one bit stands for
                // the whole layout. requestRebind then leads to executeBindings, which clears it.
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
        // This layout has no variable ids, yet every id is reported as set; the value passed in is
        // not kept.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because the constructor registers zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and cleared under the same lock invalidateAll uses, so hasPendingBindings
     * turns false once this runs. No view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
