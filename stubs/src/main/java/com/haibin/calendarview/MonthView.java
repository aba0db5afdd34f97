// Stand-in for haibin CalendarView (com.haibin.calendarview, pre-3.4 API), which no registry here serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Draws the month of the selected day (Sunday first): onPreviewHook once, then per day onLoopStart,
 * onDrawSelected (its true result lets a scheme be drawn too) or onDrawScheme, and onDrawText.
 * Tapping a day selects it in the CalendarView around this view.
 */
public abstract class MonthView extends BaseView {
    private int offset, rows;

    public MonthView(Context context) {
        super(context);
    }

    protected abstract void onPreviewHook();

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** The first day of the selected month; sets offset (its weekday, Sunday 0) and rows. */
    private java.util.Calendar firstDay() {
        Calendar selected = selected();
        java.util.Calendar c = Calendar.of(selected.getYear(), selected.getMonth(), 1).toJava();
        offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        rows = (offset + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        return c;
    }

    @Override
    int rowCount() {
        firstDay();
        return rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar selected = selected();
        java.util.Calendar c = firstDay();
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        if (getWidth() == 0 || getHeight() == 0) return;
        setCellSize(getWidth() / 7, getHeight() / rows);
        onPreviewHook();
        for (int d = 1; d <= days; d++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            int i = offset + d - 1, x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            Calendar day = day(c);
            boolean hasScheme = day.getScheme() != null, isSelected = day.equals(selected);
            if (isSelected ? onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme : hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            Calendar selected = selected();
            java.util.Calendar c = firstDay();
            int d = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth) - offset + 1;
            if (d >= 1 && d <= c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                select(Calendar.of(selected.getYear(), selected.getMonth(), d));
            }
        }
        return true;
    }
}
