/*
 * Concrete my-test screen binding whose root is a LinearLayout. The static table gives twenty-one
 * view ids slots 1 to 21, and mapBindings fills a 22-entry array in one walk of the tree. The
 * private constructor passes those slots to the parent, keeps slot 0 as the root and schedules a
 * first rebind. With no variables, the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.mimeza.gaokaocountdown.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class NewMyTestActivityBindingImpl extends NewMyTestActivityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each tab group takes three consecutive slots in the order container, text, plain View.
        // For example, llTab2 is 11, tvTab2 is 12 and tab2 is 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.btRight, 2);
        sViewsWithIds.put(R.id.ivHeadPic, 3);
        sViewsWithIds.put(R.id.nickName, 4);
        sViewsWithIds.put(R.id.flagVip, 5);
        sViewsWithIds.put(R.id.goalSchool, 6);
        sViewsWithIds.put(R.id.buyVip, 7);
        sViewsWithIds.put(R.id.llTab1, 8);
        sViewsWithIds.put(R.id.tvTab1, 9);
        sViewsWithIds.put(R.id.tab1, 10);
        sViewsWithIds.put(R.id.llTab2, 11);
        sViewsWithIds.put(R.id.tvTab2, 12);
        sViewsWithIds.put(R.id.tab2, 13);
        sViewsWithIds.put(R.id.llTab3, 14);
        sViewsWithIds.put(R.id.tvTab3, 15);
        sViewsWithIds.put(R.id.tab3, 16);
        sViewsWithIds.put(R.id.llTab4, 17);
        sViewsWithIds.put(R.id.tvTab4, 18);
        sViewsWithIds.put(R.id.tab4, 19);
        sViewsWithIds.put(R.id.refreshLayout, 20);
        sViewsWithIds.put(R.id.rvMyTest, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public NewMyTestActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NewMyTestActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is alphabetical but the slots are not. So the third argument, buyVip,
        // reads slot 7, and the eleventh, nickName, reads slot 4.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        // The root is cast to LinearLayout here, unlike the RelativeLayout roots of the other
        // screens. Changing the layout's top element requires changing this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called last so that the parent's fields are set before a rebind is requested.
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
            // After construction this returns true until the first executeBindings, because
            // invalidateAll left the flag at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned for every id, since the class holds no
        // variables.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
