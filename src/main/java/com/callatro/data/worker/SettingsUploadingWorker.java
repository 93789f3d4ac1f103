/*
 * Pushes the user's changed settings to the server as background work. Each kind of setting is an
 * int type. addUpdateSettings enqueues a run that carries one type, and start enqueues a run that
 * only retries pending types. doWork injects the data source, loads the pending type set, and adds
 * and stores the new type. updateSettings then sends one request per pending type, built from the
 * current user profile, and removes a type from the set and from storage once its request
 * responds.
 */
package com.callatro.data.worker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.callatro.data.Constants;
import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.response.BaseFranklinResponse;
import com.callatro.data.model.UserProfile;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.util.ApiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SettingsUploadingWorker extends Worker {

    /**
     * Input key written by addUpdateSettings and read by doWork, with -1 standing for "no type
     * given".
     */
    private static final String KEY_SETTING_TYPE = "key setting type";
    private static final String NO_ADDRESS = "n/a";

    @Inject
    public DataSource source;

    /**
     * Pending setting types, written back to the data source on every add or remove, so a type
     * stays pending until its request responds.
     */
    private Set<Integer> settingsToUpdate;


    public SettingsUploadingWorker(@NonNull Context context,
                                   @NonNull WorkerParameters params) {
        super(context, params);

    }

    @NonNull
    @Override
    public Result doWork() {
        if (source == null) {
            FranklinApplication.get(getApplicationContext()).getComponent().inject(this);
            settingsToUpdate = source.getSettingsToUpdate();
        }

        int settingType = getInputData().getInt(KEY_SETTING_TYPE, -1);
        // -1 means no type was supplied, as in a run enqueued by start.
        if (settingType != -1) {
            addSetting(settingType);
        }

        updateSettings();


        return Result.success();
    }

    private void updateSettings() {
        // With nothing pending no request is made.
        if (settingsToUpdate.isEmpty()) return;

        // The set is copied because removeSetting changes it while the stream is still emitting;
        // iterating the live set could throw ConcurrentModificationException.
        Observable.from(new ArrayList<>(settingsToUpdate))
                .flatMap(new Func1<Integer, Observable<? extends BaseFranklinResponse>>() {
                    @Override
                    public Observable<? extends BaseFranklinResponse> call(Integer settingType) {
                        return updateOneSetting(settingType)
                                .doOnNext(new Action1<BaseFranklinResponse>() {
                                    @Override
                                    public void call(BaseFranklinResponse response) {
                                        removeSetting(settingType);
                                    }
                                });
                    }
                })
                .subscribe(new BaseSubscriber<BaseFranklinResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("api settings", String.valueOf(e.getMessage()));

                    }
                });
    }

    private Observable<? extends BaseFranklinResponse> updateOneSetting(int settingType) {
        // 0 = general settings, 1 = plan, 2 = usage alerts
        switch (settingType) {
            case Constants.SettingsType.GENERAL:
                return sendSettings();
            case Constants.SettingsType.PLAN:
                return sendPlan();
            case Constants.SettingsType.ALERTS:
                return sendAlerts();
            default:
                // An unknown type, such as 7, throws inside flatMap, which RxJava delivers as
                // onError; that type stays pending and the error is logged.
                throw new IllegalArgumentException("Wrong update setting argument: " + settingType);
        }
    }

    private Observable<? extends BaseFranklinResponse> sendSettings() {
        UserProfile userProfile = source.provideUserProfile();
        String home = userProfile.getHome();
        String work = userProfile.getWork();
        return source.settings(userProfile.isPrevent(),
                userProfile.isStatusBar(),
                (home == null) ? NO_ADDRESS : home,
                (work == null) ? NO_ADDRESS : work);
    }

    private Observable<? extends BaseFranklinResponse> sendPlan() {
        UserProfile userProfile = source.provideUserProfile();
        return source.plan(
                ApiUtils.getPlanRenewalPeriodString(userProfile.getPlanDetails()),
                ApiUtils.getPlanTypeString(userProfile.getPlanDetails()),
                ApiUtils.getPlanRenewalDate(userProfile.getPlanDetails()),
                (int) (userProfile.getPlanDetails().getRenewal().getDataLimit() / (1024 * 1024))
        );
    }

    private Observable<? extends BaseFranklinResponse> sendAlerts() {
        UserProfile userProfile = source.provideUserProfile();
        final boolean isNotificationEnabled = userProfile.isRecAlertsEnabled();
        List<Integer> thesholds = new ArrayList<>();
        // With custom alerts off, the list stays empty and only the isRecAlertsEnabled flag is
        // sent with it.
        if (userProfile.isCustomAlertsEnabled()) {
            for (long alert : userProfile.getAlerts()) {
                // Each alert is divided the same way, so 524288000 becomes 500.
                thesholds.add((int) (alert / (1024 * 1024)));
            }
        }
        return source.alerts(isNotificationEnabled, thesholds);
    }

    private synchronized void addSetting(int settingType) {
        settingsToUpdate.add(settingType);
        source.setSettingsToUpdate(settingsToUpdate);
    }

    private synchronized void removeSetting(int settingType) {
        // The int is autoboxed and remove(Object) deletes that value, because Set has no
        // index-based remove.
        this.settingsToUpdate.remove(settingType);
        source.setSettingsToUpdate(settingsToUpdate);
    }


    /**
     * Enqueues a one-time run carrying a single setting type, tagged with the class's simple name.
     */
    public static void addUpdateSettings(int settingType) {
        Data inputData = new Data.Builder()
                .putInt(KEY_SETTING_TYPE, settingType)
                .build();

        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SettingsUploadingWorker.class)
                        .setInputData(inputData)
                        .addTag(SettingsUploadingWorker.class.getSimpleName())
                        .build();
        WorkManager.getInstance().enqueue(workRequest);
    }

    /**
     * Without input data, doWork reads -1 and only sends the types already pending.
     */
    public static void start() {
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SettingsUploadingWorker.class)
                        .addTag(SettingsUploadingWorker.class.getSimpleName())
                        .build();
        WorkManager.getInstance().enqueue(workRequest);
    }
}
