package com.mimeza.gaokaocountdown.Bean;

/**
 * A WeChat SDK answer, posted as the object of MessageEvent.MsgWxLoginOk by the WeChat entry
 * activity: type 1 sign-in (code is the auth code), 2 share; errCode 0 means success.
 */
public class WeiXinBean {
    private int type;
    private int errCode;
    private String code;

    public WeiXinBean(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
