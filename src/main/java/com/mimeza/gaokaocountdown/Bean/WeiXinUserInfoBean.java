/*
 * Read-only holder of the WeChat profile fields; with no constructor or setters, the fields keep
 * their defaults unless a JSON reader fills them.
 */
package com.mimeza.gaokaocountdown.Bean;

/**
 * WeChat sns/userinfo answer: sex 1 male, 2 female, 0 unknown.
 */
public class WeiXinUserInfoBean {
    private String nickname;
    private String headimgurl;
    private String province;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getProvince() {
        return province;
    }

    /**
     * An int, so an answer without this field leaves it at 0, the unknown value.
     */
    public int getSex() {
        return sex;
    }
}
