package com.mimeza.gaokaocountdown.newGoal.net;

import com.mimeza.gaokaocountdown.Tool.ConfigManager;

/** Retrofit holder of the newer screens: create(Net.Req.class) and the like, over the app's server. */
public class NetManager {
    private static final NetManager ourInstance = new NetManager(false);
    private static final NetManager ourInstanceGoal = new NetManager(true);
    private final boolean goal;

    private NetManager(boolean goal) {
        this.goal = goal;
    }

    public static NetManager getInstance() {
        return ourInstance;
    }

    /** Over the goal host (wallpaper videos, GetShareBg). */
    public static NetManager getInstanceGoal() {
        return ourInstanceGoal;
    }

    public <T> T create(Class<T> service) {
        ConfigManager c = ConfigManager.getInstance();
        return com.mimeza.gaokaocountdown.Tool.NetManager.getInstance().getRetrofit(goal ? c.getGoalBaseUrl() : c.getBaseUrl()).create(service);
    }

    /** onOk on an HTTP 2xx reply with a body, onFailed otherwise. */
    public static abstract class CallbackEx<T> extends com.mimeza.gaokaocountdown.Tool.NetManager.CallbackEx<T> {
    }
}
