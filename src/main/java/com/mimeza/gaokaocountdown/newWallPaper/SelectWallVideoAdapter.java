/*
 * Binds grid tiles much like SelectVideoAdapter, but only positions 0 and 1 use the item's bundled
 * drawable. Later positions load img from the goal base URL through Glide, and the check overlay
 * is always hidden.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;

import java.util.List;

public class SelectWallVideoAdapter extends BaseQuickAdapter<VideoListBean.RetDataBean, BaseViewHolder> {
    public SelectWallVideoAdapter(int layoutResId, List<VideoListBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RetDataBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.ivSelect);


        int adapterPosition = helper.getAdapterPosition();

        // The image source depends only on position, so exactly two fixed items must lead the list
        // for their drawables to show.
        if (adapterPosition == 0 || adapterPosition == 1) {
            //第一项和第二项加载本地资源
            Glide.with(mContext).load(item.getDrawable()).into(imageView);
        } else {
            Glide.with(mContext).load(ConfigManager.getInstance().getGoalBaseUrl() + item.getImg()).into(imageView);
        }


        // Hidden every time, so the item's check flag has no visible effect in this adapter.
        helper.setVisible(R.id.isCheck, false);
    }
}
