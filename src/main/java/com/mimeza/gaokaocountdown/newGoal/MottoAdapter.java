/*
 * Binds each motto bean to a row showing its title and a selected or unselected icon according to
 * its select flag. GeYanTool changes those flags and refreshes the list; this adapter only
 * reflects them.
 */
package com.mimeza.gaokaocountdown.newGoal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.Bean.GeYanListBean;
import com.mimeza.gaokaocountdown.R;

import java.util.List;

public class MottoAdapter extends BaseQuickAdapter<GeYanListBean.RetDataBean, BaseViewHolder> {

    public MottoAdapter(int layoutResId, List<GeYanListBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GeYanListBean.RetDataBean item) {
        // Registers itemMottoClick as a child click target, so GeYanTool's
        // OnItemChildClickListener receives taps on it.
        helper.setText(R.id.itemMotto, item.getTitle()).addOnClickListener(R.id.itemMottoClick);
        // Both branches set a background because rows are recycled; a reused row would otherwise
        // keep the previous item's icon.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.iconSelect, R.drawable.motto_select);
        } else {
            helper.setBackgroundRes(R.id.iconSelect, R.drawable.motto_un_select);
        }
    }

}
