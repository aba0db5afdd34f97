package com.mimeza.gaokaocountdown.newHome;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.List;

/**
 * Binds one system or reply message row: avatar, HTML content, unread flag, time and title.
 */
public class AdapterMsgDetail extends BaseQuickAdapter<MsgDetailBean.RetDataBean, BaseViewHolder> {

    public AdapterMsgDetail(int layoutResId, @Nullable List<MsgDetailBean.RetDataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailBean.RetDataBean item) {
        if(Tool.isStrOk(item.getAvator())){
            ImageView imageView = helper.getView(R.id.infoPic);
            DataManager.getInstance().refreshOtherHead(mContext,imageView,item.getAvator());
        }


        // Content is an HTML template. "$1" becomes the coloured nickname only when the nickname
        // is non-empty, otherwise it stays literal. "$2" becomes the app name.
        String strContent = item.getContent();

        if (Tool.isStrOk(item.getNikeName())) {
           strContent = strContent.replace("$1", "<font color='#008ed6'>" + item.getNikeName() + "</font>");
        }

        strContent = strContent.replace("$2", mContext.getString(R.string.app_name));
        // Recolours "#1296db" to the same "#008ed6" used for the nickname.
        strContent = strContent.replace("#1296db", "#008ed6");
         Spanned spanned = Html.fromHtml(strContent);

        if (item.isIsRead()) {
            helper.setVisible(R.id.newFlag, false);
        } else {
            helper.setVisible(R.id.newFlag, true);
        }

        // The first parse decodes entity-escaped markup into plain text, and this second parse
        // renders it. Styling from the first parse is not kept through toString().
        helper.setText(R.id.infoContent, Html.fromHtml(spanned.toString()))
                .setText(R.id.infoTime, Tool.parseServerTimeToStr(item.getCreateTime()));
        // Type 6 is titled with the app name. Other types use the nickname only when it is
        // non-empty.
        if(item.getType()==6){
            helper.setText(R.id.infoType,mContext.getString(R.string.app_name));

        }else{
            if(Tool.isStrOk(item.getNikeName())){
                helper.setText(R.id.infoType,item.getNikeName());
            }
        }

    }


}
