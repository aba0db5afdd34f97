package com.mimeza.gaokaocountdown.newGoal;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;

import java.util.Map;

/**
 * Home-screen widget for one chosen countdown (layout new_app_widget). DataManager keeps the
 * countdown of each widget id (LocalWidgetCd, saved in the LOCALWIDGET_CONFIG preferences) and
 * draws a bound widget in modifyLocalWidgetWithWidgetId. An unbound widget shows its add button,
 * which opens its configure screen with the widget id.
 */
public class NewAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Map<Integer, CountDownBean> info = load(context);
        for (int id : appWidgetIds) {
            CountDownBean bean = info.get(id);
            if (bean != null) {
                DataManager.getInstance().modifyLocalWidgetWithWidgetId(id, bean, context);
                continue;
            }
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            views.setViewVisibility(R.id.showNode, View.GONE);
            views.setViewVisibility(R.id.btAddNode, View.VISIBLE);
            Intent intent = new Intent(context, NewAppWidgetConfigureActivity.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            views.setOnClickPendingIntent(R.id.btAddNode, PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            appWidgetManager.updateAppWidget(id, views);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Map<Integer, CountDownBean> info = load(context);
        for (int id : appWidgetIds) {
            info.remove(id);
        }
        DataManager.getInstance().saveLocalWidgetConfig(context);
    }

    /**
     * DataManager.init reads the saved map back, but a widget update can start the process without
     * init, so an empty map is filled here from the same preferences.
     */
    private static Map<Integer, CountDownBean> load(Context context) {
        Map<Integer, CountDownBean> info = DataManager.getInstance().getLocalWidget().getInfo();
        if (info.isEmpty()) {
            String json = context.getSharedPreferences("LOCALWIDGET_CONFIG", Context.MODE_PRIVATE).getString("LOCALWIDGET_KEY", null);
            try {
                DataManager.LocalWidgetCd saved = new Gson().fromJson(json, DataManager.LocalWidgetCd.class);
                if (saved != null) info.putAll(saved.getInfo());
            } catch (Exception e) {
            }
        }
        return info;
    }
}
