/*
 * Binds each cart GoodsBean to one list row, showing its image, title, current unit price and
 * chosen quantity, plus a deduction note when points are applied.
 */
package com.mimeza.gaokaocountdown.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Net;

import java.text.DecimalFormat;
import java.util.List;

/**
 *
 * 购物车adapter
 */

public class ShopCartAdapter  extends BaseQuickAdapter<Net.ReqStudyCenter.GoodsBean, BaseViewHolder>{
    /**
     * Always two decimals, so a deduction of 500 points shows as 5.00.
     */
    DecimalFormat df  = new DecimalFormat("0.00");
    public ShopCartAdapter( int layoutResId, List<Net.ReqStudyCenter.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Net.ReqStudyCenter.GoodsBean item) {
        ImageView goodIcon = helper.getView(R.id.ivGood);
        // The image path is relative and is appended to the configured base URL.
        Glide.with(mContext).load(ConfigManager.getInstance().getBaseUrl()+item.getSrc()).into(goodIcon);
        // Registering btAdd and btDec forwards their taps to the adapter's item-child click
        // listener, which ShopCartTool handles; the quantity field is disabled so it only displays
        // the count.
        helper.setText(R.id.goodsName,item.getTitle()).
                setText(R.id.buyNum,""+item.getWantNum())
                .setText(R.id.goodsPrice,""+item.getPriceNow()).
                addOnClickListener(R.id.btAdd).addOnClickListener(R.id.btDec).setEnabled(R.id.buyNum,false);
        if (item.isDiKou()){
            helper.setText(R.id.tvDiKou,"(升学豆抵扣"+df.format(item.getMaxPointNum()/100f) +"元)")
                    .setVisible(R.id.tvDiKou,true);
        }else {
            helper.setVisible(R.id.tvDiKou,false);
        }
    }
}
