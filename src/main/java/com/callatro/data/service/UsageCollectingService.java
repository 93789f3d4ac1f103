package com.callatro.data.service;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.util.NetworkStatsUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * For android versions under marshmallow: collects the period, apps and hotspot usage.
 */
public class UsageCollectingService extends BaseTrafficCollectingService {

    public static final String TAG = UsageCollectingService.class.getSimpleName();

    @Inject
    public DataSource source;

    @Override
    public int onRunTask(TaskParams taskParams) {
        FranklinApplication.get(getApplication()).getComponent().inject(this);
        CityDataUsage dataUsage = new CityDataUsage();
        boolean filled = fillDataUsage(source.getPrevDailyDataUsed(), dataUsage);
        //also keeps the apps' counters for next time
        List<AppDataUsage> appDataUsages = NetworkStatsUtil.getAppsDataUsage(
                getDataType(), System.currentTimeMillis(), getApplicationContext(), source);
        if (!filled) {
            return GcmNetworkManager.RESULT_FAILURE;
        }
        if (source.isHotspotEnabled()) {
            //mobile data no app accounts for went to the hotspot
            long hotspot = dataUsage.getDataMobile();
            for (AppDataUsage appDataUsage : appDataUsages) {
                hotspot -= appDataUsage.getDataMobile();
            }
            if (hotspot > 0) {
                AppDataUsage hotspotUsage = new AppDataUsage("Tethering & portable hotspot", "com.android.tethering");
                hotspotUsage.setDataMobile(hotspot);
                hotspotUsage.setDataTotal(hotspot);
                hotspotUsage.setTimeFrom(dataUsage.getTimeTo());
                hotspotUsage.setTimeTo(dataUsage.getTimeTo());
                appDataUsages.add(hotspotUsage);
            }
        }
        //apps used since the last location tracking
        List<AppDataUsage> tempAppDataUsages = source.getPrevTempAppDataUsed();
        for (AppDataUsage appDataUsage : appDataUsages) {
            int index = tempAppDataUsages.indexOf(appDataUsage);
            if (index < 0) {
                tempAppDataUsages.add(appDataUsage);
            } else {
                tempAppDataUsages.get(index).add(appDataUsage);
            }
        }
        source.savePrevTempAppsDataUsed(tempAppDataUsages);
        source.saveAppsDataUsage(appDataUsages);
        source.savePeriodDataUsage(dataUsage);
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    @Override
    public void onTempDataUsage(DataUsage dataUsage) {
        source.savePrevDailyDataUsed(dataUsage);
    }
}
