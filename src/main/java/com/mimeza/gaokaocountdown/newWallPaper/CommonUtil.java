package com.mimeza.gaokaocountdown.newWallPaper;

import android.app.Activity;
import android.view.WindowManager;

public class CommonUtil {
    /** Hides the status bar, e.g. while a video is recorded. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void cancelFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
