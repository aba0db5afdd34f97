/*
 * Renders each category entry as a text row: bold on the testTitle color when the item's isSelect
 * flag is true, normal weight on white otherwise. The highlight comes only from those flags, so
 * callers change the flags and refresh the adapter to move it.
 */
package com.mimeza.gaokaocountdown.test;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;

import java.util.List;

public class NewTestTitleAdapter extends BaseQuickAdapter<TestClassifyBean.RetDataBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, TestClassifyBean.RetDataBean retDataBean) {
        helper.setText(R.id.title_test,retDataBean.getCategory());
        TextView textView = helper.getView(R.id.title_test);
        if(retDataBean.isSelect()) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The background is set only on API 23 and above; on older versions only the typeface
            // changes and the background stays as the layout defines it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                helper.setBackgroundColor(R.id.title_test,mContext.getResources().getColor(R.color.testTitle));
            }
        }else{
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                helper.setBackgroundColor(R.id.title_test,mContext.getResources().getColor(R.color.white));
            }
        }
    }

    public NewTestTitleAdapter(int layoutResId, List<TestClassifyBean.RetDataBean> data) {
        super(layoutResId, data);
    }
}
