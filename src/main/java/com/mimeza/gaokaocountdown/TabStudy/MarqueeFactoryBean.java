/*
 * Holds one marquee entry as four strings (time, info, sender and receiver), filled through the
 * full constructor or through the setters after the empty one. MarqueeFactoryAdapter reads info,
 * FromUser and ToUser, and toString reports only time and info.
 */
package com.mimeza.gaokaocountdown.TabStudy;

public class MarqueeFactoryBean {
    String time;
    String info;
    String FromUser;
    String ToUser;

    public MarqueeFactoryBean(String time, String info, String FromUser, String ToUser) {
        this.time = time;
        this.info = info;
        this.FromUser = FromUser;
        this.ToUser = ToUser;
    }

    /**
     * Leaves every field null until the setters run, so a row built from it shows empty texts.
     */
    public MarqueeFactoryBean() {
    }

    public String getFromUser() {
        return FromUser;
    }

    public void setFromUser(String fromUser) {
        FromUser = fromUser;
    }

    public String getToUser() {
        return ToUser;
    }

    public void setToUser(String toUser) {
        ToUser = toUser;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "MarqueeFactoryBean{" +
                "time='" + time + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}
