package com.callatro.data.util;

import android.support.v4.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time calendar arithmetic. A period runs from its first millisecond up to the start of the next
 * period: getTimeOnEndOfDay and the scopes' second value are that next start (the loops of
 * PeriodicDataUsageManager count days as (end - start) / DAY, ChartView shows an end as the day before).
 * Frequencies are PlanDetails.Renewal's: monthly 0, daily 1, weekly 2.
 */
public final class CalendarUtil {

    private static final long HOUR_IN_MILLIS = 3600000L;
    private static final long DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS;
    private static final int FREQUENCY_DAILY = 1;
    private static final int FREQUENCY_WEEKLY = 2;

    private CalendarUtil() {
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static long getTimeOnStartOfDay(long time) {
        return startOfDay(time).getTimeInMillis();
    }

    public static long getTimeOnEndOfDay(long time) {
        Calendar calendar = startOfDay(time);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static boolean isTheSameDay(long first, long second) {
        return getTimeOnStartOfDay(first) == getTimeOnStartOfDay(second);
    }

    /** Start of the current slot of the given length, slots counted from midnight. */
    public static long getTimeForCurrentPeriod(long periodLength) {
        long now = System.currentTimeMillis();
        long startOfDay = getTimeOnStartOfDay(now);
        return startOfDay + (now - startOfDay) / periodLength * periodLength;
    }

    /** Index of the slot of the given length that holds the time, slots counted from midnight. */
    public static int getPeriodInDay(long time, long periodLength) {
        return (int) ((time - getTimeOnStartOfDay(time)) / periodLength);
    }

    public static long getOneCycleBackDate(long date, int frequency) {
        return addCycles(date, frequency, -1);
    }

    public static long getOneCycleForwardDate(long date, int frequency) {
        return addCycles(date, frequency, 1);
    }

    private static long addCycles(long date, int frequency, int cycles) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (frequency == FREQUENCY_DAILY) {
            calendar.add(Calendar.DAY_OF_MONTH, cycles);
        } else if (frequency == FREQUENCY_WEEKLY) {
            calendar.add(Calendar.WEEK_OF_YEAR, cycles);
        } else {
            calendar.add(Calendar.MONTH, cycles);
        }
        return calendar.getTimeInMillis();
    }

    public static int getNumberOfDaysInMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Whole calendar days from today to the day of the time. */
    public static int getDaysFromNow(long time) {
        long difference = getTimeOnStartOfDay(time) - getTimeOnStartOfDay(System.currentTimeMillis());
        return (int) Math.round(difference / (double) DAY_IN_MILLIS);
    }

    /** Whole hours from now to the time. */
    public static int getHoursFromNow(long time) {
        return (int) ((time - System.currentTimeMillis()) / HOUR_IN_MILLIS);
    }

    /** The plan cycle that ends at the renewal date, or the one `back` cycles before it. */
    public static Pair<Long, Long> getCycleScope(int back, long renewalDate, int frequency) {
        long end = addCycles(renewalDate, frequency, -back);
        return new Pair<>(getOneCycleBackDate(end, frequency), end);
    }

    public static Pair<Long, Long> getMonthScope(int back) {
        Calendar calendar = startOfDay(System.currentTimeMillis());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -back);
        return scope(calendar, Calendar.MONTH);
    }

    public static Pair<Long, Long> getWeekScope(int back) {
        Calendar calendar = startOfDay(System.currentTimeMillis());
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        calendar.add(Calendar.WEEK_OF_YEAR, -back);
        return scope(calendar, Calendar.WEEK_OF_YEAR);
    }

    public static Pair<Long, Long> getDayScope(int back) {
        Calendar calendar = startOfDay(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return scope(calendar, Calendar.DAY_OF_MONTH);
    }

    private static Pair<Long, Long> scope(Calendar start, int field) {
        long first = start.getTimeInMillis();
        start.add(field, 1);
        return new Pair<>(first, start.getTimeInMillis());
    }

    public static String getDateFromCurrentMillis(long time) {
        return new SimpleDateFormat("MMM d", Locale.getDefault()).format(new Date(time));
    }

    public static String getHourFromCurrentMillis(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
