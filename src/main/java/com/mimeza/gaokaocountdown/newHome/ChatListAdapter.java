/*
 * Draws one chat message, choosing the incoming or the outgoing bubble by whether the message was
 * addressed to the current user.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<ChattingBean.RetDataBean, BaseViewHolder> {
    public ChatListAdapter(int layoutResId, List<ChattingBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChattingBean.RetDataBean item) {
        ImageView otherHeadPic = helper.getView(R.id.otherHeadPic);
        ImageView myHeadPic = helper.getView(R.id.myHeadPic);
        // Both bubbles exist in every item, and recycled views may hold either state, so each
        // branch sets both visibilities. Incoming messages use the otherPic that ChatActivity
        // copied onto the item; outgoing ones use the current user's own picture.
        if(item.getToUid() == DataManager.getInstance().getUserInfo().uid){
            helper.setVisible(R.id.rlOtherInfo,true)
                    .setVisible(R.id.rlMyInfo,false)
                    .setText(R.id.otherContent,item.getContent());
            DataManager.getInstance().refreshOtherHead(mContext,otherHeadPic,item.getOtherPic(),false);
        }else {
            helper.setVisible(R.id.rlOtherInfo,false)
                    .setVisible(R.id.rlMyInfo,true)
                    .setText(R.id.myContent,item.getContent());
            DataManager.getInstance().refreshHead(mContext,myHeadPic,DataManager.getInstance().getUserInfo().hearUrl);
        }
    }
}
