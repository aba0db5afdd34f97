/*
 * Builds the concrete binding for fragment_me_new. The static table assigns each view id a slot.
 * The public constructor has the library gather the views into a 38-slot array according to that
 * table, and the private constructor casts each slot into the field the abstract parent expects.
 * No variables or observed fields are handled, so the rebind cycle only tracks a dirty mask:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. The methods touch the mask only while holding this object's
 * lock.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class FragmentMeNewBindingImpl extends FragmentMeNewBinding {

    /**
     * Null means there are no included sub-layouts, so slots are filled only from sViewsWithIds
     * and from the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so numbering starts at 1; the 37 entries plus the root give the 38 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.btLogin, 2);
        sViewsWithIds.put(R.id.llSetting, 3);
        sViewsWithIds.put(R.id.tabBuyVip, 4);
        sViewsWithIds.put(R.id.tabBalance, 5);
        sViewsWithIds.put(R.id.tvAreaText, 6);
        sViewsWithIds.put(R.id.tvAreaNum, 7);
        sViewsWithIds.put(R.id.tabPoint, 8);
        sViewsWithIds.put(R.id.tvPointText, 9);
        sViewsWithIds.put(R.id.pointNumOld, 10);
        sViewsWithIds.put(R.id.tabPush, 11);
        sViewsWithIds.put(R.id.tabTest, 12);
        sViewsWithIds.put(R.id.tabShop, 13);
        sViewsWithIds.put(R.id.tabGoal, 14);
        sViewsWithIds.put(R.id.tabCalender, 15);
        sViewsWithIds.put(R.id.tabGrade, 16);
        sViewsWithIds.put(R.id.tabSchool, 17);
        sViewsWithIds.put(R.id.tabHelp, 18);
        sViewsWithIds.put(R.id.pointPart, 19);
        sViewsWithIds.put(R.id.tv1, 20);
        sViewsWithIds.put(R.id.guanzhuTask, 21);
        sViewsWithIds.put(R.id.tv2, 22);
        sViewsWithIds.put(R.id.studyFriendTask, 23);
        sViewsWithIds.put(R.id.tv3, 24);
        sViewsWithIds.put(R.id.shareTask, 25);
        sViewsWithIds.put(R.id.commentLine, 26);
        sViewsWithIds.put(R.id.llComment, 27);
        sViewsWithIds.put(R.id.tv4, 28);
        sViewsWithIds.put(R.id.goodComment, 29);
        sViewsWithIds.put(R.id.daKaLine, 30);
        sViewsWithIds.put(R.id.lldaKa, 31);
        sViewsWithIds.put(R.id.tv5, 32);
        sViewsWithIds.put(R.id.gooddaKa, 33);
        sViewsWithIds.put(R.id.mottoLine, 34);
        sViewsWithIds.put(R.id.llMotto, 35);
        sViewsWithIds.put(R.id.tv6, 36);
        sViewsWithIds.put(R.id.goodMotto, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the views under root and puts each one whose id appears in sViewsWithIds
     * at its slot, with the root itself at slot 0. The array needs all 38 slots, because goodMotto
     * sits at slot 37.
     */
    public FragmentMeNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. For example,
     * btLogin, the first argument, comes from slot 2, and commentLine, the second, from slot 26.
     * To add a view you need a table entry, a larger array size and a cast at the matching
     * parameter position.
     */
    private FragmentMeNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are registered, which is consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.mimeza.gaokaocountdown.newHome.NewMyInfoHead) bindings[2]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root container that the library reads while mapping, so it
        // does not stay on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. The all-ones starting value of
        // mDirtyFlags is replaced by 1 before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing finer-grained is tracked.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than running it during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: every id, known or not, yields true and leaves the state unchanged.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means an invalidateAll that arrives
        // meanwhile sets a fresh bit instead of being lost. With no expressions to evaluate,
        // clearing the mask is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
