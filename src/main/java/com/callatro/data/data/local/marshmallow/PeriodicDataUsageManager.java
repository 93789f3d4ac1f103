/*
 * Reads device-wide and per-app network traffic from NetworkStatsManager, split into mobile and
 * Wi-Fi byte counts, and turns it into DataUsage records per day or quarter-day and AppDataUsage
 * records per app. The two list-style entry points each start a background recomputation that
 * writes into DatabaseManager. They then return fresh platform data when forced, or database rows,
 * and fall back to the platform when the database returns nothing. Per-app work walks a cached
 * list of apps with at least 100 KiB of traffic, persisted as JSON package names in
 * SharedPreferences and rebuilt in the background after each per-app pass. Permission flags are
 * read at construction, and one-second polls later switch them on; until then every query yields
 * 0.
 */
package com.callatro.data.data.local.marshmallow;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.callatro.data.ApplicationContext;
import com.callatro.data.data.local.DatabaseManager;
import com.callatro.data.data.local.PeriodicDataUsageSource;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.service.marshmallow.LocationUsageCollectingService;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.util.PermissionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Needs API 23 because NetworkStatsManager and its per-UID queries were added in that level.
 */
@TargetApi(Build.VERSION_CODES.M)
public class PeriodicDataUsageManager implements PeriodicDataUsageSource {
    /**
     * The cast applies to HOUR_IN_MILLIS before the multiplication, so this is 3,600,000 * 4 =
     * 14,400,000 ms (four hours), computed in int arithmetic well inside the int range.
     */
    public static final int BUFFER_FOR_NETWORK_STATS_BUCKET = (int) DateUtils.HOUR_IN_MILLIS * 4;
    /**
     * SharedPreferences key under which the package-name list is stored as a Gson JSON array.
     */
    private static final String KEY_APPS_THAT_CONSUME_DATA_PACKAGE_NAMES = "key_apps_that_consume_data_package_names";
    /**
     * Identity hash of a Class object turned into a string; it is passed as the subscriber ID of
     * every Wi-Fi query, and identity hashes are not guaranteed to match across process runs.
     */
    private static final String WIFI_SUBSCRIBER_ID = String.valueOf(LocationUsageCollectingService.class.hashCode());

    /**
     * Resolved ApplicationInfo entries iterated by the per-app pass; starts empty, is filled
     * lazily by fillAppThatConsumeDataIfNeeded and is replaced as a whole by
     * updateAppsAsynchronously.
     */
    private List<ApplicationInfo> appsThatConsumeData;
    /**
     * Package names matching appsThatConsumeData, mirrored to preferences; an empty list makes the
     * next per-app pass run a full scan of installed apps.
     */
    private List<String> appsThatConsumeDataPackageNames;
    private NetworkStatsManager networkStatsManager;
    /**
     * Once true, neither flag is set back to false anywhere in this class; the timers only switch
     * them from false to true.
     */
    private boolean canReadUsageStats;
    private boolean canCheckPhoneState;
    private DatabaseManager databaseManager;

    private Context context;
    private SharedPreferences preferences;

    public PeriodicDataUsageManager(@ApplicationContext Context context, SharedPreferences preferences, DatabaseManager databaseManager) {
        this.context = context;
        this.preferences = preferences;
        this.databaseManager = databaseManager;
        this.networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        // Gson returns null for the empty default string, which happens on first run before
        // anything has been stored.
        this.appsThatConsumeDataPackageNames = new Gson().fromJson(preferences.getString(KEY_APPS_THAT_CONSUME_DATA_PACKAGE_NAMES, ""), new TypeToken<List<String>>() {}.getType());
        if (null == appsThatConsumeDataPackageNames) {
            appsThatConsumeDataPackageNames = new ArrayList<>();
        }
        // Left empty on purpose: ApplicationInfo objects are not persisted, so they are resolved
        // from the stored names on the first per-app pass.
        appsThatConsumeData = new ArrayList<>();

        // When a permission is missing, the query helpers return 0 until the matching timer
        // observes the grant.
        this.canReadUsageStats = PermissionUtil.hasUsageStats(context);
        if (!canReadUsageStats) {
            startUsageStatsTimer();
        }
        this.canCheckPhoneState = PermissionUtil.checkReadPhoneState(context);
        if (!canCheckPhoneState) {
            startPhoneAccessTimer();
        }
    }

