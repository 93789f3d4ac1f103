package com.callatro.data.service;

import android.location.Location;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.callatro.data.FranklinApplication;
import com.callatro.data.LocationManager;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.AppDataUsageForApi;
import com.callatro.data.model.DataUsageForApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Uploads the usage since the last upload, with its apps and the current location, to the timeline.
 */
public class DataUploadingService extends GcmTaskService {

    public static final String TAG = DataUploadingService.class.getSimpleName();

    @Inject
    public DataSource source;
    @Inject
    public LocationManager locationManager;

    @Override
    public int onRunTask(TaskParams taskParams) {
        FranklinApplication.get(getApplication()).getComponent().inject(this);
        long startTime = source.getLastDataUploadingServiceUsage();
        long endTime = System.currentTimeMillis();
        DataUsageForApi dataUsage = new DataUsageForApi();
        dataUsage.setTimeFrom(startTime);
        dataUsage.setTimeTo(endTime);
        dataUsage.setDataWifi(source.getTotalUsageWifiByPeriod(startTime, endTime));
        dataUsage.setDataMobile(source.getTotalUsageMobileByPeriod(startTime, endTime));
        List<AppDataUsageForApi> appsUsage = new ArrayList<>();
        for (AppDataUsage app : source.getAppsDataUsageForPeriod(startTime, endTime, true)
                .toList().toBlocking().single()) {
            appsUsage.add(new AppDataUsageForApi(app.getPackageName(), app.getDataMobile(), app.getDataWifi()));
        }
        dataUsage.setAppsUsage(appsUsage);
        Location location = locationManager.getLastKnownLocationObservable().toBlocking().firstOrDefault(null);
        if (location != null) {
            dataUsage.setLatitude(location.getLatitude());
            dataUsage.setLongitude(location.getLongitude());
        }
        try {
            source.sendUsageForAndroid6Plus(Collections.singletonList(dataUsage)).toBlocking().single();
        } catch (Exception e) {
            return GcmNetworkManager.RESULT_FAILURE;
        }
        source.setLastDataUploadingServiceUsage(endTime);
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
