/*
 * Implements the goods_buy_tool binding for a layout that declares no variables, so after
 * construction it only tracks one dirty bit. The public constructor has mapBindings walk the root
 * into a 13-slot array, using sViewsWithIds to place each id. The private constructor then casts
 * each slot to its view type for the base constructor. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the lock on this: invalidateAll sets the flags and
 * schedules a rebind, and executeBindings clears them.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds goods_buy_tool, which has no variables. Slot 0 is the root, the ids below take slots 1 to 12.
 */
public class GoodsBuyToolBindingImpl extends GoodsBuyToolBinding {

    /**
     * Null: no other binding layouts are mapped into this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array that mapBindings fills; index 0 is left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id ivGoods lands in bindings[1] and btBuy lands in
        // bindings[12].
        sViewsWithIds.put(R.id.ivGoods, 1);
        sViewsWithIds.put(R.id.priseNow, 2);
        sViewsWithIds.put(R.id.tvYuanJia, 3);
        sViewsWithIds.put(R.id.selectNow, 4);
        sViewsWithIds.put(R.id.idFlowlayout, 5);
        sViewsWithIds.put(R.id.buyNode, 6);
        sViewsWithIds.put(R.id.btDec, 7);
        sViewsWithIds.put(R.id.buyNum, 8);
        sViewsWithIds.put(R.id.btAdd, 9);
        sViewsWithIds.put(R.id.cbDiKou, 10);
        sViewsWithIds.put(R.id.tvDiKou, 11);
        sViewsWithIds.put(R.id.btBuy, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GoodsBuyToolBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots is the root plus the twelve ids above; a smaller count would leave no room for
        // index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GoodsBuyToolBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched. The slot numbers jump
        // because arguments follow the base parameter order: btAdd comes from bindings[9] and
        // btBuy from bindings[12].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (com.mimeza.gaokaocountdown.tags.TagFlowLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // The cast requires the layout's root to be a LinearLayout. Once mapBindings has filled
        // slot 0, the root's tag is cleared, and setRootTag stores this binding on root so a later
        // lookup for that view finds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling never holds the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored: the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means an invalidateAll that races with this
        // call either lands before the clear or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
