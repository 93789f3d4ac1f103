package com.callatro.data.service;

import android.net.TrafficStats;

import com.google.android.gms.gcm.GcmTaskService;
import com.callatro.data.data.DataSource;
import com.callatro.data.listeners.TrafficCollectingCallbacks;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;

import javax.inject.Inject;

/**
 * For android versions under marshmallow: usage from the device's traffic counters since boot.
 */
public abstract class BaseTrafficCollectingService extends GcmTaskService implements TrafficCollectingCallbacks {

    @Inject
    public DataSource source;

    /**
     * Fills the data used since the previous counters were taken and hands the current counters to
     * onTempDataUsage for next time. False when there is nothing to compare with (first run, after boot).
     */
    protected boolean fillDataUsage(DataUsage prevDataUsage, CityDataUsage dataUsage) {
        long mobile = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
        long total = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        long now = System.currentTimeMillis();
        DataUsage current = new DataUsage(total, mobile, now, now);
        current.setDataWifi(total - mobile);
        onTempDataUsage(current);
        if (prevDataUsage.isEmpty() || prevDataUsage.getDataTotal() > total) {
            return false;
        }
        dataUsage.add(current);
        dataUsage.delta(prevDataUsage);
        dataUsage.setTimeFrom(prevDataUsage.getTimeTo());
        return true;
    }

    /** The network the data goes through now, as the app last recorded it (ConnectivityManager.TYPE_*). */
    protected int getDataType() {
        return source.getLastDataProvider();
    }
}
