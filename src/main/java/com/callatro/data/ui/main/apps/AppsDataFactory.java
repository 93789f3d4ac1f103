/*
 * Turns a list of per-app usage records into a display-ready AppsData for either Wi-Fi or mobile
 * traffic. produceAppsUsage sorts the caller's list in place with the largest usage of the chosen
 * type first. AppsData then sums that usage over all apps and keeps only the heavier ones.
 * produceObservableAppsUsage wraps the same work so that it runs on a new thread for each
 * subscription and emits one result.
 */
package com.callatro.data.ui.main.apps;

import com.callatro.data.model.AppDataUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AppsDataFactory {

    public static final String TAG = "AppsDataFactory";

    public static AppsData produceAppsUsage(final List<AppDataUsage> appsUsage, final int dataType) {
        boolean showWifi = false;
        // data type 1 stands for Wi-Fi usage
        if(dataType == 1) {
            showWifi = true;
        }

        final boolean finalShowWifi = showWifi;
        // This sorts the caller's list itself, not a copy, and the comparator swaps its arguments
        // to give descending order: Wi-Fi values 500 and 900 come out as 900, then 500.
        Collections.sort(appsUsage, new Comparator<AppDataUsage>() {
            @Override
            public int compare(AppDataUsage one, AppDataUsage two) {
                if (finalShowWifi) {
                    return compareLong(two.getDataWifi(), one.getDataWifi());
                } else {
                    return compareLong(two.getDataMobile(), one.getDataMobile());
                }
            }
        });

        return new AppsData(showWifi, appsUsage);
    }

    public static Observable<AppsData> produceObservableAppsUsage(
            final List<AppDataUsage> appsUsage, final int dataType) {
        return Observable.create(new Observable.OnSubscribe<AppsData>() {
            @Override
            public void call(Subscriber<? super AppsData> subscriber) {
                // Nothing runs until something subscribes; each subscriber triggers a fresh sort
                // and build, then receives exactly one item followed by completion.
                AppsData data = produceAppsUsage(appsUsage, dataType);
                subscriber.onNext(data);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread());
    }

    private static int compareLong(long lhs, long rhs) {
        return lhs > rhs ? 1 : (lhs < rhs) ? -1 : 0;
    }

    public static class AppsData {

        private long totalUsage;
        private boolean showWifi;
        private List<AppDataUsage> appsUsage;

        public AppsData(boolean showWifi, List<AppDataUsage> apps) {
            List<AppDataUsage> myApps = new ArrayList<AppDataUsage>();
            for(AppDataUsage app : apps) {
                // The total counts every app, including those filtered out below. With Wi-Fi
                // values 200000 and 50000 the total is 250000, but the list keeps only the first,
                // because only values above 102400 (100 * 1024) pass.
                totalUsage += showWifi ? app.getDataWifi() : app.getDataMobile();
                if(showWifi && app.getDataWifi() > 100 * 1024) {
                    myApps.add(app);
                }
                if(!showWifi && app.getDataMobile() > 100 * 1024) {
                    myApps.add(app);
                }
            }

            this.showWifi = showWifi;
            this.appsUsage = myApps;
        }

        public long getTotalUsage() {
            return totalUsage;
        }

        public boolean showWifi() {
            return showWifi;
        }

        public List<AppDataUsage> getAppsUsage() {
            return appsUsage;
        }
    }
}
