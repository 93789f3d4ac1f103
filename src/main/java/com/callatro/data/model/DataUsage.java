/*
 * Extends the base counters with a location and a list of per-app records, and converts that list
 * to and from JSON. Writing filters by @Expose, so each app entry carries only package_name,
 * mobile_all and wifi_all. Reading uses an unfiltered Gson that fills any field whose name
 * matches.
 */
package com.callatro.data.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataUsage extends BaseDataUsage{

    @Expose
    private double latitude;
    @Expose
    private double longitude;
    private double altitude;

    @Expose
    @SerializedName("apps")
    private List<AppDataUsage> appsUsage;

    public DataUsage(){
        super();
    }

    /**
     * Counters start at zero; only the time range is set.
     */
    public DataUsage(long timeFrom, long timeTo){
        super();
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
    }

    public DataUsage(long dataTotal, long timeFrom, long timeTo){
        super();
        this.dataTotal = dataTotal;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
    }

    /**
     * Wifi stays zero here, so getDataWifi reports total minus mobile.
     */
    public DataUsage(long dataTotal, long dataMobile, long timeFrom, long timeTo){
        super();
        this.dataMobile = dataMobile;
        this.dataTotal = dataTotal;
        this.timeTo = timeTo;
        this.timeFrom = timeFrom;
    }

    public void setLocation(double latitude, double longitude, double altitude){
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public List<AppDataUsage> getAppsUsage() {
        // A null list yields a new empty list, so items added to the result are not stored on this
        // record.
        return appsUsage == null ? new ArrayList<AppDataUsage>() : appsUsage;
    }

    public void setAppsUsage(List<AppDataUsage> appsUsage) {
        this.appsUsage = appsUsage;
    }

    public String appsUsageToGson(){
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(appsUsage);
    }

    public void setAppsUsageFromGson(String json){
        appsUsage = convertAppsUsageFromGson(json);
    }

    public static List<AppDataUsage> convertAppsUsageFromGson(String json){
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<AppDataUsage>>() {}.getType());
    }
}
