// Stand-in for haibin CalendarView (com.haibin.calendarview, pre-3.4 API), which no registry here serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/** One row: the week (Sunday first) of the selected day, drawn with the same hooks as MonthView. */
public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rowCount() {
        return 1;
    }

    private java.util.Calendar weekStart() {
        java.util.Calendar c = selected().toJava();
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) return;
        Calendar selected = selected();
        setCellSize(getWidth() / 7, getHeight());
        onPreviewHook();
        java.util.Calendar c = weekStart();
        for (int i = 0; i < 7; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            int x = i * mItemWidth;
            Calendar day = day(c);
            boolean hasScheme = day.getScheme() != null, isSelected = day.equals(selected);
            if (isSelected ? onDrawSelected(canvas, day, x, hasScheme) && hasScheme : hasScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            java.util.Calendar c = weekStart();
            c.add(java.util.Calendar.DAY_OF_MONTH, Math.min(6, (int) (event.getX() / mItemWidth)));
            select(day(c));
        }
        return true;
    }
}
