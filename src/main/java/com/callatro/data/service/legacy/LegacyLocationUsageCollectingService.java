/*
 * Computes a location-tagged usage record on each scheduled run for pre-Marshmallow devices, using
 * snapshots that the base traffic service hands to onTempDataUsage. onTempDataUsage stores each
 * snapshot in the data source, and onRunTask later reads it back, fills a CityDataUsage from it,
 * and attaches the per-app usage gathered since the last run. It also adds an entry for any total
 * traffic the apps don't account for, then resets the stored app list. Finally it subscribes to
 * the last known location, saves a location record when one arrives, and saves the record as temp
 * usage for the next run.
 */
package com.callatro.data.service.legacy;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.callatro.data.FranklinApplication;
import com.callatro.data.LocationManager;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.service.BaseTrafficCollectingService;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.util.NetworkStatsUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * For android versions under marshmallow.
 */
public class LegacyLocationUsageCollectingService extends BaseTrafficCollectingService{

    public static final String TAG = LegacyLocationUsageCollectingService.class.getSimpleName();

    @Inject
    public LocationManager locationManager;
    @Inject
    public DataSource source;

    @Override
    public int onRunTask(TaskParams taskParams) {
        Timber.d("TEST TASKS: LegacyLocationUsageCollectingService running");
        // Injection happens on every run, before any field is read; source and locationManager are
        // unset until this call returns.
        FranklinApplication.get(getApplication()).getComponent().inject(this);
        DataUsage prevLocationDataUsed = source.getPrevLocationDataUsed();
        final CityDataUsage dataUsage = new CityDataUsage();
        //fill existing data fields from prev location tracking
        if(!fillDataUsage(prevLocationDataUsed, dataUsage)) {
            // If fillDataUsage rejects the stored snapshot, the run fails before the app list is
            // read or reset, so that list is still there for the next run.
            return GcmNetworkManager.RESULT_FAILURE;
        }
        List<AppDataUsage> appDataUsages = source.getPrevTempAppDataUsed();
        //get total data used by apps during this tracking
        long appsTotal = NetworkStatsUtil.getAppsTotalUsage(appDataUsages);
        //getting the difference between apps and total data
        //this means the usage of the os itself during this period
        long differenceInData = dataUsage.getDataTotal() - appsTotal;
        // Example: a total of 10,000 bytes with apps summing to 7,000 adds a 3,000-byte system
        // entry; if the apps sum to the total or more, no entry is added.
        if(differenceInData > 0) {
            //adding new app data usage for the system
            appDataUsages.add(NetworkStatsUtil.getOsServiceUsage(differenceInData, getDataType()));
        }
        dataUsage.setAppsUsage(appDataUsages);
        // The reset happens after the list has been attached to dataUsage and before any location
        // is delivered.
        source.resetPrevTempAppsDataUsed();
        //add extra location data
        locationManager.getLastKnownLocationObservable().subscribe(new BaseSubscriber<Location>(){
            @Override
            public void onNext(Location location) {
                // A null location skips the location record, but the usage is still saved as temp
                // data below so the next run builds on it.
                if(location != null) {
                    dataUsage.setLocation(location.getLatitude(), location.getLongitude(), location.getAltitude());
                    dataUsage.setCity(getCityFromLocation(location));
                    source.saveLocationDataUsage(dataUsage);
                }
                //save current data usage info for next time locations is recorded
                source.saveTempDataUsage(dataUsage);
            }
        });
        // The subscription is not blocking, so success is returned without waiting for a location
        // or for the saves in onNext.
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * Returns the locality of the first geocoder match, which Address may report as null. Returns
     * an empty string when there is no match or the lookup throws IOException.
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

    @Override
    public void onTempDataUsage(DataUsage dataUsage) {
        // Stores each snapshot the base service reports, so the next onRunTask can read it back
        // through getPrevLocationDataUsed.
        source.savePrevLocationDataUsed(dataUsage);
    }
}
