/*
 * Per-app traffic record keyed by package name, holding mobile, total and wifi byte counters and a
 * time range. Only package_name, mobile_all and wifi_all carry @Expose, so an Expose-filtered Gson
 * writes just those. add and delta combine records, and the formatting methods turn the counters
 * into percentages, MB values and display text.
 */
package com.callatro.data.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callatro.data.R;
import com.callatro.data.util.FormatUtil;

import java.text.DecimalFormat;

@SuppressWarnings("unused")
public class AppDataUsage {

    private String name;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    @Expose
    @SerializedName("mobile_all")
    protected long dataMobile;
    protected long dataTotal;
    @Expose
    @SerializedName("wifi_all")
    protected long dataWifi;

    protected long timeTo;
    protected long timeFrom;

    public AppDataUsage(String name, String packageName){
        this.name = name;
        this.packageName = packageName;
    }

    /**
     * Gives the percent of the caller's total, not of this record's; 6 MB wifi of a 12 MB total
     * gives 50.0, and a zero total gives 0 instead of dividing by zero.
     */
    public float getPercentWifi(long dataTotal){
        return dataTotal == 0 ? 0 : 100.f * getDataWifi() / dataTotal;
    }

    public float getPercentMobile(long dataTotal){
        return dataTotal == 0 ? 0 : 100.f * getDataMobile() / dataTotal;
    }

    public String getName(){
        return name;
    }

    public String getPackageName(){
        return packageName;
    }

    /**
     * Wifi text uses the derived getDataWifi while mobile reads the field. The percent keeps at
     * most two decimals, so a third of the total shows as 33.33%.
     */
    public String getUsageFormattedText(long dataTotal, boolean wifi){
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String strPercent = decimalFormat.format(wifi ? getPercentWifi(dataTotal) : getPercentMobile(dataTotal));
        return FormatUtil.getStringFromBytes(wifi ? getDataWifi() : dataMobile)
                .concat(" (").concat(strPercent).concat("%)");
    }

    /**
     * Divides by 1048576 bytes (1024 × 1024) and truncates, so 1.9 MB reports as 1.
     */
    public int getUsageMB(boolean wifi){
        return (int) (wifi ? getUsageWifi(1048576) : getUsageMobile(1048576));
    }

    private boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Falls back to the bundled ic_android_os drawable when the package is not installed.
     */
    public Drawable getIcon(Context context){
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        }catch (PackageManager.NameNotFoundException e) {
            return ContextCompat.getDrawable(context, R.drawable.ic_android_os);
        }
    }

    /**
     * Equality and hashCode use only the package name, so two records for the same app match
     * whatever their counters; the name must be non-null for hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AppDataUsage)
            return ((AppDataUsage)obj).packageName.equals(packageName);
        return false;
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    public long getDataTotal() {
        return dataTotal;
    }

    public void setDataTotal(long dataTotal) {
        this.dataTotal = dataTotal;
    }

    public long getDataMobile() {
        return dataMobile;
    }

    public void setDataMobile(long dataMobile) {
        this.dataMobile = dataMobile;
    }

    public long getDataWifi() {
        // A zero wifi counter is treated as unset and derived as total minus mobile, so 10 MB
        // total and 4 MB mobile give 6 MB.
        return dataWifi == 0 ? dataTotal - dataMobile : dataWifi;
    }

    public void setDataWifi(long dataWifi) {
        this.dataWifi = dataWifi;
    }

    public long getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public long getTimeTo() {
        return timeTo;
    }

    public long getTimeMid(){
        // Written as the start plus half the span rather than (from + to) / 2, so the sum cannot
        // overflow; from 1000 to 2001 gives 1500.
        return timeFrom + (timeTo - timeFrom) / 2;
    }

    public void setTimeTo(long timeTo) {
        this.timeTo = timeTo;
    }

    public long getUsageTotal(int divideBy){
        return getDataTotal() / divideBy;
    }

    public long getUsageWifi(int divideBy){
        return getDataWifi() / divideBy;
    }

    public long getUsageMobile(int divideBy){
        return getDataMobile() / divideBy;
    }

    public void add(AppDataUsage usage) {

        dataTotal += usage.dataTotal;
        dataMobile += usage.dataMobile;
        dataWifi += usage.dataWifi;

        // Widens the range by keeping the later end. A zero start counts as unset and takes the
        // other start; otherwise the earlier start is kept, so 100 merged with 50 gives 50.
        timeTo = (timeTo > usage.timeTo) ? timeTo : usage.timeTo;
        timeFrom = timeFrom == 0 ? usage.timeFrom : (timeFrom < usage.timeFrom ? timeFrom : usage.timeFrom);
    }

    public void delta(AppDataUsage last) {

        // Replaces each counter with its absolute difference from an earlier snapshot, so 500 now
        // and 300 before gives 200; the time range is left unchanged.
        dataTotal = Math.abs(dataTotal - last.dataTotal);
        dataWifi = Math.abs(dataWifi - last.dataWifi);
        dataMobile = Math.abs(dataMobile - last.dataMobile);
    }

    public boolean isEmpty(){
        return dataTotal == 0 && dataWifi == 0 && dataMobile == 0;
    }
}
