/*
 * Binds category rows in one of two modes, chosen per item by its edit flag. In edit mode, items
 * with the setbg flag show edit and delete controls, and all other items are hidden and disabled.
 * In normal mode, only clicked items show the selected background. The row view selected_item is
 * always a click target, and edit_item is one in edit mode as well.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<ClassifyBean.RetDataBean, BaseViewHolder> {

    public SelectClassifyAdapter(int layoutResId, List<ClassifyBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyBean.RetDataBean item) {
        // The text view is made non-focusable so it does not take focus inside the row.
        TextView selectText = (TextView) helper.itemView.findViewById(R.id.select_classify_text);
        helper.setText(R.id.select_classify_text, item.getCategory());
        helper.addOnClickListener(R.id.selected_item);
        selectText.setFocusable(false);
        selectText.setFocusableInTouchMode(false);
        // Every control is first turned on; the setbg check below then turns everything off for
        // items without that flag.
        if (item.isEdit()) {
            //编辑
            helper.setVisible(R.id.select_icon_bg, false);
            helper.setVisible(R.id.edit_item, true);
            helper.setVisible(R.id.btnDelete, true);
            helper.setEnabled(R.id.edit_item, true);
            helper.setEnabled(R.id.selected_item, true);
            // Items without setbg hide all three controls and disable both the edit button and the
            // row, so they can be neither edited nor picked.
            if (!item.isSetbg()) {
                helper.setVisible(R.id.btnDelete, false);
                helper.setVisible(R.id.select_icon_bg, false);
                helper.setVisible(R.id.edit_item, false);
                helper.setEnabled(R.id.edit_item, false);
                helper.setEnabled(R.id.selected_item, false);
            }
            // edit_item is registered even when it is disabled; a disabled view does not deliver
            // clicks.
            helper.addOnClickListener(R.id.edit_item);
        } else {
            //非编辑
            helper.setVisible(R.id.btnDelete, false);
            helper.setVisible(R.id.edit_item, false);
            helper.setVisible(R.id.select_icon_bg, false);
            helper.setEnabled(R.id.selected_item, true);
            if (item.isClick()) {
                helper.setVisible(R.id.select_icon_bg, true);
                helper.setBackgroundRes(R.id.select_icon_bg, R.drawable.selected_bg2);
            } else {
                helper.setVisible(R.id.select_icon_bg, false);
            }
        }
    }

}
