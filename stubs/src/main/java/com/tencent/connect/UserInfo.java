// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry here serves.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/** Reading the QQ profile needs the QQ app as well, so it answers onError. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-1, Tencent.NOT_INSTALLED, null));
    }
}
