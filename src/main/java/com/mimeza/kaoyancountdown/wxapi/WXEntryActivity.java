package com.mimeza.kaoyancountdown.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mimeza.gaokaocountdown.Bean.WeiXinBean;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back into "<application id>.wxapi.WXEntryActivity" (BuildConfig.APPLICATION_ID,
 * hence this package) after a sign-in or a share. The result goes out as MsgWxLoginOk with a
 * WeiXinBean: type 1 sign-in (with the auth code), type 2 share; ActivityLogin and BindWxDlg take
 * it from there.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI _api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _api = WXAPIFactory.createWXAPI(this, ConfigManager.getInstance().getWxAppId(), false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            if (!_api.handleIntent(intent, this)) finish();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String code = resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null;
        WeiXinBean bean = new WeiXinBean(resp.getType(), resp.errCode, code);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgWxLoginOk, bean));
        finish();
    }
}
