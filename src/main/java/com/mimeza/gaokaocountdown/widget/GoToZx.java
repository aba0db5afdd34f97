/*
 * Shows a layout whose button opens an app-store details page for one fixed package id. The launch
 * goes through the Activity given to setActivity, and clicks do nothing until one is set.
 */
package com.mimeza.gaokaocountdown.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mimeza.gaokaocountdown.R;

public class GoToZx extends RelativeLayout {
    protected Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GoToZx(Context context) {
        super(context);
        init();
    }

    public GoToZx(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoToZx(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor runs this. The layout must be inflated into this view before btGoToZxAd
     * can be found in it.
     */
    protected void init() {
        inflate(getContext(), R.layout.go_to_zx_ad, this);

        findViewById(R.id.btGoToZxAd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Passing null gives the intent no target package, so any app that handles market
                 // URIs may open it.
                 launchAppDetail(null);
            }
        });
    }

    /**
     * pkgName only limits which app handles the intent, while the package id in the URI stays
     * fixed. Exceptions, such as ActivityNotFoundException when no app can open the URI, are
     * caught and printed instead of thrown.
     */
    public void launchAppDetail(String pkgName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.cqzhzy.volunteer");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            if (!TextUtils.isEmpty(pkgName))
                intent.setPackage(pkgName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // While activity is null the intent is built but never started.
            if (activity != null)
                activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
