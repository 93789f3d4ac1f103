/*
 * Upload form of one app's usage, with package_name, mobile_all and wifi_all all exposed; the
 * no-argument constructor lets Gson build instances when parsing.
 */
package com.callatro.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDataUsageForApi {

    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
    @SerializedName("mobile_all")
    private long dataMobile;
    @Expose
    @SerializedName("wifi_all")
    private long dataWifi;

    public AppDataUsageForApi(){
    }

    public AppDataUsageForApi(String packageName, long dataMobile, long dataWifi) {
        this.packageName = packageName;
        this.dataMobile = dataMobile;
        this.dataWifi = dataWifi;
    }
}
