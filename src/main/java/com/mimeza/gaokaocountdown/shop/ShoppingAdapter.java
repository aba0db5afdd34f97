/*
 * Binds each catalogue item to one row with its image, name, price and an add-to-cart button whose
 * taps go to the adapter's item-child click listener.
 */
package com.mimeza.gaokaocountdown.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;

import java.util.List;

/**
 * 主页面商品展示adapter
 *
 */

public class ShoppingAdapter  extends BaseQuickAdapter<GoodsBean.RetDataBean, BaseViewHolder>{

    public ShoppingAdapter(int layoutResId, List<GoodsBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.RetDataBean item) {
        ImageView ivBg = helper.getView(R.id.goodBg);
        // The image path is appended to the configured base URL.
        Glide.with(mContext).load(ConfigManager.getInstance().getBaseUrl()+item.getSrc()).into(ivBg);
        helper.setText(R.id.goodName,item.getShopName()).
                setText(R.id.shopPrice,""+item.getPrice()).addOnClickListener(R.id.addToCar);
        // The bought-count text is always set but shown only when the count is positive: 3 shows
        // 3人已买过, while 0 hides the label.
        if (item.getPayCount()>0){
            helper.setText(R.id.boughtNum,""+item.getPayCount()+"人已买过").setVisible(R.id.boughtNum,true);
        }else {
            helper.setText(R.id.boughtNum,""+item.getPayCount()+"人已买过").setVisible(R.id.boughtNum,false);
        }

    }
}
