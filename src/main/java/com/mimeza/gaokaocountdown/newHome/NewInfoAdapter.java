/*
 * Binds message-category rows for a BaseQuickAdapter list. convert fills each row from one
 * RetObjectBean, and typeName turns the server's msgType into a label.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.List;

/**
 * One row per message category of the new home page: the category name, its latest message and
 * time, and the unread count. Taps on llClick reach the OnItemChildClickListener.
 */
public class NewInfoAdapter extends BaseQuickAdapter<InfomationBean.RetObjectBean, BaseViewHolder> {

    public NewInfoAdapter(int layoutResId, @Nullable List<InfomationBean.RetObjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfomationBean.RetObjectBean item) {
        // Registers llClick so BaseQuickAdapter reports its taps as child clicks rather than item
        // clicks.
        helper.addOnClickListener(R.id.llClick);
        helper.setText(R.id.infoType, typeName(item.getMsgType()));
        InfomationBean.RetObjectBean.DataBean last = item.getData();
        if (last != null && Tool.isStrOk(last.getContent())) {
            // Same "$1" nickname / "$2" app name templates as the message detail rows.
            String content = last.getContent().replace("$1", Tool.getOkStr(last.getNikeName()))
                    .replace("$2", mContext.getString(R.string.app_name));
            // Html.fromHtml followed by toString drops the markup and leaves plain text for the
            // one-line preview.
            helper.setText(R.id.infoContent, Html.fromHtml(content).toString())
                    .setText(R.id.infoTime, Tool.parseServerTimeToStr(last.getCreateTime()));
        } else {
            // A row with no latest message, or with empty content, shows a placeholder and a blank
            // time.
            helper.setText(R.id.infoContent, "暂无消息").setText(R.id.infoTime, "");
        }
        int count = item.getCount();
        // The badge hides at zero or below and caps its text, so a count of 150 shows as 99+.
        helper.setVisible(R.id.infoNum, count > 0)
                .setText(R.id.infoNum, count > 99 ? "99+" : String.valueOf(count));
    }

    private static String typeName(String msgType) {
        if ("like".equals(msgType)) return "点赞";
        if ("notice".equals(msgType)) return "通知";
        if ("cash".equals(msgType)) return "收益";
        if ("point".equals(msgType)) return "升学豆";
        if ("reply".equals(msgType)) return "评论";
        if ("follow".equals(msgType)) return "关注";
        if ("goal".equals(msgType)) return "目标";
        // Any other type, including an unknown one, is shown as given, through Tool.getOkStr.
        return Tool.getOkStr(msgType);
    }
}
