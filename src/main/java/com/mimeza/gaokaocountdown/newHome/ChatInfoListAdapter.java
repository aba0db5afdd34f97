/*
 * Binds one row of the conversation list from a ChatListBean.RetDataBean: the partner's avatar, an
 * unread badge, the time of the last message, the name and last text, and tags for gender,
 * province and grade. Click and long-click listeners are registered on the row and the share
 * button, so the adapter's child listeners receive those events.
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

public class ChatInfoListAdapter extends BaseQuickAdapter<ChatListBean.RetDataBean, BaseViewHolder> {
    public ChatInfoListAdapter(int layoutResId, List<ChatListBean.RetDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean.RetDataBean item) {
        if (Tool.isStrOk(item.getAvator())) {
            ImageView headPic = helper.getView(R.id.flagPic);
            DataManager.getInstance().refreshOtherHead(mContext, headPic, item.getAvator());
        }

        // Counts above 99 show a fixed marker instead of the number, so 5 shows "5" and 120 shows
        // the marker; zero or a negative count hides the badge.
        if (0 < item.getNum()) {
            helper.setVisible(R.id.rvUnread, true);
            if (99 < item.getNum()) {
                helper.setText(R.id.unReadInfo, "···");
            } else {
                helper.setText(R.id.unReadInfo, item.getNum() + "");
            }

        } else {
            helper.setVisible(R.id.rvUnread, false);

        }
        // The pattern has a trailing space, which substring(0, 10) removes, leaving today's date
        // as yyyy-MM-dd. The parsed server time must begin with a date in the same form and be at
        // least 11 characters long, or substring throws. On the same day the text from index 11 on
        // is shown; otherwise the date is shown.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        String nowTime = dateFormat.format(new Date()).substring(0, 10);
        if (nowTime.equals(Tool.parserServerTime(item.getLastTime()).substring(0, 10))) {
            helper.setText(R.id.timeMsg, Tool.parserServerTime(item.getLastTime()).substring(11));
        } else {
            helper.setText(R.id.timeMsg, Tool.parserServerTime(item.getLastTime()).substring(0, 10));
        }
        helper.setText(R.id.contentTitle, item.getNickName())
                .setText(R.id.contentMsg, item.getContent());
        helper.addOnLongClickListener(R.id.longClick).addOnClickListener(R.id.longClick)
                .addOnClickListener(R.id.btShare);
        UserTagView userTagView = helper.getView(R.id.userTag);
        List<String> strings = new ArrayList<>();
        strings.clear();
        // Any value other than 1 gives the second gender tag; province and grade are added only
        // when non-empty.
        if (1 == item.getMale()) {
            strings.add("男生");
        } else {
            strings.add("女生");
        }
        if (Tool.isStrOk(item.getProvince())) {
            strings.add(item.getProvince());
        }
        if (Tool.isStrOk(item.getGrade())) {
            strings.add(item.getGrade());
        }
        userTagView.setData(strings);
    }
}
