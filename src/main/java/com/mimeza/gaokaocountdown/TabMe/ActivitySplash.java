/*
 * Splash screen that inflates its layout and binds the banner view through ButterKnife; the nested
 * loader lets the banner draw an image into an ImageView from whatever path object Glide accepts.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

public class ActivitySplash extends BaseActivity {

    @BindView(R.id.viewPager)
    Banner _banner;

    private boolean _canStop = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, because the required banner lookup searches the
        // inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Banner image loader that hands each path straight to Glide, which loads it into the given
     * view.
     */
    class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