    /**
     * Each call subscribes once on the computation scheduler to recompute every day in the range
     * and save each day as it is emitted. With forceApi the same days are computed a second time
     * synchronously, saved and returned. Otherwise database rows are returned, and the platform
     * list is returned unsaved only when the database has none.
     */
    @Override
    public List<DataUsage> getUsageForPeriod(final long timeFrom, final long timeTo, boolean forceApi) {
        // update db
        getUsageDataForPeriodAPI(timeFrom, timeTo).subscribeOn(Schedulers.computation())
                .subscribe(new BaseSubscriber<DataUsage>() {
                    @Override
                    public void onNext(final DataUsage dataUsage) {
                        databaseManager.savePeriodDataUsage(dataUsage);
                    }
                });
        // then call db or api accordingly
        final List<DataUsage> dataUsageList;
        if (forceApi) {
            dataUsageList = getUsageDataForPeriodAPIList(timeFrom, timeTo);
            for (final DataUsage dataUsage : dataUsageList) {
                databaseManager.savePeriodDataUsage(dataUsage);
            }
        } else {
            dataUsageList = databaseManager.getDataUsageForPeriod(timeFrom, timeTo);
            // An empty database result is treated as a cache miss, not as zero usage; the
            // background subscription above still saves the days.
            if (dataUsageList.size() == 0) {
                // db is empty, do api call
                return getUsageDataForPeriodAPIList(timeFrom, timeTo);
            }
        }
        return dataUsageList;
    }



    /**
     * Synchronous twin of getUsageDataForPeriodAPI, except that a future end time is first clamped
     * to now plus four hours.
     */
    private List<DataUsage> getUsageDataForPeriodAPIList(final long timeFrom, final long timeTo) {

        long startTime = timeFrom;
        long endTime = timeTo > System.currentTimeMillis() ? getEndTimeForCurrentDay() : timeTo;

        final long ONE_DAY_MILLIS = DateUtils.DAY_IN_MILLIS;

        long startOfDay, endOfDay;

        startOfDay = CalendarUtil.getTimeOnStartOfDay(startTime);
        endOfDay = CalendarUtil.getTimeOnEndOfDay(endTime);
        // Integer division drops any partial day. For example, if startOfDay is midnight and
        // endOfDay is exactly three days later, daysBetween is 3 and three 24-hour records are
        // produced.
        final int daysBetween = (int) ((endOfDay - startOfDay) / ONE_DAY_MILLIS);
        List<DataUsage> dataUsageList = new ArrayList<>(daysBetween);

        DataUsage dataUsage;
        // Each slice is a fixed DAY_IN_MILLIS step from the aligned start, not a calendar day
        // taken from CalendarUtil.
        for (int i = 0; i < daysBetween; i++) {
            startTime = startOfDay;
            endTime = startOfDay + ONE_DAY_MILLIS;
            dataUsage = new DataUsage(startTime, endTime);
            // Both values are device-wide summaries for the slice, so total is their sum and not a
            // separate query.
            long mobile = getMobileForPeriod(startTime, endTime), wifi = getWifiForPeriod(startTime, endTime);
            dataUsage.setDataMobile(mobile);
            dataUsage.setDataWifi(wifi);
            dataUsage.setDataTotal(mobile + wifi);
            startOfDay += ONE_DAY_MILLIS;

            dataUsageList.add(dataUsage);
        }
        return dataUsageList;
    }

