/*
 * Lets the user enter a name, starts a WeChat OAuth login and turns the returned authorization
 * code into an openid. A click stores the name through DataManager and sends a SendAuth request
 * via IWXAPI. The dialog listens on EventBus from construction until it is dismissed. A
 * MsgWxLoginOk event carrying a successful login result triggers getAccessToken, which fetches the
 * token over HTTP, stores the openid, posts MsgGetWxOpenIdOk and closes the dialog.
 */
package com.mimeza.gaokaocountdown.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.Bean.WeiXinBean;
import com.mimeza.gaokaocountdown.Bean.WeiXinTokenBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindWxDlg extends Dialog {
    /**
     * Filled in by BindWxDlg_ViewBinding when init binds the inflated view; onViewClicked depends
     * on that binding having run.
     */
    EditText inputNick;


    public BindWxDlg(Context context) {
        super(context);
        init(context);
    }

    public void onViewClicked() {
        String sNick = inputNick.getText().toString();
        if (Tool.isStrOk(sNick)) {
            // The name is saved before the install check, so it is kept even when the login cannot
            // start.
            DataManager.getInstance().setPayRealName(sNick);
            IWXAPI api;
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(getContext(), ConfigManager.getInstance().getWxAppId(), true);
            // Without WeChat installed nothing is sent and the dialog stays open for another try.
            if (!api.isWXAppInstalled()) {
                Tool.Tip("您手机尚未安装微信，请安装后再登录", getContext());
                return;
            }

            // 将应用的appId注册到微信
            api.registerApp(ConfigManager.getInstance().getWxAppId());

            // send oauth request
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the current time in milliseconds as text; nothing in this class
            // compares it with the reply.
            req.state = "" + System.currentTimeMillis();
            api.sendReq(req);
        } else {
            Tool.Tip("请输入姓名！", getContext());
        }

    }

    protected void init(Context context) {
        // The subscription lasts until the dismiss listener below removes it, so login events are
        // only handled while this dialog is alive.
        EventBus.getDefault().register(this);

        View view = LayoutInflater.from(context).inflate(R.layout.dlg_bind_wx, null, false);
        view.setBackgroundColor(0x00000000);
        setContentView(view);

        ButterKnife.bind(this, view);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().unregister(BindWxDlg.this);

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if (event.opType.equals(MessageEvent.MsgWxLoginOk)) {
            WeiXinBean wdata = (WeiXinBean) event.getObj();
            if (wdata != null) {
                // Only a login result with error code 0 and a usable code goes on to the token
                // request; share results are ignored.
                if (1 == wdata.getType()) {
//                    登录
                    if (wdata.getErrCode() == 0) {
                        if (Tool.isStrOk(wdata.getCode())) {
                            getAccessToken(wdata.getCode());
                        }

                    }
                } else if (2 == wdata.getType()) {
//                    分享
                }
            }
        }
    }


    public void getAccessToken(String code) {
        DataManager.HttpGet("https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + ConfigManager.getInstance().getWxAppId()
                + "&secret="
                + ConfigManager.getInstance().getWxAppSecret()
                + "&code="
                + code
                + "&grant_type=authorization_code", WeiXinTokenBean.class, new DataManager.IOnGetMsg() {
            @Override
            public void onGet(Object o) {
                // Results that are not a WeiXinTokenBean are ignored, which leaves the dialog
                // open.
                if (o instanceof WeiXinTokenBean) {
                    WeiXinTokenBean sRet = (WeiXinTokenBean) o;
                    Log.d("ss", "sRet=" + sRet.toString());
                    DataManager.getInstance().setPayTempWx(sRet.getOpenid());

                    // Listeners learn of the stored openid only through this event; the dismiss
                    // that follows also fires the listener that unregisters this dialog.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgGetWxOpenIdOk));
                    BindWxDlg.this.dismiss();
                }
            }
        });
    }
}
