package com.callatro.data.service;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.INetworkStatsService;
import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Usage the tests hand to the system's counters: NetworkStatsManager (which Robolectric 4.18.1 does not
 * shadow), TrafficStats' per-uid counters (which Robolectric leaves unsupported), and the city a Geocoder
 * finds (null: no network).
 */
public final class UsageShadows {
    public static final int DEVICE = Integer.MIN_VALUE;
    private static final Map<String, Long> BYTES = new HashMap<>();

    /** Bytes moved on a network type (ConnectivityManager.TYPE_*) by a uid, or by the whole DEVICE. */
    public static void set(int networkType, int uid, long bytes) {
        BYTES.put(networkType + "/" + uid, bytes);
    }

    public static String city;

    /** NetworkStats that queryDetailsForUid handed out and that are not closed yet (held: no finalizer closes them). */
    public static final Set<NetworkStats> openStats = Collections.synchronizedSet(new HashSet<NetworkStats>());

    /** Robolectric publishes no "netstats" service, without which the app gets no NetworkStatsManager. */
    public static void publishNetworkStats() {
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                (INetworkStatsService) Proxy.newProxyInstance(INetworkStatsService.class.getClassLoader(),
                        new Class<?>[]{INetworkStatsService.class}, (proxy, method, args) -> null));
    }

    public static void reset() {
        BYTES.clear();
        city = null;
        openStats.clear();
    }

    static long get(int networkType, int uid) {
        Long bytes = BYTES.get(networkType + "/" + uid);
        return bytes == null ? 0 : bytes;
    }

    private static NetworkStats.Bucket bucket(long bytes) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        ReflectionHelpers.setField(bucket, "mRxBytes", bytes);
        return bucket;
    }

    @Implements(NetworkStatsManager.class)
    public static class ShadowNetworkStatsManager {
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long start, long end) {
            return bucket(get(networkType, DEVICE));
        }

        @Implementation
        protected NetworkStats queryDetailsForUid(int networkType, String subscriberId, long start, long end, int uid) {
            NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
            ((ShadowNetworkStats) Shadow.extract(stats)).bytes = get(networkType, uid);
            openStats.add(stats);
            return stats;
        }
    }

    @Implements(NetworkStats.class)
    public static class ShadowNetworkStats {
        Long bytes;

        @Implementation
        protected boolean hasNextBucket() {
            return bytes != null;
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket bucket) {
            ReflectionHelpers.setField(bucket, "mRxBytes", bytes);
            bytes = null;
            return true;
        }

        @RealObject
        NetworkStats stats;

        @Implementation
        protected void close() {
            openStats.remove(stats);
        }
    }

    /** Per-uid counters since boot: the bytes set for the uid on any network type. */
    @Implements(TrafficStats.class)
    public static class ShadowUidTrafficStats extends org.robolectric.shadows.ShadowTrafficStats {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return get(0, uid) + get(1, uid);
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return 0;
        }
    }

    @Implements(Geocoder.class)
    public static class ShadowCityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (city == null) throw new IOException("no network");
            Address address = new Address(Locale.getDefault());
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }
}
