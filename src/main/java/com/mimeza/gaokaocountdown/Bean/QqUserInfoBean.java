package com.mimeza.gaokaocountdown.Bean;

/**
 * The QQ SDK's user info answer: gender is "男" or "女", year the birth year.
 */
public class QqUserInfoBean {
    private String nickname;
    private String gender;
    private String province;
    private String year;
    private String figureurl_qq_2;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getYear() {
        return year;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
