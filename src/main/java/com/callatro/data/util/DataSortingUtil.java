package com.callatro.data.util;

import com.callatro.data.model.DataUsage;

import java.util.ArrayList;
import java.util.List;

public final class DataSortingUtil {

    private DataSortingUtil() {
    }

    /**
     * Joins consecutive daily usages into groups of groupSize days (the last group may be shorter):
     * each group spans from its first day's start to its last day's end and sums their bytes.
     */
    public static List<DataUsage> groupDataUsageByDays(List<DataUsage> dataUsages, int groupSize) {
        List<DataUsage> groups = new ArrayList<>();
        for (int i = 0; i < dataUsages.size(); i += groupSize) {
            List<DataUsage> days = dataUsages.subList(i, Math.min(i + groupSize, dataUsages.size()));
            DataUsage group = new DataUsage(days.get(0).getTimeFrom(), days.get(days.size() - 1).getTimeTo());
            long mobile = 0, wifi = 0;
            for (DataUsage day : days) {
                mobile += day.getDataMobile();
                wifi += day.getDataWifi();
            }
            group.setDataMobile(mobile);
            group.setDataWifi(wifi);
            group.setDataTotal(mobile + wifi);
            groups.add(group);
        }
        return groups;
    }
}
