package com.mimeza.kaoyancountdown.wxapi;

import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay result, delivered to "<application id>.wxapi.WXPayEntryActivity" and taken in as
 * WXEntryActivity takes its intents. A paid order posts MsgOnWxPayOk, which PayActivity waits for
 * before checking the balance.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    /**
     * errCode 0 is paid, -2 cancelled, anything else failed.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnWxPayOk));
            } else {
                Tool.Tip(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败", this);
            }
        }
        finish();
    }
}
