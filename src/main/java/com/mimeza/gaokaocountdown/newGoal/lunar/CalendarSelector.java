/*
 * Builds a three-wheel lunar date dialog and hands the chosen names to a callback. The constructor
 * stores the starting positions. show fills the year wheel, then refreshMonthAndDay derives the
 * month and day wheels from that year through LunarUtil. Every wheel change writes all three
 * positions back into the shared fields and rebuilds the later wheels. On confirm the names are
 * recomputed from the wheel values and passed to transmitPeriod.
 */
package com.mimeza.gaokaocountdown.newGoal.lunar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mimeza.gaokaocountdown.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lunar date picker: year (1901-2100), month (with the year's leap month after its normal month,
 * named "闰" + name) and day (29 or 30) wheels. Positions are indexes into those wheels. The
 * answer is {"year": "2021年", "month": "正月" or "闰四月", "day": "初一"}, names from
 * R.array.month_lunar and R.array.day_lunar.
 */
public class CalendarSelector {
    public interface ICalendarSelectorCallBack {
        void transmitPeriod(HashMap<String, String> period);
    }

    /**
     * Year position 0 is 1901, so the year wheel has 200 entries, and 2100 is the last year
     * LunarUtil's table covers.
     */
    private static final int FIRST_YEAR = 1901, LAST_YEAR = 2100;
    private final Activity _activity;
    private final ICalendarSelectorCallBack _callBack;
    private final String[] _monthNames, _dayNames;
    /**
     * Wheel indexes kept between shows; fill clamps them into range, so a starting value past
     * either end lands on that end.
     */
    private int _yearPos, _monthPos, _dayPos;

    public CalendarSelector(Activity activity, int yearPosition, int monthPosition, int dayPosition, ICalendarSelectorCallBack callBack) {
        _activity = activity;
        _callBack = callBack;
        _yearPos = yearPosition;
        _monthPos = monthPosition;
        _dayPos = dayPosition;
        _monthNames = activity.getResources().getStringArray(R.array.month_lunar);
        _dayNames = activity.getResources().getStringArray(R.array.day_lunar);
    }

    /** {month, leap} per month wheel position of lunar year y. */
    private static List<int[]> months(int y) {
        // In a year whose leap month is 4 the list has 13 entries: positions 0-3 are months 1-4,
        // position 4 is leap 4, and position 12 is month 12. A year without a leap month has 12.
        List<int[]> list = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            list.add(new int[]{m, 0});
            if (LunarUtil.leapMonth(y) == m) list.add(new int[]{m, 1});
        }
        return list;
    }

    private String monthName(int[] m) {
        // m[0] indexes the twelve month names, so a leap entry reuses its month's name with the
        // prefix.
        return (m[1] == 1 ? "闰" : "") + _monthNames[m[0] - 1];
    }

    private static void fill(NumberPicker p, String[] values, int pos) {
        // Displayed values are cleared before the range changes, so NumberPicker never indexes the
        // old, possibly shorter array against the new range.
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        // Clamps a remembered position; for example, day position 29 (the 30th) in a 29-day month
        // becomes 28.
        p.setValue(Math.max(0, Math.min(pos, values.length - 1)));
    }

    private void refreshMonthAndDay(NumberPicker month, NumberPicker day) {
        int y = FIRST_YEAR + _yearPos;
        List<int[]> ms = months(y);
        String[] names = new String[ms.size()];
        for (int i = 0; i < names.length; i++) names[i] = monthName(ms.get(i));
        fill(month, names, _monthPos);
        // Read back after clamping, so the list lookup below stays in range.
        _monthPos = month.getValue();
        int[] m = ms.get(_monthPos);
        // The day wheel takes the first 29 or 30 names of day_lunar, depending on the chosen month
        // and whether it is the leap one.
        String[] days = new String[LunarUtil.monthDays(y, m[0], m[1] == 1)];
        System.arraycopy(_dayNames, 0, days, 0, days.length);
        fill(day, days, _dayPos);
        _dayPos = day.getValue();
    }

    /** Opens the picker; anchor is the field being edited, whose keyboard is closed first. */
    public void show(View anchor) {
        InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && anchor != null) imm.hideSoftInputFromWindow(anchor.getWindowToken(), 0);

        final NumberPicker year = new NumberPicker(_activity), month = new NumberPicker(_activity), day = new NumberPicker(_activity);
        String[] years = new String[LAST_YEAR - FIRST_YEAR + 1];
        for (int i = 0; i < years.length; i++) years[i] = (FIRST_YEAR + i) + "年";
        fill(year, years, _yearPos);
        _yearPos = year.getValue();
        refreshMonthAndDay(month, day);
        for (NumberPicker p : new NumberPicker[]{year, month, day}) {
            // Blocking descendant focus keeps the wheels' text fields from taking focus and
            // raising the keyboard. Wrapping is off, so scrolling past 2100 does not jump to 1901.
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
        }
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                _yearPos = year.getValue();
                _monthPos = month.getValue();
                _dayPos = day.getValue();
                // A day change alters no list, so only year and month changes rebuild the month
                // and day wheels.
                if (picker != day) refreshMonthAndDay(month, day);
            }
        };
        year.setOnValueChangedListener(change);
        month.setOnValueChangedListener(change);
        day.setOnValueChangedListener(change);

        LinearLayout row = new LinearLayout(_activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker p : new NumberPicker[]{year, month, day}) {
            // Zero width with weight 1 gives each wheel a third of the row.
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The negative button only dismisses, so cancelling sends no callback.
        new AlertDialog.Builder(_activity).setTitle("选择农历日期").setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int y = FIRST_YEAR + year.getValue();
                        HashMap<String, String> period = new HashMap<>();
                        period.put("year", y + "年");
                        // The month name is rebuilt from the wheel's current value and the year's
                        // month list, matching what the dialog shows at confirmation.
                        period.put("month", monthName(months(y).get(month.getValue())));
                        period.put("day", _dayNames[day.getValue()]);
                        _callBack.transmitPeriod(period);
                    }
                }).show();
    }
}
