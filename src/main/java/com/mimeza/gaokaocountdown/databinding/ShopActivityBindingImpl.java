/*
 * Connects shop_activity's views to the fields of ShopActivityBinding and tracks whether a binding
 * pass is pending. The static table assigns slots 1 to 32, and mapBindings fills a 33-slot array
 * from the root. The private constructor casts each slot in the superclass parameter order, tags
 * the root and marks the binding dirty. The layout has no variables, so setVariable stores
 * nothing, onFieldChange reports no change, and executeBindings only clears mDirtyFlags under the
 * object's lock.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds shop_activity, which has no variables. Slot 0 is the root, the ids below take slots 1 to 32.
 */
public class ShopActivityBindingImpl extends ShopActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids come in layout groups. Slots 4 to 18 are five runs of LinearLayout, ImageView and
        // TextView, and refreshLayout at slot 19 precedes rvShopList at slot 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.btRight, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.llShopAll, 4);
        sViewsWithIds.put(R.id.ivShopAll, 5);
        sViewsWithIds.put(R.id.tvShopAll, 6);
        sViewsWithIds.put(R.id.llShopStudy, 7);
        sViewsWithIds.put(R.id.ivShopStudy, 8);
        sViewsWithIds.put(R.id.tvShopStudy, 9);
        sViewsWithIds.put(R.id.llShopTest, 10);
        sViewsWithIds.put(R.id.ivShopTest, 11);
        sViewsWithIds.put(R.id.tvShopTest, 12);
        sViewsWithIds.put(R.id.llShopPlay, 13);
        sViewsWithIds.put(R.id.ivShopPlay, 14);
        sViewsWithIds.put(R.id.tvShopPlay, 15);
        sViewsWithIds.put(R.id.llShopsushe, 16);
        sViewsWithIds.put(R.id.ivShopsushe, 17);
        sViewsWithIds.put(R.id.tvShopsushe, 18);
        sViewsWithIds.put(R.id.refreshLayout, 19);
        sViewsWithIds.put(R.id.rvShopList, 20);
        sViewsWithIds.put(R.id.llCourse, 21);
        sViewsWithIds.put(R.id.btMore2, 22);
        sViewsWithIds.put(R.id.good2, 23);
        sViewsWithIds.put(R.id.node3, 24);
        sViewsWithIds.put(R.id.btMore3, 25);
        sViewsWithIds.put(R.id.good3, 26);
        sViewsWithIds.put(R.id.openShopCart, 27);
        sViewsWithIds.put(R.id.goodsNum, 28);
        sViewsWithIds.put(R.id.goodsPrice, 29);
        sViewsWithIds.put(R.id.noGoodText, 30);
        sViewsWithIds.put(R.id.llContact, 31);
        sViewsWithIds.put(R.id.toPayBill, 32);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the root's slot 0 plus the 32 ids in the table, so adding an id means growing this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ShopActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ShopActivityBinding's parameter order: banner from slot 3 comes first, then
        // btBack from slot 1. A wrong index here throws ClassCastException or binds the wrong view
        // of the same type.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the LinearLayout root. Its tag is cleared, and setRootTag records this binding
        // on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, since no variable or expression needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though nothing is stored.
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
            // The read and the clear happen in one locked step, so an invalidateAll that sets the
            // bit after this point leaves it set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
