/*
 * Binds each TestChildBean.RetDataBean to one row of the given layout; BaseQuickAdapter calls
 * convert for every row it shows or reuses. convert fills the title and tips, picks the price
 * block or the free marker from isFree, shows the taken count only when it is non-zero, and loads
 * or clears the icon with Glide.
 */
package com.mimeza.gaokaocountdown.test;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.List;

public class NewTestChildAdapter extends BaseQuickAdapter<TestChildBean.RetDataBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, TestChildBean.RetDataBean retDataBean) {
        helper.setText(R.id.testTitle,retDataBean.getTitle());
        // Rows are recycled, so both branches set both views; otherwise a free row could keep a
        // reused paid row's price. Example: PriceNow 9.9 shows "9.9", and 10 shows "10.0" because
        // the double is concatenated to a string.
        if (!retDataBean.isFree()) {
            helper.setVisible(R.id.testPrice,true);
            helper.setVisible(R.id.testFree,false);
            helper.setText(R.id.testPriceNum,retDataBean.getPriceNow()+"");
        }else{
            helper.setVisible(R.id.testPrice,false);
            helper.setVisible(R.id.testFree,true);
        }
        // A count of 0 hides the label, but its text is still set below, so a reused row never
        // keeps an older count.
        if(retDataBean.getTestNum() == 0){
            helper.setVisible(R.id.testFinish,false);
        }else{
            helper.setVisible(R.id.testFinish,true);
        }
        helper.setText(R.id.testFinish,retDataBean.getTestNum()+"人已测");
        helper.setText(R.id.testTip,retDataBean.getTips());

        // Clearing when Tool.isStrOk rejects the icon stops a recycled row from showing the
        // previous item's image.
        if(Tool.isStrOk(retDataBean.getIcon())){
            ImageView imageView = helper.getView(R.id.ivIcon);
            Glide.with(mContext).load("http://assets.example/" + retDataBean.getIcon())
                    .into(imageView);
        }else{
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivIcon));
        }
    }







    public NewTestChildAdapter( int layoutResId, List<TestChildBean.RetDataBean> data) {
        super(layoutResId, data);
    }
}
