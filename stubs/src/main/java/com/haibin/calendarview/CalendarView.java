// Stand-in for haibin CalendarView (com.haibin.calendarview, pre-3.4 API), which no registry here serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the selected day (today at first) and the scheme days, and shows a MonthView of the selected
 * month: the MonthView subclass named by android:tag (it needs a (Context) constructor), else a
 * plain one. Selecting a day (tap, scrollToCurrent, scrollToCalendar) calls the year and month
 * listeners when those change, then the date listener.
 */
public class CalendarView extends FrameLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private Calendar selected = Calendar.today();
    private final List<Calendar> schemes = new ArrayList<>();
    private OnDateSelectedListener dateListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MonthView monthView = new PlainMonthView(context);
        if (getTag() instanceof String) {
            try {
                monthView = (MonthView) Class.forName((String) getTag()).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("android:tag must name a MonthView subclass: " + getTag(), e);
            }
        }
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setSchemeDate(List<Calendar> list) {
        schemes.clear();
        if (list != null) schemes.addAll(list);
        redraw(this);
    }

    /** Redraws so that the current-day mark follows the date. */
    public void updateCurrentDate() {
        redraw(this);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        select(Calendar.today(), false);
    }

    /** Selects the given day (month 1-12). */
    public void scrollToCalendar(int year, int month, int day) {
        select(Calendar.of(year, month, day), false);
    }

    void select(Calendar day, boolean isClick) {
        Calendar old = selected;
        selected = withScheme(day);
        if (old.getYear() != day.getYear() && yearListener != null) yearListener.onYearChange(day.getYear());
        if ((old.getYear() != day.getYear() || old.getMonth() != day.getMonth()) && monthListener != null) {
            monthListener.onMonthChange(day.getYear(), day.getMonth());
        }
        if (dateListener != null) dateListener.onDateSelected(selected, isClick);
        redraw(this);
        requestLayout();
    }

    /** A copy of day carrying the scheme set for that day, if any. */
    Calendar withScheme(Calendar day) {
        Calendar copy = Calendar.of(day.getYear(), day.getMonth(), day.getDay());
        int i = schemes.indexOf(day);
        copy.setScheme(i >= 0 ? schemes.get(i).getScheme() : null);
        return copy;
    }

    private static void redraw(View view) {
        view.invalidate();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) redraw(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Day numbers, a filled circle behind the selected day and a dot under scheme days. */
    static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight * 0.05f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
