package com.mimeza.gaokaocountdown.Tool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    /** Loads url (a server path or a full URL) into iv, keeping it in Glide's disk cache. */
    public static void initImageWithFileCache(Context context, String url, ImageView iv) {
        Glide.with(context).load(ConfigManager.getInstance().getFullUrl(url))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
    }
}