    /**
     * Cold Observable: the day-slicing work runs again for each subscriber. Unlike the list
     * version, it does not clamp a future timeTo.
     */
    private Observable<DataUsage> getUsageDataForPeriodAPI(final long timeFrom, final long timeTo) {
        return Observable.create(new Action1<Emitter<DataUsage>>() {
            @Override
            public void call(Emitter<DataUsage> dataUsageEmitter) {
                long startTime = timeFrom;
                long endTime = timeTo;

                final long ONE_DAY_MILLIS = DateUtils.DAY_IN_MILLIS;

                long startOfDay, endOfDay;

                startOfDay = CalendarUtil.getTimeOnStartOfDay(startTime);
                endOfDay = CalendarUtil.getTimeOnEndOfDay(endTime);
                final int daysBetween = (int) ((endOfDay - startOfDay) / ONE_DAY_MILLIS);

                DataUsage dataUsage;
                for (int i = 0; i < daysBetween; i++) {
                    startTime = startOfDay;
                    endTime = startOfDay + ONE_DAY_MILLIS;
                    dataUsage = new DataUsage(startTime, endTime);
                    long mobile = getMobileForPeriod(startTime, endTime), wifi = getWifiForPeriod(startTime, endTime);
                    dataUsage.setDataMobile(mobile);
                    dataUsage.setDataWifi(wifi);
                    dataUsage.setDataTotal(mobile + wifi);
                    startOfDay += ONE_DAY_MILLIS;

                    dataUsageEmitter.onNext(dataUsage);
                }
                dataUsageEmitter.onCompleted();
            }
        }, Emitter.BackpressureMode.LATEST);
    }

    /**
     * Splits the range into six-hour slices starting at the start of the first day. When the whole
     * range totals under one byte, including when both permissions are missing, an empty list is
     * returned instead of a run of zero slices.
     */
    @Override
    public List<DataUsage> getDailyUsageForPeriod(long timeFrom, long timeTo) {
        long startTime = timeFrom;
        long endTime = timeTo > System.currentTimeMillis() ? getEndTimeForCurrentDay() : timeTo;

        // This check uses the unaligned start, so traffic between midnight and timeFrom does not
        // count toward it.
        if (getTotalForPeriod(startTime, endTime) < 1) {
            return new ArrayList<>();
        }

        startTime = CalendarUtil.getTimeOnStartOfDay(startTime);
        final long QUARTER_DAY_MILLIS = DateUtils.DAY_IN_MILLIS / 4;

        long startOfQuarter = startTime;

        // The count is rounded up and the end is not day-aligned. For example, a start at midnight
        // and an end at 14:00 give 14 / 6 = 2.33, so there are 3 slices (0-6, 6-12 and 12-18), and
        // the last slice runs past endTime.
        final int quartersBetween = (int) Math.ceil((endTime - startTime) / (double) QUARTER_DAY_MILLIS);

        List<DataUsage> dataUsageList = new ArrayList<>(quartersBetween);

        DataUsage dataUsage;
        for (int i = 0; i < quartersBetween; i++) {
            endTime = startOfQuarter + QUARTER_DAY_MILLIS;
            dataUsage = new DataUsage(startOfQuarter, endTime);
            long mobile = getMobileForPeriod(startOfQuarter, startOfQuarter + QUARTER_DAY_MILLIS), wifi = getWifiForPeriod(startOfQuarter, startOfQuarter + QUARTER_DAY_MILLIS);
            dataUsage.setDataMobile(mobile);
            dataUsage.setDataWifi(wifi);
            dataUsage.setDataTotal(mobile + wifi);
            startOfQuarter += QUARTER_DAY_MILLIS;

            dataUsageList.add(dataUsage);
        }

        return dataUsageList;
    }

    /**
     * The database refresh starts first on a computation thread. The forced path returns a
     * separate cold Observable, so the platform is queried again when the caller subscribes.
     */
    @SuppressLint("HardwareIds")
    @Override
    public Observable<AppDataUsage> getAppsDataUsageForPeriod(final long timeFrom, final long timeTo, boolean forceApi) {
        // update db
        updateAppDataUsageInDB(timeFrom, timeTo);
        // then choose part from where to get data
        if (forceApi) {
            return getAppsDataUsageForPeriodFromApi(timeFrom, timeTo);
        } else {
            // if db not empty get from there
            List<AppDataUsage> appsUsageDataList = databaseManager.getAppsDataUsageForPeriod(timeFrom, timeTo);
            // As with daily usage, an empty database list counts as a miss and falls through to
            // the platform.
            if (appsUsageDataList.size() > 0) {
                return Observable.from(appsUsageDataList);
            } else {// if db empty do api call
                return getAppsDataUsageForPeriodFromApi(timeFrom, timeTo);
            }
        }
    }

