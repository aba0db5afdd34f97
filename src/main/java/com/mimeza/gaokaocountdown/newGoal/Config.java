/*
 * Groups the countdown, motto and widget managers with one chosen share-picture string, and
 * reset() replaces them all with fresh instances. Only the widget manager and the picture string
 * can be replaced through setters.
 */
package com.mimeza.gaokaocountdown.newGoal;

public class Config {

    private CountDownManger countDown = new CountDownManger();
    private MottoManger mottoManger = new MottoManger();
    private WidgetManager widgetManager = new WidgetManager();


    /**
     * Field initializers run before the constructor body, so a new Config builds each manager
     * twice; the set created here is the one kept.
     */
    public void reset() {
        countDown = new CountDownManger();
        mottoManger = new MottoManger();


        chosedMottoSharePic = "";
        widgetManager = new WidgetManager();
    }

    public Config() {
        reset();
    }

    public WidgetManager getWidgetManager() {
        return widgetManager;
    }

    public void setWidgetManager(WidgetManager widgetManager) {
        this.widgetManager = widgetManager;
    }

    public CountDownManger getCountDownManger() {
        return countDown;
    }

    public MottoManger getMottoManger() {
        return mottoManger;
    }

    private String chosedMottoSharePic = "";

    public String getChosedMottoSharePic() {
        return chosedMottoSharePic;
    }

    public void setChosedMottoSharePic(String chosedMottoSharePic) {
        this.chosedMottoSharePic = chosedMottoSharePic;
    }
}
