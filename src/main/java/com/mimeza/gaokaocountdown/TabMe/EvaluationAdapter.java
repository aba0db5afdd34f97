/*
 * Renders a two-level expandable list in a RecyclerView. Type-0 rows are heads, cast to BrandBean,
 * and type-1 rows are children, cast to EvaluationBean.RetDataBean; the constructor maps each type
 * to its own layout. Tapping a head expands or collapses it at its current adapter position and
 * swaps the title background. Tapping a child passes that child's data to the RecyclerViewClick
 * callback. convert sets every background from the item's current state, because a recycled holder
 * may still show the previous row's look.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.brand.BrandBean;

import java.util.List;

public class EvaluationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //一级
    public static final int TYPE_LEVEL_0 = 0;
    //二级
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Receives child-row taps. Only the two-argument constructor sets it; the single-argument
     * constructor leaves it unset.
     */
    public RecyclerViewClick recyclerViewClick;

    public EvaluationAdapter(List<MultiItemEntity> data,RecyclerViewClick recyclerViewClick) {
        super(data);
        this.recyclerViewClick = recyclerViewClick;
        // Items whose getItemType returns 0 inflate item_brand_head, and items returning 1 inflate
        // item_brand_child.
        addItemType(TYPE_LEVEL_0, R.layout.item_brand_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_brand_child);
    }

    public EvaluationAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_brand_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_brand_child);
    }



    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Only these two types are handled. An item of any other type is left exactly as its
        // layout inflated it.
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                final BrandBean brandBean = (BrandBean) item;
                helper.setText(R.id.tvBrandHead,brandBean.getHead())
                .itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row is bound,
                        // so it stays correct after rows above it have been inserted or removed by
                        // expanding or collapsing.
                        int pos = helper.getAdapterPosition();
                        if (brandBean.isExpanded()) {
                            //当前一级Item已经展开
                            EvaluationAdapter.this.collapse(pos);
                            helper.setBackgroundRes(R.id.testTitle,R.drawable.test_title_bg_1);
                        } else {
                            //当前一级Item还未展开
                            EvaluationAdapter.this.expand(pos);
                            helper.setBackgroundRes(R.id.testTitle,R.drawable.test_title_bg);
                        }
                    }
                });

                // The arrow background tvBrandExpand changes only here, so it reflects the new
                // state when the head row is bound again.
                if (brandBean.isExpanded()) {
                    helper.setBackgroundRes(R.id.tvBrandExpand,R.drawable.test_expand1);
                    helper.setBackgroundRes(R.id.testTitle,R.drawable.test_title_bg);
                }else {
                    helper.setBackgroundRes(R.id.testTitle,R.drawable.test_title_bg_1);
                    helper.setBackgroundRes(R.id.tvBrandExpand,R.drawable.test_expand);
                }
                break;
            case TYPE_LEVEL_1:
                final EvaluationBean.RetDataBean ret_data = (EvaluationBean.RetDataBean) item;
                // Every child row is reset to test_item_bg_1 first, so a recycled holder that last
                // showed an end item does not keep the end background.
                helper.setText(R.id.tvTitle,ret_data.getTitle())
                        .setBackgroundRes(R.id.itemChild,R.drawable.test_item_bg_1)
                .itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback fires only when the row's root view carries the id
                        // itemChild, since the listener is set on itemView.
                        if (v.getId() == R.id.itemChild) {
                            recyclerViewClick.click(ret_data);
                        }
                    }
                });
                if (ret_data.isEnd()){
                    helper.setBackgroundRes(R.id.itemChild,R.drawable.test_item_bg);
                }

                break;

        }
    }
}
