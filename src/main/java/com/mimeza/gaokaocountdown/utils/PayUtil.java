package com.mimeza.gaokaocountdown.utils;

import android.app.Activity;
import android.os.Handler;

import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Starts the payment of an order created on the server (orderId = the order's ret_msg).
 */
public class PayUtil {

    /**
     * WeChat Pay through the WeChat app. orderId is either the pay parameters as JSON (appid,
     * partnerid, prepayid, noncestr, timestamp, package, sign) or the prepay id alone. The result
     * comes back as MessageEvent.MsgOnWxPayOk from the WeChat pay entry activity.
     */
    public static void payWx(String goodName, int price, String orderId, Activity activity) {
        String appId = ConfigManager.getInstance().getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            Tool.Tip("您还未安装微信客户端", activity);
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.prepayId = orderId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = "" + System.currentTimeMillis() / 1000;
        try {
            JSONObject o = new JSONObject(orderId);
            req.appId = o.optString("appid", appId);
            req.partnerId = o.optString("partnerid");
            req.prepayId = o.optString("prepayid");
            req.nonceStr = o.optString("noncestr", req.nonceStr);
            req.timeStamp = o.optString("timestamp", req.timeStamp);
            req.packageValue = o.optString("package", req.packageValue);
            req.sign = o.optString("sign");
        } catch (Exception e) {
            // not JSON: the order id is the prepay id
        }
        req.extData = goodName + "|" + price;
        if (!api.sendReq(req)) Tool.Tip("微信支付启动失败！", activity);
    }

    /**
     * Alipay: no Alipay SDK is part of the app, so the order always ends unpaid. The handler gets
     * what a pay SDK would post: message 1 with the result map, status "4000" (order not paid).
     */
    public static void payZfb(String goodName, int price, String orderId, Activity activity, Handler handler) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用");
        handler.obtainMessage(1, result).sendToTarget();
    }
}
