package com.mimeza.gaokaocountdown.newGoal.lunar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Chinese lunar calendar <-> Gregorian calendar for lunar years 1900 to 2100.
 * LUNAR_INFO holds one entry per lunar year from 1900 (the published table): bits 0-3 the leap
 * month (0 none), bits 15..4 months 1..12 with 30 days (else 29), bit 16 a 30-day leap month.
 * Lunar 1900-01-01 was 1900-01-31.
 */
public class LunarUtil {
    private static final int MIN_YEAR = 1900, MAX_YEAR = 2100;
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520};                                                                                 // 2100
    private static final long DAY = 24L * 3600 * 1000;

    /** The leap month of lunar year y (1-12), or 0 when the year has none. */
    public static int leapMonth(int y) {
        return LUNAR_INFO[y - MIN_YEAR] & 0xf;
    }

    /** Days in month m (1-12) of lunar year y; leap asks for its leap month. */
    public static int monthDays(int y, int m, boolean leap) {
        if (leap) return (LUNAR_INFO[y - MIN_YEAR] & 0x10000) != 0 ? 30 : 29;
        return (LUNAR_INFO[y - MIN_YEAR] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        int sum = leapMonth(y) > 0 ? monthDays(y, leapMonth(y), true) : 0;
        for (int m = 1; m <= 12; m++) sum += monthDays(y, m, false);
        return sum;
    }

    private static long utc(int y, int m, int d) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis();
    }

    /**
     * Gregorian y-m-d to lunar {year, month, day, leap (1 if the month is the leap one)}. Dates
     * outside the table come back unchanged with leap 0.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        long offset = (utc(year, month, day) - utc(1900, 1, 31)) / DAY;
        if (offset < 0 || year > MAX_YEAR) return new int[]{year, month, day, 0};
        int y = MIN_YEAR;
        while (y < MAX_YEAR && offset >= yearDays(y)) offset -= yearDays(y++);
        int leap = leapMonth(y);
        for (int m = 1; m <= 12; m++) {
            for (int l = 0; l < 2; l++) {
                if (l == 1 && m != leap) break;
                int days = monthDays(y, m, l == 1);
                if (offset < days) return new int[]{y, m, (int) offset + 1, l};
                offset -= days;
            }
        }
        return new int[]{year, month, day, 0};
    }

    /**
     * Lunar date to Gregorian {year, month, day}. Months above 12 roll into the next years; a day
     * past the month's end runs on into the next month; isLeapMonth counts only when the year's
     * leap month is that month. Years outside the table come back unchanged.
     */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeapMonth) {
        year += (month - 1) / 12;
        month = (month - 1) % 12 + 1;
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1) return new int[]{year, month, day};
        long offset = 0;
        for (int y = MIN_YEAR; y < year; y++) offset += yearDays(y);
        int leap = leapMonth(year);
        for (int m = 1; m < month; m++) {
            offset += monthDays(year, m, false);
            if (m == leap) offset += monthDays(year, m, true);
        }
        if (isLeapMonth && leap == month) offset += monthDays(year, month, false);
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(utc(1900, 1, 31) + (offset + day - 1) * DAY);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }
}
