/*
 * Application class that installs MultiDex when the base context attaches. It keeps a static list
 * of activities that callers add and remove, and lazily creates one shared HttpProxyCacheServer
 * stored on the application instance.
 */
package com.mimeza.gaokaocountdown;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {
    private static List<Activity> lists = new ArrayList<>();
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before onCreate and before any class from a
        // secondary dex is needed.
        MultiDex.install(this);
        fix();
    }

    private static void fix() {
    }

    public static void addActivity(Activity activity) {
        lists.add(activity);
    }

    /**
     * Removes only the first matching entry; an activity that is not in the list gives index -1,
     * and nothing changes.
     */
    public static void removeActivity(Activity activity) {
        int index = lists.indexOf(activity);
        if (index >= 0 && index < lists.size()) {
            lists.remove(index);
        }
    }

    public static void clear() {
        lists.clear();
    }

    /**
     * Finishes each tracked activity, then empties the list.
     */
    public static void clearActivity() {
        if (lists != null) {
            for (Activity activity : lists
                    ) {
                activity.finish();
            }

            lists.clear();
        }
    }

    /**
     * Creates the proxy on the first call and returns the same instance afterwards. The context's
     * application context must be a MainApplication, or the cast throws ClassCastException.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MainApplication app = (MainApplication) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        if (proxy == null) {
            app.proxy = app.newProxy();
            proxy = app.proxy;
        }

        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }
}
