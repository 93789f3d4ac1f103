package com.callatro.data.service;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.service.marshmallow.LocationUsageCollectingService;
import com.callatro.data.worker.CitySetupWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The background jobs on Marshmallow and later, with usage from the system's counters and the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UsageShadows.ShadowNetworkStatsManager.class, UsageShadows.ShadowNetworkStats.class,
        UsageShadows.ShadowUidTrafficStats.class, UsageShadows.ShadowCityGeocoder.class})
public class BackgroundJobsTest {
    private static final long MB = 1024 * 1024;

    private Application context;
    private DataSource source;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        UsageShadows.publishNetworkStats();
        BackgroundFixture.installWorkManager(context);
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        source = FranklinApplication.get(context).getComponent().dataManager();
    }

    @After
    public void tearDown() {
        BackgroundFixture.reset();
        UsageShadows.reset();
    }

    private void connect(int networkType) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, networkType, 0, true,
                        NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationUsageIsSavedWithItsPlaceAndCitySetupNamesTheCityOnce() {
        UsageShadows.set(TYPE_WIFI, UsageShadows.DEVICE, 3 * MB);
        UsageShadows.set(TYPE_MOBILE, UsageShadows.DEVICE, 2 * MB);
        // no place known yet: nothing is saved, and the window waits for a place
        LocationUsageCollectingService service = Robolectric.setupService(LocationUsageCollectingService.class);
        service.onRunTask(new TaskParams("location"));
        assertTrue(source.getEmptyCityDataUsages().isEmpty());
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(40.7);
        location.setLongitude(-74.0);
        location.setTime(System.currentTimeMillis());
        org.robolectric.shadows.ShadowLocationManager locations =
                shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, location);

        // no network: the row keeps its place and waits for its city
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams("location")));
        assertEquals(1, source.getEmptyCityDataUsages().size());
        assertEquals(40.7, source.getEmptyCityDataUsages().get(0).getLatitude(), 1e-9);
        // a new install's first window is the task's period, ten minutes
        CityDataUsage first = source.getEmptyCityDataUsages().get(0);
        assertEquals(600 * 1000L, first.getTimeTo() - first.getTimeFrom(), 1000);

        UsageShadows.city = "New York";
        CitySetupWorker.start();
        CitySetupWorker.start();

        assertTrue(source.getEmptyCityDataUsages().isEmpty());
        List<CityDataUsage> cities = source.getCityUsageForPeriod(0, Long.MAX_VALUE).toBlocking().single();
        assertEquals(1, cities.size());
        assertEquals("New York", cities.get(0).getCity());
        assertEquals(2 * MB, cities.get(0).getDataMobile());
        assertEquals(3 * MB, cities.get(0).getDataWifi());
    }

    @Test
    public void aNetworkSwitchSavesTheAppsUsageOfTheNetworkLeft() {
        source.setLastDataProvider(TYPE_MOBILE);
        UsageShadows.set(TYPE_MOBILE, context.getApplicationInfo().uid, 300 * 1024);

        connect(TYPE_WIFI);

        assertEquals(TYPE_WIFI, source.getLastDataProvider());
        String row = " FROM apps_data_usage WHERE app_package = '" + context.getPackageName() + "'";
        assertEquals(300 * 1024, BackgroundFixture.queryLong(context, "SELECT data_used_mobile" + row));

        // the next switch adds the Wi-Fi period to the app's day row
        UsageShadows.set(TYPE_WIFI, context.getApplicationInfo().uid, 200 * 1024);
        connect(TYPE_MOBILE);
        assertEquals(300 * 1024, BackgroundFixture.queryLong(context, "SELECT data_used_mobile" + row));
        assertEquals(200 * 1024, BackgroundFixture.queryLong(context, "SELECT data_used_wifi" + row));
    }

    @Test
    public void usageIsUploadedToTheTimeline() throws Exception {
        BackgroundFixture.registerPhone(source);
        UsageShadows.set(TYPE_WIFI, UsageShadows.DEVICE, 5 * MB);
        UsageShadows.set(TYPE_MOBILE, context.getApplicationInfo().uid, 2 * MB);
        long before = System.currentTimeMillis();
        // a new install's first upload covers the task's period, two hours
        assertEquals(before - 7200 * 1000L, source.getLastDataUploadingServiceUsage(), 1000);

        DataUploadingService service = Robolectric.setupService(DataUploadingService.class);

        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams("upload")));
        assertTrue(source.getLastDataUploadingServiceUsage() >= before);
        source.saveDeviceId("99");
        assertEquals(GcmNetworkManager.RESULT_FAILURE, service.onRunTask(new TaskParams("upload")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // decodes the notification's picture as a phone would
    public void theNotificationsCheckPostsStatusCustomForecastAndSavingsNotifications() throws Exception {
        BackgroundFixture.registerPhone(source);
        UserProfile profile = new UserProfile();
        PlanDetails plan = new PlanDetails();
        plan.getRenewal().setFrequency(PlanDetails.Renewal.FREQUENCY_MONTHLY);
        plan.getRenewal().setDataLimit(200 * MB);
        plan.setRenewalDate(System.currentTimeMillis() + 10 * 24 * 3600 * 1000L);
        profile.setPlanDetails(plan);
        profile.setCustomAlertsEnabled(true);
        profile.setRecAlertsEnabled(true);
        profile.setAlerts(new ArrayList<>(Arrays.asList(100 * MB, 200 * MB)));
        source.saveUserProfile(profile);
        source.setLastNotificationAmount(100 * MB);   // the first threshold was already notified
        UsageShadows.set(TYPE_MOBILE, UsageShadows.DEVICE, 250 * MB);

        Robolectric.setupService(GCMNotificationService.class).onRunTask(new TaskParams("notifications"));

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getNotification(0).extras.getCharSequence("android.text").toString()
                .contains("200"));
        assertNotNull(shadowOf(notifications).getNotification(0).getLargeIcon());   // the app's picture, decoded
        PendingIntent forecast = shadowOf(notifications).getNotification(1).contentIntent;
        assertTrue(shadowOf(forecast).getSavedIntent().getBooleanExtra("show_status_dialog", false));
        assertEquals("Savings", shadowOf(notifications).getNotification(2).extras.getString("android.title"));
        assertTrue(shadowOf(notifications).getNotification(10).extras.getString("android.title").startsWith("Data usage"));
        assertEquals(200 * MB, source.getLastNotificationAmount());
    }

    @Test
    public void hotspotAndBootReceivers() {
        Intent hotspot = new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", 13);
        context.sendBroadcast(hotspot);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(source.isHotspotEnabled());

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.reset();   // a reboot ends the alarms and their intents
        ShadowPendingIntent.reset();
        source.savePrevDailyDataUsed(new DataUsage(5, 1, 0, 1));
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(source.getPrevDailyDataUsed().isEmpty());
        List<String> services = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            services.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
        }
        Collections.sort(services);
        assertEquals(Arrays.asList(".service.DataUploadingService", ".service.GCMNotificationService",
                ".service.marshmallow.LocationUsageCollectingService"), services);
    }

    @Test
    public void queuedSettingsAndSavingsAnswersAreUploadedWhenTheNetworkComesBack() throws Exception {
        BackgroundFixture.registerUser(source, "test@example.com");
        source.setSettingsToUpdate(new HashSet<>(Arrays.asList(0, 1, 2)));   // settings, plan and alerts
        source.setAnsweredQuestions(new HashSet<>(Collections.singletonList(
                new SavingsAnswerRequest(1L, "question-home-wifi", "yes"))));

        connect(TYPE_WIFI);

        assertTrue(source.getSettingsToUpdate().isEmpty());
        String savings = BackgroundFixture.request("GET", "phones/" + source.getDeviceId() + "/savings",
                source.getApiToken(), null).toString();
        assertFalse(savings.contains("question-home-wifi"));
        assertTrue(savings.contains("question-streaming"));
    }
}
