/*
 * Base traffic counters shared by location records: mobile, total and wifi bytes plus a start and
 * end time. Gson exposes mobile_total, wifi_total, start_time and end_time, but dataTotal has no
 * @Expose, so an Expose-filtered Gson leaves it out. Getters derive wifi as total minus mobile
 * when it is zero. add merges another record into this one, and delta turns a cumulative snapshot
 * into the change since an earlier one.
 */
package com.callatro.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseDataUsage {

    @Expose
    @SerializedName("mobile_total")
    protected long dataMobile;
    protected long dataTotal;
    @Expose
    @SerializedName("wifi_total")
    protected long dataWifi;

    @Expose
    @SerializedName("start_time")
    protected long timeFrom;
    @Expose
    @SerializedName("end_time")
    protected long timeTo;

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
        return timeFrom + (timeTo - timeFrom) / 2;
    }

    public void setTimeTo(long timeTo) {
        this.timeTo = timeTo;
    }

    /**
     * Uses integer division, so a divisor of 1048576 gives whole MB rounded down, and a divisor of
     * zero throws ArithmeticException.
     */
    public long getUsageTotal(int divideBy){
        return getDataTotal() / divideBy;
    }

    public long getUsageWifi(int divideBy){
        return getDataWifi() / divideBy;
    }

    public long getUsageMobile(int divideBy){
        return getDataMobile() / divideBy;
    }

    public void add(BaseDataUsage usage) {

        dataTotal += usage.dataTotal;
        dataMobile += usage.dataMobile;
        dataWifi += usage.dataWifi;

        timeTo = (timeTo > usage.timeTo) ? timeTo : usage.timeTo;
        // A start of zero counts as unset; if the other record's start is zero while this one is
        // not, the minimum makes this start zero.
        timeFrom = timeFrom == 0 ? usage.timeFrom : (timeFrom < usage.timeFrom ? timeFrom : usage.timeFrom);
    }

    public void delta(BaseDataUsage last) {

        dataTotal = Math.abs(dataTotal - last.dataTotal);
        dataWifi = Math.abs(dataWifi - last.dataWifi);
        dataMobile = Math.abs(dataMobile - last.dataMobile);
    }

    public boolean isEmpty(){
        return dataTotal == 0 && dataWifi == 0 && dataMobile == 0;
    }

}
