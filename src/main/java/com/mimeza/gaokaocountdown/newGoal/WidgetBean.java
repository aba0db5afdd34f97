/*
 * Display settings for one widget: title and time colours, size percentages, background type and
 * background source. The constructor fills defaults so a bean is usable without setup. The scales
 * are on the 0–100 range that WidgetManager.getTitleSize and getTimeSize clamp to.
 */
package com.mimeza.gaokaocountdown.newGoal;

public class WidgetBean {

    protected int titleColor;// 文字颜色
    protected int timeColor;
    protected int titleScale;// 文字大小
    protected int timeScale;
    protected int bgType;// 背景类型
    protected String bgSrc;// 背景源地址


    public WidgetBean() {
        // 0xFFFFFFFF is an ARGB int: fully opaque white.
        titleColor = 0xFFFFFFFF;
        timeColor = 0xFFFFFFFF;
        // A title scale of 70 lands 70% of the way from the minimum to the maximum title size.
        titleScale = 70;
        timeScale = 100;
        // Defaults to the half-transparent background, so bgSrc is not needed until the type
        // becomes BG_TYPE_SRC.
        bgType = WidgetManager.BG_TYPE_HALF;
        bgSrc = "";
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTimeColor() {
        return this.timeColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public int getTitleScale() {
        return this.titleScale;
    }

    public void setTitleScale(int titleScale) {
        this.titleScale = titleScale;
    }

    public int getTimeScale() {
        return this.timeScale;
    }

    public void setTimeScale(int timeScale) {
        this.timeScale = timeScale;
    }

    public int getBgType() {
        return this.bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public String getBgSrc() {
        return this.bgSrc;
    }

    public void setBgSrc(String bgSrc) {
        this.bgSrc = bgSrc;
    }
}
