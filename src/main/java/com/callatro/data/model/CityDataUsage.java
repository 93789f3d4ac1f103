/*
 * DataUsage tagged with a city name, with percentage and display helpers and an ordering by mobile
 * data, largest first.
 */
package com.callatro.data.model;

import android.support.annotation.NonNull;

import com.callatro.data.util.FormatUtil;

import java.text.DecimalFormat;

public class CityDataUsage extends DataUsage implements Comparable<CityDataUsage>{

    private String city;

    public CityDataUsage(){
        super();
    }

    public CityDataUsage(long timeFrom, long timeTo){
        super(timeFrom, timeTo);
    }

    public CityDataUsage(String city){
        super();
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public float getPercentWifi(long dataTotal){
        return dataTotal == 0 ? 0 : 100.f * getDataWifi() / dataTotal;
    }

    public float getPercentMobile(long dataTotal){
        return dataTotal == 0 ? 0 : 100.f * getDataMobile() / dataTotal;
    }

    /**
     * The wifi byte figure reads the stored field, while the percentage goes through getDataWifi,
     * which derives total minus mobile when the field is zero. For records without a wifi count
     * the two can therefore disagree.
     */
    public String getUsageFormattedText(long dataTotal, boolean wifi){
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String strPercent = decimalFormat.format(wifi ? getPercentWifi(dataTotal) : getPercentMobile(dataTotal));
        return FormatUtil.getStringFromBytes(wifi ? dataWifi : dataMobile)
                .concat(" (").concat(strPercent).concat("%)");
    }

    public int getUsageMB(boolean wifi){
        return (int) (wifi ? getUsageWifi(1048576) : getUsageMobile(1048576));
    }

    @Override
    public int compareTo(@NonNull CityDataUsage o) {
        // The arguments are swapped so larger mobile usage sorts first; 5 MB ranks ahead of 3 MB.
        return Long.compare(o.getDataMobile(), getDataMobile());
    }
}
