/*
 * Holds the main-screen video background choice as a URL, a local-video number and a change flag.
 * AnimalWallFragment fills it with 0 or 1 and a null URL for a bundled video, or with -1 and a
 * full URL for a remote one.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

public class MainBgBean {
    //视频背景地址
    private String videoUrl = "";
    //本地视频标识
    private int localNum = 0;
    //视频改变标识
    private boolean isChange = false;

    public MainBgBean() {
    }

    public MainBgBean(String videoUrl, int localNum) {
        this.videoUrl = videoUrl;
        this.localNum = localNum;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getLocalNum() {
        return localNum;
    }

    public void setLocalNum(int localNum) {
        this.localNum = localNum;
    }
}
