package com.callatro.data.service;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.response.UsageResponse;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.service.legacy.LegacyLocationUsageCollectingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** The services for devices before Marshmallow, run directly: usage from the traffic counters since boot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UsageShadows.ShadowUidTrafficStats.class, UsageShadows.ShadowCityGeocoder.class})
public class LegacyServicesTest {
    private Application context;
    private DataSource source;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        source = FranklinApplication.get(context).getComponent().dataManager();
    }

    @After
    public void tearDown() {
        BackgroundFixture.reset();
        ShadowTrafficStats.restoreDefaults();
        UsageShadows.reset();
    }

    private static void counters(int total, int mobile) {
        ShadowTrafficStats.setTotalRxBytes(total);
        ShadowTrafficStats.setMobileRxBytes(mobile);
    }

    @Test
    public void locationUsageIsTheCountersSinceTheLastRunWithTheAppsAndTheSystem() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5);
        location.setTime(System.currentTimeMillis());
        org.robolectric.shadows.ShadowLocationManager locations =
                shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, location);
        UsageShadows.city = "London";
        LegacyLocationUsageCollectingService service = Robolectric.setupService(LegacyLocationUsageCollectingService.class);
        counters(1000, 400);
        assertEquals(GcmNetworkManager.RESULT_FAILURE, service.onRunTask(new TaskParams("location")));

        counters(6000, 2400);
        AppDataUsage app = new AppDataUsage("App", "com.example.app");
        app.setDataTotal(1500);
        List<AppDataUsage> apps = new ArrayList<>();
        apps.add(app);
        source.savePrevTempAppsDataUsed(apps);
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams("location")));

        List<CityDataUsage> rows = source.getLocationDataUsageForPeriod(0, Long.MAX_VALUE).toBlocking().single();
        assertEquals(1, rows.size());
        assertEquals("London", rows.get(0).getCity());
        assertEquals(5000, rows.get(0).getDataTotal());
        assertEquals(2000, rows.get(0).getDataMobile());
        assertEquals(1, source.getTempDataUsage().size());
        assertTrue(source.getPrevTempAppDataUsed().isEmpty());
    }

    @Test
    public void usageCollectionSavesThePeriodTheAppsAndTheHotspot() {
        source.setLastDataProvider(TYPE_MOBILE);
        source.setIsHotspotEnabled(true);
        UsageCollectingService service = Robolectric.setupService(UsageCollectingService.class);
        counters(1000, 400);
        UsageShadows.set(TYPE_MOBILE, context.getApplicationInfo().uid, 100);
        assertEquals(GcmNetworkManager.RESULT_FAILURE, service.onRunTask(new TaskParams("usage")));

        counters(9000, 5400);
        UsageShadows.set(TYPE_MOBILE, context.getApplicationInfo().uid, 1100);
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams("usage")));

        assertEquals(5000, BackgroundFixture.queryLong(context, "SELECT SUM(data_used_mobile) FROM period_data_usage"));
        assertEquals(8000, BackgroundFixture.queryLong(context, "SELECT SUM(data_used_total) FROM period_data_usage"));
        assertEquals(1000, BackgroundFixture.queryLong(context, "SELECT data_used_mobile FROM apps_data_usage"
                + " WHERE app_package = '" + context.getPackageName() + "'"));
        assertEquals(4000, BackgroundFixture.queryLong(context, "SELECT data_used_mobile FROM apps_data_usage"
                + " WHERE app_package = 'com.android.tethering'"));
        assertEquals(2, source.getPrevTempAppDataUsed().size());
    }

    @Test
    public void collectedUsageIsUploadedAndThenCleared() throws Exception {
        BackgroundFixture.registerPhone(source);
        DataUsage usage = new DataUsage(3000, 1000, 1, 2);
        source.saveTempDataUsage(usage);
        LegacyDataUploadingService service = Robolectric.setupService(LegacyDataUploadingService.class);

        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams("upload")));
        assertTrue(source.getTempDataUsage().isEmpty());

        // usage collected while an upload is under way waits for the next one
        source.saveTempDataUsage(usage);
        Observable<UsageResponse> upload = source.sendUsage();
        source.saveTempDataUsage(new DataUsage(500, 100, 2, 3));
        upload.toBlocking().single();
        assertEquals(1, source.getTempDataUsage().size());
    }
}
