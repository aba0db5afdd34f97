/*
 * Declares a BaseQuickAdapter over ClassifyBean.RetDataBean items, passing the given layout
 * resource and list to the base class; its convert override sets no views on the row.
 */
package com.mimeza.gaokaocountdown.test;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.newGoal.ClassifyBean;

import java.util.List;

public class TestContentAdapter extends BaseQuickAdapter<ClassifyBean.RetDataBean,BaseViewHolder> {
    public TestContentAdapter(int layoutResId, List<ClassifyBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.RetDataBean item) {

    }
}
