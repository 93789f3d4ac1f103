/*
 * Turns per-city usage rows into heatmap points for the map view. Each point keeps its city's
 * coordinates and gets a weight relative to the largest mobile (dataType 0) or wifi (dataType 1)
 * value in the list, capped at MAX_WEIGHT. The Observable variant wraps the same computation so
 * callers can run it off the main thread.
 */
package com.callatro.data.ui.main.location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.callatro.data.model.CityDataUsage;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MapDataFactory {

    private static final double MAX_WEIGHT = 5d;

    /**
     * For a null or empty list it returns an empty list; a dataType other than 0 or 1 also yields
     * no points. Example: max 400 and value 100 give 100 / 400 × 5 = 1.25.
     */
    public static List<WeightedLatLng> produceMapData(List<CityDataUsage> usages, int dataType) {
        if(usages == null || usages.isEmpty()) {
            return new ArrayList<>();
        }
        final List<WeightedLatLng> resultList = new ArrayList<>();

        long maxUsage = maxValue(usages, dataType);
        for (CityDataUsage item : usages) {
            LatLng point = new LatLng(item.getLatitude(), item.getLongitude());
            if (dataType == 0) {
                resultList.add(new WeightedLatLng(point, getWeight(maxUsage, item.getDataMobile())));
            }
            if (dataType == 1) {
                resultList.add(new WeightedLatLng(point, getWeight(maxUsage, item.getDataWifi())));
            }
        }
        return resultList;
    }

    public static Observable<List<WeightedLatLng>> produceObservableMapData(final List<CityDataUsage> cityDataUsages, final int dataType) {

        // Emits exactly one list, then completes.
        return Observable.create(new Observable.OnSubscribe<List<WeightedLatLng>>() {
            @Override
            public void call(Subscriber<? super List<WeightedLatLng>> subscriber) {
                subscriber.onNext(produceMapData(cityDataUsages, dataType));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Expects a non-empty list, which produceMapData guarantees; the first row seeds the maximum
     * for the chosen column.
     */
    private static long maxValue(List<CityDataUsage> usages, int dataType) {
        long max = 0;
        if (dataType == 0) {
            max = usages.get(0).getDataMobile();
        } else {
            max = usages.get(0).getDataWifi();
        }
        if (dataType == 0) {
            for (CityDataUsage item : usages) {
                if (max < item.getDataMobile()) {
                    max = item.getDataMobile();
                }
            }
        }
        if (dataType == 1) {
            for (CityDataUsage item : usages) {
                if (max < item.getDataWifi()) {
                    max = item.getDataWifi();
                }
            }
        }
        return max;
    }

    private static double getWeight(long max, long value) {

        // When every value is zero, each point gets weight 1 instead of a division by zero.
        if (max == 0) {
            return 1d;
        }
        // The float cast keeps the fraction: with longs, 100 / 400 would be 0.
        return (float) value / max * MAX_WEIGHT;
    }

}
