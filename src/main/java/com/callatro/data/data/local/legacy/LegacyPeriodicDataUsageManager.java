/*
 * Answers every period query by handing the time bounds unchanged to DatabaseManager. The per-app
 * list is wrapped in an Observable, and the mobile and wifi totals share one database method that
 * differs only by its boolean flag.
 */
package com.callatro.data.data.local.legacy;

import com.callatro.data.data.local.DatabaseManager;
import com.callatro.data.data.local.PeriodicDataUsageSource;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.DataUsage;

import java.util.List;

import rx.Observable;

public class LegacyPeriodicDataUsageManager implements PeriodicDataUsageSource {

    /**
     * Set once in the constructor and read by every query, so a null value makes each call throw
     * NullPointerException.
     */
    private DatabaseManager databaseManager;

    public LegacyPeriodicDataUsageManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    // The legacy manager reads only the database, so forceApi is not used here.
    @Override
    public List<DataUsage> getUsageForPeriod(long startTime, long endTime, boolean forceApi) {
        return databaseManager.getDataUsageForPeriod(startTime, endTime);
    }

    @Override
    public List<DataUsage> getDailyUsageForPeriod(long startPeriod, long endPeriod) {
        return databaseManager.getDailyUsageForPeriod(startPeriod, endPeriod);
    }

    @Override
    public Observable<AppDataUsage> getAppsDataUsageForPeriod(long startTime, long endTime, boolean forceApi) {
        // Observable.from runs the database query as soon as this method is called, not on
        // subscription, then emits the list elements in order.
        return Observable.from(databaseManager.getAppsDataUsageForPeriod(startTime, endTime));
    }

    @Override
    public long getTotalUsageMobileByPeriod(long startTime, long endTime) {
        // Passing false gives the mobile total; the wifi method below passes true to the same
        // query.
        return databaseManager.getUsedDataForPeriod(startTime, endTime, false);
    }

    @Override
    public long getTotalUsageWifiByPeriod(long startTime, long endTime) {
        return databaseManager.getUsedDataForPeriod(startTime, endTime, true);
    }
}
