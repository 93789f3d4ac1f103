/*
 * Fills in missing city names on stored location usage records by reverse geocoding each record's
 * coordinates. doWork() injects the source and loads the records that getEmptyCityDataUsages
 * returns. For each record it asks Geocoder for at most one address, copies that address's
 * locality into the record and saves it back.
 */
package com.callatro.data.worker;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.CityDataUsage;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CitySetupWorker extends Worker {

    public static final String TAG = "CitySetupWorker";

    @Inject
    public DataSource source;

    public CitySetupWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        FranklinApplication.get(getApplicationContext()).getComponent().inject(this);

        List<CityDataUsage> cityDataUsages = source.getEmptyCityDataUsages();

        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        for (CityDataUsage cityDataUsage : cityDataUsages) {
            try {
                // Asks for at most one match, so only the closest address found is used.
                List<Address> locationsList = geocoder.getFromLocation(
                        cityDataUsage.getLatitude(),
                        cityDataUsage.getLongitude(),
                        1
                );
                // The result can be null or empty when nothing matches; such a record is not saved
                // and stays as it was.
                if (locationsList != null && locationsList.size() > 0) {
                    Address address = locationsList.get(0);
                    // getLocality can return null, so a saved record may still have no city.
                    cityDataUsage.setCity(address.getLocality());
                    source.saveLocationDataUsage(cityDataUsage);
                }
            } catch (IOException e) {
                // A failed lookup is only logged and the loop moves on to the next record.
                Log.e(TAG, e.getMessage());
            }
        }

        // Reports success even if every lookup failed, so WorkManager does not retry the job.
        return Result.success();
    }

    public static void start() {
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(CitySetupWorker.class)
                .addTag("CitySetupWorker")
                .build();
        WorkManager.getInstance().enqueue(myWorkRequest);
    }
}
