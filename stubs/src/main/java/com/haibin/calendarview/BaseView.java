// Stand-in for haibin CalendarView (com.haibin.calendarview, pre-3.4 API), which no registry here serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewParent;

/** The paints and cell sizes MonthView and WeekView share, and the CalendarView they belong to. */
abstract class BaseView extends View {
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    /**
     * The colors are fixed in this stub, whereas the library sets these paints from the theme
     * color attributes given to CalendarView.
     */
    protected Paint mSelectedPaint = paint(0xFF46B6F3), mSchemePaint = paint(0xFFFF8A00),
            mCurDayTextPaint = paint(Color.WHITE), mCurMonthTextPaint = paint(0xFF333333);

    BaseView(Context context) {
        super(context);
        float size = 14 * getResources().getDisplayMetrics().scaledDensity;
        mCurDayTextPaint.setTextSize(size);
        mCurMonthTextPaint.setTextSize(size);
    }

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Rows this view shows; with no exact height given, each row is 56dp high. */
    abstract int rowCount();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each row is a fixed 56dp in this stub, whereas the library reads the row height from the
        // calendar_height attribute.
        int row = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowCount() * row, heightMeasureSpec));
    }

    CalendarView calendarView() {
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof CalendarView) return (CalendarView) p;
        }
        return null;
    }

    Calendar selected() {
        CalendarView view = calendarView();
        return view != null ? view.getSelectedCalendar() : Calendar.today();
    }

    Calendar day(java.util.Calendar c) {
        CalendarView view = calendarView();
        Calendar day = Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        return view != null ? view.withScheme(day) : day;
    }

    void setCellSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = height / 2f - (fm.ascent + fm.descent) / 2;
    }

    void select(Calendar day) {
        CalendarView view = calendarView();
        if (view != null) view.select(day, true);
        invalidate();
    }
}
