package com.callatro.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gives the device's last known location: the most recent fix of the enabled providers, or null.
 */
public class LocationManager {

    private final Context context;

    @Inject
    public LocationManager(@ApplicationContext Context context) {
        this.context = context;
    }

    public Observable<Location> getLastKnownLocationObservable() {
        return Observable.fromCallable(new Callable<Location>() {
            @Override
            public Location call() {
                return getLastKnownLocation();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        android.location.LocationManager manager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location lastKnown = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                lastKnown = location;
            }
        }
        return lastKnown;
    }
}
