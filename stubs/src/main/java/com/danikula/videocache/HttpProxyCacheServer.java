// Stand-in for com.danikula:videocache's HttpProxyCacheServer (not served by any registry here).
// It caches nothing, so the address it can serve is the original one.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private final Context context;

    public HttpProxyCacheServer(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
