/*
 * Keeps WidgetBean settings per widget id in a map, returns fresh defaults for ids it does not
 * know, and saves through DataManager after each store. Static helpers turn a day count into
 * styled text and map a 0–100 scale onto a pixel size between two dimension resources.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;

import java.util.HashMap;

public class WidgetManager {
    public static final int BG_TYPE_NO = 1;// 不显示背景
    public static final int BG_TYPE_HALF = 2;// 显示默认半透明
    public static final int BG_TYPE_SRC = 3;// 显示自定背景

    public static final int WIDGET_DEFAULT_ID = 4399;

    protected HashMap<Integer, WidgetBean> mInfo;

    public WidgetManager() {
        mInfo = new HashMap<Integer, WidgetBean>();
    }

    /**
     * An unknown id, or one mapped to null, gets a new default bean that is not put in the map;
     * changes to it persist only after saveWidgetConfigWithId.
     */
    public WidgetBean getWidgetConfigById(int widgetId) {
        WidgetBean info = null;
        if (mInfo.containsKey(widgetId)) {
            info = mInfo.get(widgetId);
        }
        if (info == null) {
            info = new WidgetBean();
        }
        return info;
    }

    /**
     * A null info leaves the map unchanged, but the config is still saved and sent.
     */
    public void saveWidgetConfigWithId(int widgetId,
                                       WidgetBean info, Context context) {
        if (info != null) {
            if (mInfo.containsKey(widgetId)) {
                mInfo.remove(widgetId);
            }
            mInfo.put(widgetId, info);
        }
        DataManager.getInstance().saveConfig(context);
        DataManager.getInstance().sendUserConfigToServer();
    }

    public static Spanned getShowDaysText(int days) {

        // The number is wrapped in three nested big tags, so it renders much larger than the
        // trailing 天 (day) character.
        return Html.fromHtml(String
                .format("<big><big><big>%d</big></big></big><font >天</font>",
                        days));
    }

    /**
     * Sizes outside 0–100 are clamped first. Example: if x25 resolves to 25 px and x50 to 50 px,
     * size 70 gives 25 + 25 × 70 / 100 = 42.5, which is cut to 42.
     */
    public static int getTitleSize(Context context, int size) {
        float max = context.getResources().getDimension(R.dimen.x50);
        float min = context.getResources().getDimension(R.dimen.x25);
        if (size < 0) {
            size = 0;
        }
        if (size > 100) {
            size = 100;
        }
        float result = min + (max - min) * size / 100;
        return (int) result;
    }

    /**
     * Same interpolation as getTitleSize, between x30 and x95. Example: at 30 px and 95 px, size
     * 100 gives 95, and size -5 is clamped to 0, giving 30.
     */
    public static int getTimeSize(Context context, int size) {
        float max = context.getResources().getDimension(R.dimen.x95);
        float min = context.getResources().getDimension(R.dimen.x30);
        if (size < 0) {
            size = 0;
        }
        if (size > 100) {
            size = 100;
        }
        float result = min + (max - min) * size / 100;
        return (int) result;
    }

}
