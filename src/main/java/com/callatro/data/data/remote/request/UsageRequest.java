/*
 * Request body reporting data usage over a time window. It adds the device position, wifi and
 * mobile totals, and per-app entries that Gson writes as a nested "apps" array of AppDataUsage
 * objects.
 */
package com.callatro.data.data.remote.request;

import com.google.gson.annotations.SerializedName;
import com.callatro.data.model.AppDataUsage;

import java.util.List;

public class UsageRequest extends BaseRequest {
    /**
     * Start and end times are ints, so the caller must pass values that fit in 32 bits; their unit
     * is set by the caller.
     */
    @SerializedName("start_time")
    public final int startTime;
    @SerializedName("end_time")
    public final int endTime;
    @SerializedName("latitude")
    public final double latitude;
    @SerializedName("longitude")
    public final double longitude;
    @SerializedName("altitude")
    public final double altitude;
    /**
     * The wifi and mobile totals are also ints, in whatever unit the caller supplies.
     */
    @SerializedName("wifi_total")
    public final int wifiTotal;
    @SerializedName("mobile_total")
    public final int mobileTotal;
    @SerializedName("apps")
    public final List<AppDataUsage> apps;

    public UsageRequest(int startTime, int endTime,
                        double latitude, double longitude, double altitude,
                        int wifiTotal, int mobileTotal, List<AppDataUsage> apps) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.wifiTotal = wifiTotal;
        this.mobileTotal = mobileTotal;
        this.apps = apps;
    }
}
