/*
 * Keeps one app-wide loading dialog in static fields, with an auto-hide timer posted on one static
 * Handler. showLoading either builds and shows a new dialog or, if one is still visible, only
 * moves the timeout later. hideLoading cancels the timer and dismisses the dialog. Because all
 * state is static, calls from any screen share the same dialog and timer.
 */
package com.mimeza.gaokaocountdown;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;

public class LoadingDlg extends AppCompatDialog {

    private static LoadingDlg sDlg;
    private static long sLastShowTime;
    private static long sShowTime;
    private static boolean sIsShow;
    private static Handler sHandler = new Handler();
    private static Runnable sRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
        }
    };

    public static void showLoading(Context context) {
        showLoading(context, 5000);
    }

    public static void showLoading(Context context, long waitTime) {
        // A new dialog is built when the flag is clear, no dialog is held, or the held one has
        // closed, for example after a touch outside it.
        if (!sIsShow || sDlg == null || !sDlg.isShowing()) {
            sHandler.removeCallbacks(sRunnable);
            LoadingDlg dlg = new LoadingDlg(context, R.style.dialog);
            dlg.show();
            sDlg = dlg;
            sLastShowTime = System.currentTimeMillis();
            sShowTime = waitTime;
            sIsShow = true;
            sHandler.postDelayed(sRunnable, sShowTime);
        } else {
            // The timer moves only if the new deadline is later. Shown at t=0 for 5000 ms, a call
            // at t=1000 with 5000 ms moves the hide to t=6000; a call with 3000 ms (deadline 4000)
            // changes nothing.
            if (sLastShowTime + sShowTime < System.currentTimeMillis() + waitTime) {
                sHandler.removeCallbacks(sRunnable);
                sLastShowTime = System.currentTimeMillis();
                sShowTime = waitTime;
                sHandler.postDelayed(sRunnable, sShowTime);
            }
        }
    }

    public static void hideLoading() {
        sHandler.removeCallbacks(sRunnable);
        sIsShow = false;
        if (sDlg != null && sDlg.isShowing()) {
            sDlg.dismiss();
        }
        sDlg = null;
    }

    private LoadingDlg(Context context) {
        super(context);
        init();
    }

    private LoadingDlg(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_dlg, null);
        setContentView(view);

        // Back or an outside touch closes the dialog without calling hideLoading, so sIsShow stays
        // true; the next showLoading still rebuilds because isShowing is false.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
