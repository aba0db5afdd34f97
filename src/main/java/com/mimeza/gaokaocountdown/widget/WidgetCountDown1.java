package com.mimeza.gaokaocountdown.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.mimeza.gaokaocountdown.MainActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;

/**
 * Home-screen widget with the main countdown (tip and days left) and today's motto. Everything is
 * read from the saved DataManager state (the USERCONFIG and USER preferences): the countdown, the
 * widget font colour and background, and the motto of the day. The app's screens push partial
 * updates to it with new ComponentName(context, WidgetCountDown1.class).
 */
public class WidgetCountDown1 extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetManager.updateAppWidget(appWidgetIds, buildViews(context));
    }

    /**
     * Redraws every placed instance.
     */
    public static void update(Context context) {
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WidgetCountDown1.class), buildViews(context));
    }

    private static RemoteViews buildViews(Context context) {
        DataManager dm = DataManager.getInstance();
        dm.init(context);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_count_down1);
        rv.setTextViewText(R.id.time1, dm.getCountDownTip());
        rv.setTextViewText(R.id.time2, "" + dm.getCountDownLeftTime(context).getShowLeftDay());
        Net.mainPageGeYan geYan = dm.getUserInfo().todayGeYan;
        if (geYan != null) {
            rv.setTextViewText(R.id.say, Tool.getOkStr(geYan.Content));
            rv.setTextViewText(R.id.user, Tool.addOwnerFlag(Tool.getOkNick(geYan.NikeName)));
        }
        // Guests get white text, as on the home page.
        int color = dm.isLogin() ? dm.getConfig()._myCountDown.widgetFontColor : Color.WHITE;
        int[] texts = {R.id.time0, R.id.time1, R.id.time2, R.id.time3, R.id.say, R.id.user};
        for (int id : texts) {
            rv.setTextColor(id, color);
        }
        Bitmap bg = null;
        if (!dm.getConfig()._myCountDown.bWidgetBgClear && Tool.isStrOk(dm.getConfig().getWidgetBg())) {
            bg = BitmapFactory.decodeFile(dm.getConfig().getWidgetBg());
        }
        if (bg != null) {
            rv.setImageViewBitmap(R.id.bg, Tool.createRoundConerImage(bg.copy(Bitmap.Config.ARGB_8888, true), context));
        } else {
            rv.setImageViewResource(R.id.bg, R.drawable.round_rect_half_gray);
        }
        Intent intent = new Intent(context, MainActivity.class);
        rv.setOnClickPendingIntent(R.id.bg, PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return rv;
    }
}
