package com.mimeza.gaokaocountdown.Tool;

import android.app.Activity;

/**
 * App settings: the server address and the per-variant values. Every value is read from a system
 * property (so a test can set it first), with a plain default; the server is the local stub
 * (stubserver.StubServer).
 */
public class ConfigManager {
    private static final ConfigManager ourInstance = new ConfigManager();

    /** Request version the app speaks, sent as "version"; set by MainActivity through setAppVersion. */
    public static String ReqVersion = "3";

    public static ConfigManager getInstance() {
        return ourInstance;
    }

    private static String prop(String key, String def) {
        return System.getProperty("gaokao." + key, def);
    }

    public void setAppVersion(int version) {
        ReqVersion = "" + version;
    }

    /** Server root, always ending with "/". */
    public String getBaseUrl() {
        String url = prop("baseUrl", "http://127.0.0.1:8765/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** Host of the goal/video files (Img, Video of GetShareBg); the same server. */
    public String getGoalBaseUrl() {
        return getBaseUrl();
    }

    /** Server path (with or without a leading "/") to a full URL; full URLs stay as they are. */
    public String getFullUrl(String path) {
        if (path == null) path = "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        while (path.startsWith("/")) path = path.substring(1);
        return getBaseUrl() + path;
    }

    /** App variant: 1 gaokao (default), 2 zhongkao, 3 kaoyan. */
    public int getAppType() {
        try {
            return Integer.parseInt(prop("appType", "1"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private String examName() {
        return getAppType() == 2 ? "中考" : getAppType() == 3 ? "考研" : "高考";
    }

    /** Grade given to a new third-party login: the final year before the variant's exam. */
    public String getGrade() {
        return prop("grade", getAppType() == 2 ? "初三" : getAppType() == 3 ? "大四" : "高三");
    }

    public String getQQid() {
        return prop("qqId", "qq-app-id");
    }

    public String getWxAppId() {
        return prop("wxAppId", "wx-app-id");
    }

    public String getWxAppSecret() {
        return prop("wxAppSecret", "wx-app-secret");
    }

    /** Body text of a shared link. */
    public String getShareTip() {
        return prop("shareTip", examName() + "倒计时，每天进步一点点，一起加油！");
    }

    /** Download page of the app, the link of a share. */
    public String getAppDownUrl() {
        return prop("appDownUrl", getFullUrl("App/Download?appVersion=" + getAppType()));
    }

    /** Privacy policy page shown in a WebActivity. */
    public String getPrivateUrl(Activity activity) {
        return getFullUrl("setting/private/?appVersion=" + getAppType() + "&pkgname=" + activity.getPackageName());
    }
}
