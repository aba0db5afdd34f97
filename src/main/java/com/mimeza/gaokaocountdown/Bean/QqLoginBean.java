package com.mimeza.gaokaocountdown.Bean;

/**
 * The QQ SDK's login answer (not the server's QqLoginExBean). expires_in may come as a number or
 * a string; both read into the String.
 */
public class QqLoginBean {
    private String access_token;
    private String expires_in;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }
}
