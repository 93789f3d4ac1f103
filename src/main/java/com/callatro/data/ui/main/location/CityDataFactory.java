/*
 * Prepares per-city usage for the location screen. It sorts the caller's list by wifi or mobile
 * bytes, depending on whether the network type is wifi. CityData then sums that metric over every
 * city and keeps only cities above a size cutoff. The observable variant does the same work on a
 * new thread for each subscription and emits one CityData before completing.
 */
package com.callatro.data.ui.main.location;

import android.net.ConnectivityManager;

import com.callatro.data.model.CityDataUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CityDataFactory {

  public static CityData produceCityData(List<CityDataUsage> cityUsages, int networkType) {
    final boolean showWifi = networkType == ConnectivityManager.TYPE_WIFI;

    // descending by the usage of the shown network type
    Collections.sort(cityUsages, new Comparator<CityDataUsage>() {
      @Override
      public int compare(CityDataUsage o1, CityDataUsage o2) {
        long first = showWifi ? o2.getDataWifi() : o2.getDataMobile();
        long second = showWifi ? o1.getDataWifi() : o1.getDataMobile();
        // first holds o2's value, which reverses the order. With o1 at 5 and o2 at 3, the result
        // is -1, so o1 sorts ahead.
        return first < second ? -1 : (first == second ? 0 : 1);
      }
    });

    return new CityData(showWifi, cityUsages);
  }

  public static Observable<CityData> produceObservableCityData(final List<CityDataUsage> cityUsages, final int networkType) {
    return Observable.create(new Observable.OnSubscribe<CityData>() {
      @Override
      public void call(Subscriber<? super CityData> observer) {
        observer.onNext(produceCityData(cityUsages, networkType));
        observer.onCompleted();
      }
    }).subscribeOn(Schedulers.newThread());
  }

  public static class CityData {
    private long totalUsage;
    private List<CityDataUsage> cityDataUsages;
    private boolean showWifi;

    public CityData(boolean showWifi, List<CityDataUsage> cityDataUsages) {
      long total = 0;
      List<CityDataUsage> filteredUsages = new ArrayList<>();
      for (CityDataUsage usage : cityDataUsages) {
        // The total counts every city, including those dropped below, so it can exceed the sum of
        // the kept rows.
        total += showWifi
                ? usage.getDataWifi()
                : usage.getDataMobile();

        // The cutoff is 102,400 bytes and the comparison is strict, so a city at exactly that
        // amount is dropped. Kept cities stay in sorted order.
        if (showWifi && usage.getDataWifi() > 1024 * 100)
          filteredUsages.add(usage);
        if (!showWifi && usage.getDataMobile() > 1024 * 100)
          filteredUsages.add(usage);
      }
      this.showWifi = showWifi;
      this.totalUsage = total;
      this.cityDataUsages = filteredUsages;
    }

    public long getTotalUsage() {
      return totalUsage;
    }

    public boolean showWifi() {
      return showWifi;
    }

    public List<CityDataUsage> getCityUsage() {
      return cityDataUsages;
    }
  }
}