    /**
     * Emits one record per tracked app above the threshold, then possible tethering and
     * removed-app records, then completes and refreshes the app list in the background.
     */
    private Observable<AppDataUsage> getAppsDataUsageForPeriodFromApi(final long timeFrom, final long timeTo) {
        final long startTime = timeFrom;
        final long endTime = timeTo > System.currentTimeMillis() ? getEndTimeForCurrentDay() : timeTo;

        final PackageManager packageManager = context.getPackageManager();

        // Read fresh at call time and shadows the field. getMobileForUid also checks the field, so
        // mobile bytes need both checks to pass.
        final boolean canCheckPhoneState = PermissionUtil.checkReadPhoneState(context);

        return Observable.create(new Action1<Emitter<AppDataUsage>>() {
            @Override
            public void call(Emitter<AppDataUsage> emitter) {

                long time = System.currentTimeMillis();

                // Must run before the loop: on the first pass it either scans all installed apps
                // or resolves the stored names, and it is synchronized against the background
                // rescan.
                fillAppThatConsumeDataIfNeeded(packageManager, canCheckPhoneState);

                // Labels, not package names, are used to drop duplicates, so two packages with the
                // same visible label yield only the first one emitted.
                Set<String> names = new HashSet<>();

                long mobile, wifi;
                long calculationTime, totalCalculationTime;
                // calculate usage for each app
                for (ApplicationInfo applicationInfo : appsThatConsumeData) {
                    calculationTime = System.currentTimeMillis();
                    mobile = 0;
                    if (canCheckPhoneState) {
                        mobile = getMobileForUid(applicationInfo.uid, startTime, endTime);
                    }
                    wifi = getWifiForUid(applicationInfo.uid, startTime, endTime);

                    // Threshold is 100 KiB = 102,400 bytes, and an app is skipped only when both
                    // values are below it. For example, 50,000 mobile and 200,000 Wi-Fi bytes is
                    // kept.
                    if (mobile < 1024 * 100 && wifi < 1024 * 100) {
                        continue;
                    }

                    String name = packageManager.getApplicationLabel(applicationInfo).toString();

                    AppDataUsage appDataUsage = new AppDataUsage(name, applicationInfo.packageName);
                    if (!names.contains(appDataUsage.getName())) {
                        appDataUsage.setDataMobile(mobile);
                        appDataUsage.setDataWifi(wifi);
                        appDataUsage.setDataTotal(wifi + mobile);
                        appDataUsage.setTimeTo(endTime);
                        appDataUsage.setTimeFrom(startTime);
                        Timber.d("Inner calculation time: %f", (float) (System.currentTimeMillis() - calculationTime) / 1000);
                        emitter.onNext(appDataUsage);
                        // The label is recorded only after emission, so the check above compares
                        // against apps already emitted.
                        names.add(appDataUsage.getName());
                    }
                }
                totalCalculationTime = (System.currentTimeMillis() - time);
                Timber.d("getAppsDataUsageForPeriod() calculation time: %f", (float) totalCalculationTime / 1000);

                // calculate mobile tethering usage
                getTetheringData(emitter);

                // calculate uninstalled apps usage sum
                getUninstalledAppsData(emitter);

                // Completes before the list refresh, so subscribers are not delayed by the full
                // scan; the refreshed list only affects later passes.
                emitter.onCompleted();

                updateAppsAsynchronously(packageManager, canCheckPhoneState);
            }

            // Tethered traffic is counted on mobile only, so without phone-state permission it is
            // always 0 and no record is emitted.
            private void getTetheringData(Emitter<AppDataUsage> emitter) {
                long mobile = 0;
                if (canCheckPhoneState) {
                    mobile = getMobileForUid(NetworkStats.Bucket.UID_TETHERING, startTime, endTime);
                }

                if (mobile < 1024 * 100) {
                    return;
                }

                String name = "Tethering & portable hotspot";
                // Fixed label and pseudo package name that keep this entry apart from real apps in
                // stored results.
                AppDataUsage appDataUsage = new AppDataUsage(name, "com.android.tethering");
                appDataUsage.setDataMobile(mobile);
                appDataUsage.setDataTotal(mobile);
                appDataUsage.setTimeTo(endTime);
                appDataUsage.setTimeFrom(startTime);
                emitter.onNext(appDataUsage);
            }

            // Counts traffic the platform attributes to uninstalled apps under UID_REMOVED, on
            // both networks, with the same 100 KiB rule as real apps.
            private void getUninstalledAppsData(Emitter<AppDataUsage> emitter) {
                long mobile = 0;
                if (canCheckPhoneState) {
                    mobile = getMobileForUid(NetworkStats.Bucket.UID_REMOVED, startTime, endTime);
                }
                long wifi = getWifiForUid(NetworkStats.Bucket.UID_REMOVED, startTime, endTime);

                if (mobile < 1024 * 100 && wifi < 1024 * 100) {
                    return;
                }

                String name = "Removed apps and users";
                AppDataUsage appDataUsage = new AppDataUsage(name, "com.android.removed");
                appDataUsage.setDataMobile(mobile);
                appDataUsage.setDataWifi(wifi);
                appDataUsage.setDataTotal(wifi + mobile);
                appDataUsage.setTimeTo(endTime);
                appDataUsage.setTimeFrom(startTime);
                emitter.onNext(appDataUsage);
            }
        }, Emitter.BackpressureMode.LATEST);
    }

