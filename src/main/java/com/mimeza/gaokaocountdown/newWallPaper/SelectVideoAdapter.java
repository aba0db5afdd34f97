/*
 * Binds each tile of the SelectVideoActivity grid. Positions 0 to 2 show the item's bundled
 * drawable, and later positions load the item's img path, appended to the goal base URL, through
 * Glide. A check overlay shows when the item is marked as checked.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;

import java.util.List;

public class SelectVideoAdapter extends BaseQuickAdapter<VideoListBean.RetDataBean, BaseViewHolder> {
    public SelectVideoAdapter(int layoutResId, List<VideoListBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RetDataBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.ivSelect);


        int adapterPosition = helper.getAdapterPosition();

        // The position decides the image source, not the item's local flag, so the three fixed
        // items must stay at the head of the list.
        if (adapterPosition == 0 || adapterPosition == 1 || adapterPosition == 2) {
            //前三项加载本地资源
            Glide.with(mContext).load(item.getDrawable()).into(imageView);
        } else {
            Glide.with(mContext).load(ConfigManager.getInstance().getGoalBaseUrl() + item.getImg()).into(imageView);
        }


        helper.setVisible(R.id.isCheck, item.isCheck());
    }
}
