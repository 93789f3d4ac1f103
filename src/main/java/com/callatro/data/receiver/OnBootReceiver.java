package com.callatro.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.service.DataUploadingService;
import com.callatro.data.service.GCMNotificationService;
import com.callatro.data.service.LegacyDataUploadingService;
import com.callatro.data.service.UsageCollectingService;
import com.callatro.data.service.legacy.LegacyLocationUsageCollectingService;
import com.callatro.data.service.marshmallow.LocationUsageCollectingService;
import com.callatro.data.worker.AppsDataProcessingWorker;
import com.callatro.data.worker.CitySetupWorker;
import com.callatro.data.worker.SavingsUploadingWorker;
import com.callatro.data.worker.SettingsUploadingWorker;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Scheduled tasks end at reboot, and so do the traffic counters: clears the counters kept from before
 * the boot and schedules the tasks again.
 */
public class OnBootReceiver extends BroadcastReceiver {

    @Inject
    public DataSource dataSource;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
        FranklinApplication.get(context).getComponent().inject(this);
        dataSource.resetPrevDailyDataUsed();
        dataSource.savePrevLocationDataUsed(new DataUsage());
        dataSource.savePrevAppsDataUsed(new ArrayList<AppDataUsage>());
        scheduleTasks(context);
    }

    /** Schedules the periodic tasks and starts the workers whose data waits for a network. */
    public static void start(Context context) {
        scheduleTasks(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (info == null || !info.isConnected()) return;
                AppsDataProcessingWorker.start(info.getType());
                CitySetupWorker.start();
                SettingsUploadingWorker.start();
                SavingsUploadingWorker.start();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static void scheduleTasks(Context context) {
        boolean marshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        GcmNetworkManager manager = GcmNetworkManager.getInstance(context);
        manager.schedule(task(marshmallow ? LocationUsageCollectingService.class
                : LegacyLocationUsageCollectingService.class, 600));
        manager.schedule(task(marshmallow ? DataUploadingService.class : LegacyDataUploadingService.class, 7200));
        manager.schedule(task(GCMNotificationService.class, 900));
        if (!marshmallow) {
            manager.schedule(task(UsageCollectingService.class, 600));
        }
    }

    private static PeriodicTask task(Class<? extends GcmTaskService> service, long periodSeconds) {
        return new PeriodicTask.Builder()
                .setService(service)
                .setTag(service.getSimpleName())
                .setPeriod(periodSeconds)
                .build();
    }
}
