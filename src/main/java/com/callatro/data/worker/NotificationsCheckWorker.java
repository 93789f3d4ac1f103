/*
 * Decides which alerts are due and queues a NonPersistentNotificationWorker job for each one.
 * doWork() fails at once without usage-stats access. Otherwise it injects, loads the profile, then
 * runs the custom-threshold check, the forecast-status check and the daily savings check, in that
 * order. It then refreshes the ongoing notification if the status bar option is on. Repeats are
 * suppressed through values kept in the DataSource: the last alarm amount, the last status and two
 * timestamps.
 */
package com.callatro.data.worker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.response.BaseFranklinResponse;
import com.callatro.data.model.UserProfile;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.ui.main.home.StatusFactory;
import com.callatro.data.util.PermissionUtil;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class NotificationsCheckWorker extends Worker {

    @Inject
    public DataSource source;

    public NotificationsCheckWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("ART_TAG", "NotificationsCheckWorker start");

        // Checked before injection; without usage-stats access no usage can be read, so nothing
        // else runs.
        if (!PermissionUtil.hasUsageStats(getApplicationContext())) {
            return Result.failure();
        }

        FranklinApplication.get(getApplicationContext()).getComponent().inject(this);

        UserProfile profile = source.provideUserProfile();
        checkForCustomNotifications(profile);
        checkForDefaultNotifications(profile);
        checkForSavingsOrQuestions();

        // Queues a PersistentNotificationWorker run on every check while the status bar option is
        // on.
        if (profile.isStatusBar()) {
            PersistentNotificationWorker.start();
        }

        return Result.success();
    }

    private void checkForSavingsOrQuestions() {
        long lastChecked = source.getLastSavingsNotificationTimestamp();

        // Runs at most once per day after the stored time. Example: stored at time T, a check at T
        // plus 23 hours skips and one at T plus 24 hours proceeds.
        if (System.currentTimeMillis() - lastChecked >= DateUtils.DAY_IN_MILLIS) {
            // A failed savings request is only logged.
            source.savings(true).subscribe(new BaseSubscriber<BaseFranklinResponse>() {
                @Override
                public void onError(Throwable e) {
                    Log.d("api savings", String.valueOf(e.getMessage()));
                }
            });

            if (source.hasNewSavings()) {
                // The timestamp is updated only when a savings alert is queued, so without new
                // savings the check runs again on the next job.
                source.setLastSavingsNotificationTimestamp(System.currentTimeMillis());
                startSavingsNotificationWorker();
            }
        }
    }

    private void checkForCustomNotifications(UserProfile userProfile) {
        if (!userProfile.isCustomAlertsEnabled() || userProfile.getPlanDetails() == null) {
            return;
        }

        long usedData = source.provideUsageByCycle().getUsedMobile(1);
        List<Long> notificationDataList = source.provideUserProfile().getNotificatonsDataList();

        // An empty threshold list means there is nothing to compare usage against.
        if (notificationDataList.isEmpty()) {
            return;
        }

        long lastAlarmValue = source.getLastNotificationAmount();

        for (int i = 0; i < notificationDataList.size(); i++) {
            long alarmValue = notificationDataList.get(i);
            // Example: thresholds [100, 200, 300], used 250, last 100. At i=0 the next threshold
            // 200 is below 250, so it is skipped. At i=1 the next threshold 300 is at least 250,
            // and 200 is above 100 and below 250, so 200 is stored and alerted. At i=2 used 250
            // does not exceed 300, so it continues.
            if (alarmValue >= usedData || i + 1 >= notificationDataList.size() || notificationDataList.get(i + 1) >= usedData) {
                // lastAlarmValue is read once before the loop, so storing a new amount does not
                // affect later iterations of this run.
                if (alarmValue <= lastAlarmValue || usedData <= alarmValue) {
                    continue;
                }
                source.setLastNotificationAmount(alarmValue);
                startNonPersistentNotificationWorker(0, alarmValue);
            }
        }
    }

    private void checkForDefaultNotifications(UserProfile userProfile) {
        if (!userProfile.isRecAlertsEnabled() || userProfile.getPlanDetails() == null) {
            return;
        }

        int forecast = StatusFactory.getForecast(ConnectivityManager.TYPE_MOBILE, source.provideUsageByCycle());
        // A negative forecast means no forecast is available, so no status alert is considered.
        if (forecast < 0) {
            return;
        }

        int lastNotificationStatus = source.getLastNotificationStatus();

        // Below the risky level the stored status is reset to safe once it was risky or higher, so
        // a later rise alerts again.
        if (forecast < StatusFactory.STATUS_RISKY) {
            if (lastNotificationStatus >= StatusFactory.STATUS_RISKY) {
                source.setLastNotificationStatus(StatusFactory.STATUS_SAFE);
            }
            return;
        }

        long lastTryForNotSafeTimestamp = source.getLastNotSafeNotificationStatusTimestamp();

        // Levels are tried from highest to lowest; the first one that fires returns, so at most
        // one status alert is queued per run.
        if (checkStatusLevel(StatusFactory.STATUS_OVER, lastNotificationStatus, forecast, lastTryForNotSafeTimestamp)) return;
        if (checkStatusLevel(StatusFactory.STATUS_DANGER, lastNotificationStatus, forecast, lastTryForNotSafeTimestamp)) return;
        if (checkStatusLevel(StatusFactory.STATUS_RISKY, lastNotificationStatus, forecast, lastTryForNotSafeTimestamp)) return;
    }

    private boolean checkStatusLevel(int statusType, int lastNotificationStatus, int forecast, long lastTryForNotSafeTimestamp) {
        // A level is skipped if the forecast, compared directly with the status constant, is below
        // it. It is also skipped if this level or a higher one was already alerted and no more
        // than a day has passed since the stored timestamp.
        if (forecast < statusType || (lastNotificationStatus >= statusType && !(System.currentTimeMillis() > lastTryForNotSafeTimestamp + DateUtils.DAY_IN_MILLIS))) {
            return false;
        }

        source.setLastNotificationStatus(statusType);

        // Stores noon of the current day rather than now. Example: an alert at 09:00 stores 12:00,
        // so the same level may repeat after 12:00 the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        source.setLastNotSafeNotificationStatusTimestamp(calendar.getTimeInMillis());

        // -1 marks the used amount as absent, since the status branch does not read it.
        startNonPersistentNotificationWorker(forecast, -1);
        return true;
    }

    /**
     * Pass forecast 0 with an alarm amount for a custom alert, or a forecast with -1 for a status
     * alert.
     */
    private void startNonPersistentNotificationWorker(int forecast, long alarmDataUsed) {
        Data inputData = new Data.Builder()
                .putInt(NonPersistentNotificationWorker.KEY_FORECAST, forecast)
                .putLong(NonPersistentNotificationWorker.KEY_CUSTOM_ALARM_DATA_USED, alarmDataUsed)
                .build();
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(NonPersistentNotificationWorker.class)
                .setInputData(inputData)
                .addTag("NonPersistentNotificationWorker")
                .build();
        WorkManager.getInstance().enqueue(myWorkRequest);
    }

    /**
     * Only the savings flag is set; the receiving worker checks it before anything else.
     */
    private void startSavingsNotificationWorker() {
        Data inputData = new Data.Builder()
                .putBoolean(NonPersistentNotificationWorker.KEY_SAVINGS, true)
                .build();
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(NonPersistentNotificationWorker.class)
                .setInputData(inputData)
                .addTag("NonPersistentNotificationWorker")
                .build();
        WorkManager.getInstance().enqueue(myWorkRequest);
    }

    public static void start() {
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(NotificationsCheckWorker.class)
                .addTag("NotificationsCheckWorker")
                .build();
        WorkManager.getInstance().enqueue(myWorkRequest);
    }
}
