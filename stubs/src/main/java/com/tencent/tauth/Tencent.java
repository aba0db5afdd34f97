// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry here serves.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.connect.auth.QQToken;

/**
 * QQ sign-in and sharing need the QQ app, which is never present here: every login or share answers
 * its listener with onError("QQ is not installed"), and results carry nothing to pass on.
 */
public class Tencent {
    public static final String NOT_INSTALLED = "QQ is not installed";
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    static void notInstalled(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-1, NOT_INSTALLED, null));
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** The SDK tells the user itself that sign-in needs QQ (the app's listener may show nothing). */
    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        Toast.makeText(activity, "您还未安装QQ客户端，无法使用QQ登录", Toast.LENGTH_SHORT).show();
        notInstalled(listener);
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    /** No session can be valid without QQ signing in. */
    public boolean isSessionValid() {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }
}
