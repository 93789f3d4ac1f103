/*
 * Turns a list of grouped usage records and a time scope into ChartData for the view: one long per
 * bar, four axis labels and a title. The bar count comes from the period type, and getStartIndex
 * shifts the records so the first one lands in the bar for its date. Bars without a record hold
 * NO_DATA. produceObservableChartData wraps the same build in an Observable that emits once on a
 * new thread. Period 2 is laid out as a week, 3 as a day, and any other value as month-like
 * three-day bars.
 */
package com.callatro.data.ui.main.apps;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.format.DateUtils;

import com.callatro.data.model.DataUsage;
import com.callatro.data.util.CalendarUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ChartDataFactory {
    /**
     * Number of axis labels built by getPeriods.
     */
    public static int PERIODS_SIZE = 4;
    public static int WEEK_INCREMENT = 2;
    public static int MONTH_INCREMENT = 10;
    /**
     * Marks a bar with no record, as distinct from a record of zero usage.
     */
    public static long NO_DATA = -1;


    /**
     * View model for one chart; produceChartData sets its fields, and only period also has a
     * public setter.
     */
    public static class ChartData {
        private long[] used;
        private String[] periods;
        private String title;
        /**
         * Set when at least one bar received a record; isEmpty reports its inverse.
         */
        private boolean haveData;
        private List<DataUsage> dataUsage = new ArrayList<>();
        private int period;

        public ChartData() {
        }

        public long[] getUsed() {
            return used;
        }

        public String[] getPeriods() {
            return periods;
        }

        public String getTitle() {
            return title;
        }

        public boolean isEmpty() {
            return !haveData;
        }

        public List<DataUsage> getDataUsage() {
            return dataUsage;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }
    }

    public static ChartData produceChartData(Context context, List<DataUsage> dataUsageList,
                                             Pair<Long, Long> timeScope, int type, int period) {
        ChartData chartData = new ChartData();
        // Bars are sized from the period type and scope, independent of how many records arrived.
        chartData.used = new long[getChartDataSize(period, timeScope)];
        chartData.periods = getPeriods(context, timeScope, period);
        chartData.dataUsage = dataUsageList;
        chartData.period = period;
        // Example: 11 bars, 5 records and offset 2 give NO_DATA in bars 0 and 1, records in bars 2
        // to 6 and NO_DATA in bars 7 to 10; records past the last bar are dropped.
        int firstQuantityOffset = getStartIndex(dataUsageList, timeScope, chartData.used.length, period);
        for (int i = 0; i < chartData.used.length; i++) {

            if (i >= dataUsageList.size() + firstQuantityOffset) {
                chartData.used[i] = NO_DATA;
                continue;
            } else if (i < firstQuantityOffset) {
                chartData.used[i] = NO_DATA;
                continue;
            }
            chartData.haveData = true;
            chartData.used[i] = getChartDataItem(dataUsageList.get(i - firstQuantityOffset), type);
        }
        chartData.title = getTitle(period, timeScope.first, timeScope.second);
        return chartData;
    }

    private static int getStartIndex(List<DataUsage> dataUsageList, Pair<Long, Long> timeScope, int chartDataSize, int period) {
        // With no records the offset is the last bar, so the loop fills every bar with NO_DATA and
        // haveData stays false.
        if (dataUsageList.isEmpty()) {
            return chartDataSize - 1;
        }
        // A list that fills every bar is placed from the first bar.
        if (dataUsageList.size() == chartDataSize) {
            return 0;
        }
        if (isDay(period)) {
            // six-hour slot of the day
            return CalendarUtil.getPeriodInDay(dataUsageList.get(0).getTimeFrom(),
                    21600000L);
        }
        // Days from the scope start to the start of the first record's day, divided by the bar
        // width and rounded up. Example: a month scope with the first record four days in gives
        // ceil(4 / 3) = 2.
        float millis = isWeek(period) ? DateUtils.DAY_IN_MILLIS : 3 * DateUtils.DAY_IN_MILLIS;
        return (int) Math.ceil((CalendarUtil.getTimeOnStartOfDay(dataUsageList.get(0).getTimeFrom())
                - timeScope.first) / millis);
    }


    private static long getChartDataItem(DataUsage dataUsage, int type) {
        // Type 1 reads Wi-Fi usage; every other type reads mobile usage.
        if (isWifi(type)) {
            return dataUsage.getDataWifi();
        } else {
            return dataUsage.getDataMobile();
        }
    }

    // Four labels: for a day every six hours, otherwise every WEEK_INCREMENT
    // or MONTH_INCREMENT days; the last label is the end of the scope.
    private static String[] getPeriods(Context context, Pair<Long, Long> timeScope, int period) {
        DateFormat sdf = new SimpleDateFormat("d MMM", Locale.getDefault());
        int daysDifference = isWeek(period) ? WEEK_INCREMENT : MONTH_INCREMENT;
        String[] ret = new String[PERIODS_SIZE];
        if (isDay(period)) {
            String dateTemplate = android.text.format.DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
            sdf = new SimpleDateFormat(dateTemplate, Locale.getDefault());
            // Example: labels fall at 6, 12 and 18 hours after the scope start, then the scope
            // end; month-like scopes get the start, 10 and 20 days later, then the end.
            for (int i = 0; i < ret.length - 1; ++i) {
                ret[i] = sdf.format(timeScope.first + (i + 1) * 21600000L);
            }
        } else {
            for (int i = 0; i < ret.length - 1; ++i) {
                ret[i] = sdf.format(timeScope.first + i * DateUtils.DAY_IN_MILLIS * daysDifference);
            }
        }
        ret[ret.length - 1] = sdf.format(timeScope.second);
        return ret;
    }

    private static boolean isWeek(int period) {
        return period == 2;
    }

    private static boolean isDay(int period) {
        return period == 3;
    }

    // Day - 4
    // Week - 7
    // Otherwise - days in the month divided by 3, rounded up
    private static int getChartDataSize(int period, Pair<Long, Long> timeScope) {
        int size = 0;
        if (isDay(period)) {
            size = 4;
        } else if (isWeek(period)) {
            size = 7;
        } else {
            // The month of the scope start decides the size; for example, 31 days gives ceil(31 /
            // 3) = 11 bars and 28 days gives 10.
            int daysInMoth = CalendarUtil.getNumberOfDaysInMonth(timeScope.first);
            size = (int) Math.ceil(((float) daysInMoth) / 3);
        }
        return size;
    }

    private static String getTitle(int period, long first, long second) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d", Locale.getDefault());
        SimpleDateFormat onlyYearsPattern = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        // A day shows one date taken six hours after the scope start; other periods show start and
        // end, with the year only on the end.
        if (isDay(period)) {
            return onlyYearsPattern.format(first + 21600000L);
        } else {
            return sdf.format(first).concat(" - ").concat(onlyYearsPattern.format(second));
        }
    }

    private static boolean isWifi(int type) {
        return type == 1;
    }

    private static long getPreviousDay(long firstElement) {
        // Two milliseconds before the start of the given day, which falls on the previous day.
        return (CalendarUtil.getTimeOnStartOfDay(firstElement) - 2);

    }

    public static Observable<ChartData> produceObservableChartData(
            final Context context, final List<DataUsage> dataUsageList,
            final Pair<Long, Long> timeScope, final int type, final int period) {
        // Builds on each subscription, so every subscriber gets its own ChartData, followed by
        // completion.
        return Observable.create(new Observable.OnSubscribe<ChartData>() {
            @Override
            public void call(Subscriber<? super ChartData> subscriber) {
                subscriber.onNext(produceChartData(context, dataUsageList, timeScope, type, period));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread());
    }
}
