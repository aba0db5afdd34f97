/*
 * Holds the two fields read from WeChat's OAuth token answer; toString prints only the openid,
 * leaving the access token out of its text.
 */
package com.mimeza.gaokaocountdown.Bean;

/**
 * WeChat sns/oauth2/access_token answer.
 */
public class WeiXinTokenBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        return "WeiXinTokenBean{openid='" + openid + "'}";
    }
}
