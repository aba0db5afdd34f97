/*
 * Renders one chat message per row. It compares the message's fromUid with the signed-in user's
 * uid to choose between the current user's profile and the other user's details stored on the
 * message. Rows from the current user build their tags, name and avatar from DataManager's user
 * info. Other rows use the picture, tags and nickname attached to the item. The time text comes
 * from Tool.parserServerTime.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewChatListAdapter extends BaseQuickAdapter<ChattingBean.RetDataBean, BaseViewHolder> {
    public NewChatListAdapter(int layoutResId, List<ChattingBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChattingBean.RetDataBean item) {
        ImageView imageView = helper.getView(R.id.flagPic);
        UserTagView stv = helper.getView(R.id.userTag);

        helper.setText(R.id.contentMsg, item.getContent());
            // For the current user's messages, the tags start with one of two gender labels chosen
            // by male == 1, followed by location and grade when Tool.isStrOk accepts them.
            if (item.getFromUid() == DataManager.getInstance().getUserInfo().uid) {
                List<String> tags = new ArrayList<>();
                tags.clear();
                 if (DataManager.getInstance().getUserInfo().male == 1) {
                    tags.add("男生");
                } else {
                    tags.add("女生");
                }
                if (Tool.isStrOk(DataManager.getInstance().getUserInfo().location)) {
                    tags.add(DataManager.getInstance().getUserInfo().location);
                }
                if (Tool.isStrOk(DataManager.getInstance().getUserInfo().grade)) {
                    tags.add(DataManager.getInstance().getUserInfo().grade);
                }
                if (Tool.isStrOk(DataManager.getInstance().getUserInfo().getName())) {
                    helper.setText(R.id.contentTitle, DataManager.getInstance().getUserInfo().getName());
                } else {
                    // The title is set to empty rather than left alone, because row views are
                    // reused and would otherwise keep the previous row's name.
                    helper.setText(R.id.contentTitle, "");
                }

                DataManager.getInstance().refreshHead(mContext, imageView, DataManager.getInstance().getUserInfo().hearUrl);
                stv.setData(tags);
            } else {
                stv.setData(item.getMlist());
                if (Tool.isStrOk(item.getOtherNick())) {
                    helper.setText(R.id.contentTitle, item.getOtherNick());
                }else{
                    helper.setText(R.id.contentTitle,"");
                }

                DataManager.getInstance().refreshOtherHead(mContext, imageView, item.getOtherPic());
            }
        // The pattern gives ten date characters followed by a space, and substring(0, 10) drops
        // the space. The parsed server time must also have at least ten characters, or its
        // substring throws.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd ");//设置日期格式
        String today = df.format(new Date());// new Date()为获取当前系统时间
        String today2 = today.substring(0, 10);
        String itemToday = Tool.parserServerTime(item.getCreateTime());
            if (today2.equals(itemToday.substring(0, 10))) {
                helper.setText(R.id.timeMsg, Tool.parserServerTime(item.getCreateTime()));
            } else {
                helper.setText(R.id.timeMsg, Tool.parserServerTime(item.getCreateTime()));
            }


    }
}
