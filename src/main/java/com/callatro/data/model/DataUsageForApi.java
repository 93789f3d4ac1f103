/*
 * Request body for uploading a location's traffic with its per-app entries. Only dataMobile
 * carries @Expose, so an Expose-filtered Gson writes just mobile_total. A plain Gson writes every
 * field, using the SerializedName keys, and writes latitude and longitude under their own names.
 */
package com.callatro.data.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class DataUsageForApi {
    @Expose
    @SerializedName("mobile_total")
    private long dataMobile;
    @SerializedName("wifi_total")
    private long dataWifi;

    @SerializedName("start_time")
    private long timeFrom;
    @SerializedName("end_time")
    private long timeTo;

    private double longitude;
    private double latitude;

    // Filled from JSON through setAppsUsageFromGson or directly through setAppsUsage.
    @SerializedName("apps")
    private List<AppDataUsageForApi> appsUsage;

    public void setAppsUsage(List<AppDataUsageForApi> appsUsage) {
        this.appsUsage = appsUsage;
    }

    public long getTimeFrom() {
        return timeFrom;
    }

    public long getTimeTo() {
        return timeTo;
    }

    public void setTimeFrom(long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(long timeTo) {
        this.timeTo = timeTo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDataMobile(long dataMobile) {
        this.dataMobile = dataMobile;
    }

    public void setDataWifi(long dataWifi) {
        this.dataWifi = dataWifi;
    }

    public void setAppsUsageFromGson(String json){
        appsUsage = convertAppsUsageFromGson(json);
    }

    // Parses with the Expose filter. Every AppDataUsageForApi field is exposed, so JSON from
    // DataUsage.appsUsageToGson, which uses the same three keys, maps straight onto these entries.
    public static List<AppDataUsageForApi> convertAppsUsageFromGson(String json){
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(json, new TypeToken<List<AppDataUsageForApi>>() {}.getType());
    }
}