    /**
     * toList collects every emission, so the database gets one update with the full set, and only
     * after the Observable completes.
     */
    private void updateAppDataUsageInDB(long timeFrom, long timeTo) {
        getAppsDataUsageForPeriodFromApi(timeFrom, timeTo).subscribeOn(Schedulers.computation())
                .toList().subscribe(new BaseSubscriber<List<AppDataUsage>>() {
            @Override
            public void onNext(List<AppDataUsage> appsDataUsage) {
                databaseManager.updateAppsDataUsage(appsDataUsage);
            }
        });
    }

    /**
     * Thin wrappers over the device-wide summary queries, with the same permission gating and a 0
     * result on failure.
     */
    @Override
    public long getTotalUsageMobileByPeriod(long timeFrom, long timeTo) {
        return getMobileForPeriod(timeFrom, timeTo);
    }

    @Override
    public long getTotalUsageWifiByPeriod(long timeFrom, long timeTo) {
        return getWifiForPeriod(timeFrom, timeTo);
    }

    /**
     * Sums received plus sent bytes over every bucket returned for the UID. A SecurityException is
     * swallowed, and the method returns whatever was totalled before it, which is 0 if the query
     * itself threw.
     */
    private long getWifiForUid(int uid, long startTime, long endTime) {
        if (!canReadUsageStats) return 0;

        long total = 0;
        try {
            NetworkStats networkStatsSummary;
            networkStatsSummary = networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_WIFI, WIFI_SUBSCRIBER_ID,
                    startTime, endTime, uid);
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (networkStatsSummary.hasNextBucket()) {
                networkStatsSummary.getNextBucket(bucket);
                total += bucket.getRxBytes() + bucket.getTxBytes();
            }
            networkStatsSummary.close();
        } catch (SecurityException ignored) {
        }
        return total;
    }

    /**
     * The subscriber ID from TelephonyManager needs phone-state permission, which is why the extra
     * flag is checked before any query.
     */
    @SuppressLint("HardwareIds")
    private long getMobileForUid(int uid, long startTime, long endTime) {
        if (!canReadUsageStats) return 0;
        if (!canCheckPhoneState) return 0;

        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        long total = 0;
        try {
            NetworkStats networkStatsSummary;
            networkStatsSummary = networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_MOBILE, telephonyManager.getSubscriberId(),
                    startTime, endTime, uid);
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (networkStatsSummary.hasNextBucket()) {
                networkStatsSummary.getNextBucket(bucket);
                total += bucket.getRxBytes() + bucket.getTxBytes();
            }
            networkStatsSummary.close();
        } catch (SecurityException ignored) {
        }
        return total;
    }

    /**
     * querySummaryForDevice gives one aggregate bucket for the range. A null bucket or a
     * RemoteException or SecurityException yields 0, so callers cannot tell a failure from no
     * traffic.
     */
    private long getWifiForPeriod(long timeFrom, long timeTo) {
        if (!canReadUsageStats) return 0;

        try {
            final NetworkStats.Bucket bucket;
            bucket = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_WIFI,
                    WIFI_SUBSCRIBER_ID,
                    timeFrom,
                    timeTo
            );
            long total = 0;
            if (bucket != null) {
                total = bucket.getRxBytes() + bucket.getTxBytes();
            }
            return total;
        } catch (RemoteException | SecurityException e) {
            return 0;
        }
    }

    /**
     * Mobile twin of getWifiForPeriod; it returns 0 when either permission flag is false, and
     * otherwise queries with the current subscriber ID.
     */
    @SuppressLint("HardwareIds")
    private long getMobileForPeriod(long timeFrom, long timeTo) {
        if (!canReadUsageStats) return 0;
        if (!canCheckPhoneState) return 0;
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        try {
            final NetworkStats.Bucket bucket;
            bucket = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_MOBILE,
                    telephonyManager.getSubscriberId(),
                    timeFrom,
                    timeTo
            );
            long total = 0;
            if (bucket != null) {
                total = bucket.getRxBytes() + bucket.getTxBytes();
            }
            return total;
        } catch (RemoteException | SecurityException e) {
            return 0;
        }
    }

    private long getTotalForPeriod(long startTime, long endTime) {
        return getMobileForPeriod(startTime, endTime) + getWifiForPeriod(startTime, endTime);
    }

    /**
     * There are three cases. With no stored names it runs a full scan into the live lists and
     * persists the names. With names but no resolved infos, it resolves each name and silently
     * drops packages no longer installed. With both filled, it does nothing. If a full scan finds
     * nothing, the names stay empty and the scan repeats on the next pass.
     */
    private synchronized void fillAppThatConsumeDataIfNeeded(PackageManager packageManager, boolean canCheckPhoneState) {
        if (appsThatConsumeDataPackageNames.isEmpty()) {
            updateAppsSynchronously(packageManager, appsThatConsumeData, appsThatConsumeDataPackageNames, canCheckPhoneState);
            preferences.edit().putString(KEY_APPS_THAT_CONSUME_DATA_PACKAGE_NAMES, new Gson().toJson(appsThatConsumeDataPackageNames)).apply();
        } else if (appsThatConsumeData.isEmpty()) {
            for (String packageName : new ArrayList<>(appsThatConsumeDataPackageNames)) {
                try {
                    appsThatConsumeData.add(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
    }

    /**
     * Builds into fresh lists and then swaps the field references, so a pass already iterating the
     * old list is not changed mid-loop. The scan holds the lock, but the swap happens after the
     * lock is released.
     */
    private void updateAppsAsynchronously(final PackageManager packageManager, final boolean canCheckPhoneState) {
        Completable.create(new Completable.OnSubscribe() {
            @Override
            public void call(CompletableSubscriber completableSubscriber) {
                final List<ApplicationInfo> appsData = new ArrayList<>();
                final List<String> packageNames = new ArrayList<>();

                updateAppsSynchronously(packageManager, appsData, packageNames, canCheckPhoneState);

                appsThatConsumeData = appsData;
                appsThatConsumeDataPackageNames = packageNames;
                preferences.edit().putString(KEY_APPS_THAT_CONSUME_DATA_PACKAGE_NAMES, new Gson().toJson(packageNames)).apply();
            }
        }).subscribeOn(Schedulers.computation()).subscribe();
    }

    /**
     * For each installed app, it keeps those with at least 100 KiB on either network over the last
     * 90 days. For UIDs shared by several packages, it chooses one representative so the UID is
     * listed once. Each kept app costs up to two per-UID queries.
     */
    private synchronized void updateAppsSynchronously(PackageManager packageManager, List<ApplicationInfo> appsData, List<String> packageNames, boolean canCheckPhoneState) {
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> checkedPackages = new ArrayList<>();
        for (ApplicationInfo applicationInfo : installedApplications) {
            // Packages already covered by an earlier sibling on a shared UID are skipped here
            // before any query is made.
            if (checkedPackages.contains(applicationInfo.packageName)) continue;

            // The window is recomputed per app, so later apps in a long scan see a slightly later
            // 90-day window.
            long startTime = System.currentTimeMillis() - (DateUtils.DAY_IN_MILLIS * 90);
            long endTime = System.currentTimeMillis();

            long mobile = 0;

            if (canCheckPhoneState) {
                mobile = getMobileForUid(applicationInfo.uid, startTime, endTime);
            }
            long wifi = getWifiForUid(applicationInfo.uid, startTime, endTime);

            if (mobile < 1024 * 100 && wifi < 1024 * 100) {
                continue;
            }

            String[] packages = packageManager.getPackagesForUid(applicationInfo.uid);

            if (packages == null) continue;

            List<String> packagesList = new ArrayList<>(Arrays.asList(packages));

            if (packagesList.isEmpty()) continue;

            if (packagesList.size() > 1) {
                if (checkedPackages.contains(applicationInfo.packageName)) continue;

                // The preference order is "android", then "com.google.android.gms", then the app
                // itself. For example, for packages [a, android, b] on one UID the index is 1, so
                // the info becomes that of "android" and all three names are marked checked, so b
                // is skipped when reached.
                int packageIndex = packagesList.indexOf("android");
                if (packageIndex < 0) packageIndex = packagesList.indexOf("com.google.android.gms");
                if (packageIndex < 0) packageIndex = packagesList.indexOf(applicationInfo.packageName);
                if (packageIndex > -1) {
                    try {
                        // If the chosen package cannot be resolved, the original applicationInfo
                        // is kept.
                        applicationInfo = packageManager.getApplicationInfo(packagesList.get(packageIndex),
                                PackageManager.GET_META_DATA);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    checkedPackages.addAll(packagesList);
                } else {
                    // multiple packages with the same uid : show only the first.
                    checkedPackages.addAll(packagesList.subList(1, packagesList.size()));
                }
            }
            appsData.add(applicationInfo);
            packageNames.add(applicationInfo.packageName);
        }
    }

    /**
     * Polls on RxJava's default interval scheduler once per second. take(1) stops the polling at
     * the first success, and without a grant it keeps polling.
     */
    private void startUsageStatsTimer() {
        Observable.interval(1, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long l) {
                return PermissionUtil.hasUsageStats(context);
            }
        }).take(1).subscribe(new Action1<Long>() {
            @Override
            public void call(Long l) {
                canReadUsageStats = true;
            }
        });
    }

    /**
     * Same polling pattern as startUsageStatsTimer, for phone-state permission, which gates all
     * mobile queries.
     */
    private void startPhoneAccessTimer() {
        Observable.interval(1, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long l) {
                return PermissionUtil.checkReadPhoneState(context);
            }
        }).take(1).subscribe(new Action1<Long>() {
            @Override
            public void call(Long l) {
                canCheckPhoneState = true;
            }
        });
    }

    /**
     * Used in place of a requested end time that lies in the future. For example, at 22:30 it
     * returns 02:30 of the next calendar day.
     */
    private long getEndTimeForCurrentDay() {
        return System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS * 4;
    }
}
