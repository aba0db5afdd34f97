/*
 * Binds each CountDownBean to a row with its title and end-time text; no child views are
 * registered for clicks.
 */
package com.mimeza.gaokaocountdown.newGoal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;

import java.util.List;

public class MyClassifyAdapter extends BaseQuickAdapter<CountDownBean, BaseViewHolder> {

    public MyClassifyAdapter(int layoutResId, List<CountDownBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CountDownBean item) {
        // Both texts come straight from the bean; any formatting of the end time is done by
        // getEndTimeStr.
        helper.setText(R.id.class_child_title, item.getTitle())
                .setText(R.id.class_child_content, item.getEndTimeStr());
    }

}
