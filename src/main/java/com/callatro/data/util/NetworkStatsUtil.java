package com.callatro.data.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;

import com.callatro.data.data.DataSource;
import com.callatro.data.model.AppDataUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-app usage from TrafficStats' counters since boot (devices before M, and network switches).
 */
public final class NetworkStatsUtil {

    private NetworkStatsUtil() {
    }

    /**
     * The bytes each installed app moved since the last call, counted to the given network type
     * (ConnectivityManager.TYPE_MOBILE or TYPE_WIFI); the counters read now are kept in the source
     * for the next call.
     */
    public static List<AppDataUsage> getAppsDataUsage(int type, long now, Context context, DataSource source) {
        List<AppDataUsage> previous = source.getPrevAppDataUsed();
        List<AppDataUsage> counters = new ArrayList<>();
        List<AppDataUsage> usages = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            long bytes = TrafficStats.getUidRxBytes(info.uid) + TrafficStats.getUidTxBytes(info.uid);
            if (bytes <= 0) {
                continue;
            }
            AppDataUsage counter = new AppDataUsage(packageManager.getApplicationLabel(info).toString(), info.packageName);
            counter.setDataTotal(bytes);
            counter.setTimeTo(now);
            counters.add(counter);

            int index = previous.indexOf(counter);
            long used = index < 0 || previous.get(index).getDataTotal() > bytes
                    ? bytes : bytes - previous.get(index).getDataTotal();
            if (used > 0) {
                usages.add(getUsage(counter.getName(), info.packageName, used, type, now));
            }
        }
        source.savePrevAppsDataUsed(counters);
        return usages;
    }

    public static long getAppsTotalUsage(List<AppDataUsage> appDataUsages) {
        long total = 0;
        for (AppDataUsage usage : appDataUsages) {
            total += usage.getDataTotal();
        }
        return total;
    }

    /** The bytes no app accounts for, as the usage of the system itself. */
    public static AppDataUsage getOsServiceUsage(long bytes, int type) {
        return getUsage("Android OS", "android", bytes, type, System.currentTimeMillis());
    }

    private static AppDataUsage getUsage(String name, String packageName, long bytes, int type, long time) {
        AppDataUsage usage = new AppDataUsage(name, packageName);
        usage.setDataTotal(bytes);
        if (type == ConnectivityManager.TYPE_WIFI) {
            usage.setDataWifi(bytes);
        } else {
            usage.setDataMobile(bytes);
        }
        usage.setTimeFrom(time);
        usage.setTimeTo(time);
        return usage;
    }
}
