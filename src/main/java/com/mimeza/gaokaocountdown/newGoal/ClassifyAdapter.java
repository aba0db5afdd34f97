/*
 * Binds each category entry to a list row for BaseQuickAdapter: the row text shows the category
 * name, and its background shows whether the entry is selected.
 */
package com.mimeza.gaokaocountdown.newGoal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean.RetDataBean, BaseViewHolder> {


    public ClassifyAdapter(int layoutId, List<ClassifyBean.RetDataBean> data){
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.RetDataBean item) {
        helper.setText(R.id.item_text,item.getCategory());
        // Both branches set a background because rows are recycled; otherwise a row reused from a
        // selected entry would keep the pressed look.
        if (item.isClick()){
            helper.setBackgroundRes(R.id.item_text,R.drawable.bg_press);
        }else {
            helper.setBackgroundRes(R.id.item_text,R.drawable.bg_un_press);
        }
    }
}
