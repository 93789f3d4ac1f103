/*
 * Measures device-wide Wi-Fi and mobile traffic between the last saved run time and now through
 * NetworkStatsManager, then tags the totals with the last known location and its city. onCreate
 * injects dependencies and fetches the stats manager that onRunTask needs, and it does both only
 * on Marshmallow or later. Each run queries both network types for the window, sums received and
 * sent bytes, and blocks on the location observable. The saved end time moves forward only when a
 * location arrives and the record is saved, so a run without a location leaves the next window
 * starting at the same point.
 */
package com.callatro.data.service.marshmallow;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.callatro.data.FranklinApplication;
import com.callatro.data.LocationManager;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.util.PermissionUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Service for collecting lat, long and data usage.
 * For each location retrieved, it compares data usage from previous data usage extracted from OS API
 * to calculate total data and location
 */
@TargetApi(Build.VERSION_CODES.M)
public class LocationUsageCollectingService extends GcmTaskService{

    public static final String TAG = LocationUsageCollectingService.class.getSimpleName();

    /**
     * Built from the class object's identity hash, so the string can differ between processes.
     */
    private static final String WIFI_SUBSCRIBER_ID =
            String.valueOf(LocationUsageCollectingService.class.hashCode());

    @Inject
    public LocationManager locationManager;
    /**
     * Set only in onCreate and only on Marshmallow or later; below that, onRunTask returns before
     * using it.
     */
    private NetworkStatsManager networkStatsManager;
    @Inject
    public DataSource source;

    @Override
    public void onCreate() {
        super.onCreate();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        FranklinApplication.get(getApplication()).getComponent().inject(this);
        networkStatsManager = (NetworkStatsManager)
                getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
    }

    @SuppressLint("HardwareIds")
    @Override
    public int onRunTask(TaskParams taskParams) {
        // Below Marshmallow the run reports success, so the task is not retried.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return GcmNetworkManager.RESULT_SUCCESS;
        Timber.d("TEST TASKS: LocationUsageCollectingService running");
        // Without usage-stats access, nothing is saved and the last run time stays put, yet the
        // run still reports success.
        if(!PermissionUtil.hasUsageStats(getApplicationContext())) {
            return GcmNetworkManager.RESULT_SUCCESS;
        }
        long startTime;
        long endTime;
        final CityDataUsage dataUsage = new CityDataUsage();
        NetworkStats.Bucket wifiBucket;
        NetworkStats.Bucket mobileBucket = null;
        // The window runs from the stored time of the last saved record to now.
        startTime = source.getLastLocationServiceUsage();
        endTime = System.currentTimeMillis();
        dataUsage.setTimeFrom(startTime);
        dataUsage.setTimeTo(endTime);
        try {
            wifiBucket = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_WIFI,
                    WIFI_SUBSCRIBER_ID,
                    startTime,
                    endTime);
            // Mobile traffic is queried only with phone-state permission. Otherwise mobileBucket
            // stays null and the mobile total counts as 0.
            if (PermissionUtil.checkReadPhoneState(getApplicationContext())) {
                TelephonyManager telephonyManager = ((TelephonyManager) getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE));
                // From Android Q onward, null is passed as the subscriber id and getSubscriberId
                // is not called.
                mobileBucket = networkStatsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? null : telephonyManager.getSubscriberId(),
                        startTime,
                        endTime);
            }
            // Example: Wi-Fi receives 1,500 and sends 500 bytes, giving 2,000; with no mobile
            // bucket, mobile is 0 and the total is 2,000.
            long wifiTotal = wifiBucket.getRxBytes() + wifiBucket.getTxBytes();
            long mobileTotal = mobileBucket == null ? 0 : mobileBucket.getRxBytes() + mobileBucket.getTxBytes();
            long total = wifiTotal + mobileTotal;
            Timber.d("Wi-Fi total: %d", wifiTotal);
            Timber.d("Mobile total: %d", mobileTotal);
            Timber.d("Total: %d", total);
            dataUsage.setDataWifi(wifiTotal);
            dataUsage.setDataMobile(mobileTotal);
            dataUsage.setDataTotal(total);
            //we need current location so we block until we get it
            locationManager.getLastKnownLocationObservable().toBlocking().subscribe(new BaseSubscriber<Location>() {
                @Override
                public void onNext(Location location) {
                    // Only a non-null location saves the record and advances the stored time to
                    // endTime. Otherwise the next run queries again from the same startTime.
                    if(location != null) {
                        dataUsage.setLocation(location.getLatitude(), location.getLongitude(), location.getAltitude());
                        dataUsage.setCity(getCityFromLocation(location));
                        source.saveLocationDataUsage(dataUsage);
                        source.setLastLocationServiceUsage(endTime);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception from the queries, the geocoder path, or the location wait fails the
            // run without advancing the stored time.
            return GcmNetworkManager.RESULT_FAILURE;
        }
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * Returns the locality of the first geocoder match, which Address may report as null, or an
     * empty string on no match or IOException.
     */
    private String getCityFromLocation(Location location) {
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if(addresses != null && addresses.size() > 0) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException ignored) {
            //do nothing
        }
        return "";
    }
}
