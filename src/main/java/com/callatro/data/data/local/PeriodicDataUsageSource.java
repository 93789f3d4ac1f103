/*
 * Declares a source of data-usage figures that callers query by a start and end time, returning
 * usage records, byte totals split by network type, and per-app usage.
 */
package com.callatro.data.data.local;

import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.DataUsage;

import java.util.List;

import rx.Observable;

public interface PeriodicDataUsageSource {
    List<DataUsage> getUsageForPeriod(long startTime, long endTime, boolean forceApi);
    List<DataUsage> getDailyUsageForPeriod(long startPeriod, long endPeriod);
    long getTotalUsageMobileByPeriod(long startTime, long endTime);
    long getTotalUsageWifiByPeriod(long startTime, long endTime);
    /**
     * Per-app usage comes back as an RxJava Observable rather than a list, so callers must
     * subscribe to receive its items.
     */
    Observable<AppDataUsage> getAppsDataUsageForPeriod(long startTime, long endTime, boolean forceApi);
}
