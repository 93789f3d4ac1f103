/*
 * Shows one-off alerts on a shared low-importance channel, choosing the kind from the job's input.
 * The savings flag is checked first. Otherwise a forecast of 0 gives a custom alert built from the
 * used bytes and the plan limit. A forecast at or above the risky level gives a status alert whose
 * tap opens the main screen with a status-dialog extra. Each kind posts under its own fixed ID, so
 * a new alert replaces only the previous one of the same kind.
 */
package com.callatro.data.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.amplitude.api.AmplitudeClient;
import com.callatro.data.FranklinApplication;
import com.callatro.data.R;
import com.callatro.data.data.DataSource;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.main.home.StatusFactory;
import com.callatro.data.util.FormatUtil;

import javax.inject.Inject;

/**
 * One-off notifications: custom data alert (ID:0), usage forecast status (ID:1) and savings (ID:2)
 */
public class NonPersistentNotificationWorker extends Worker {

    /**
     * Used only by the custom alert, to read the plan's data limit text from the user profile.
     */
    @Inject
    public DataSource source;
    /**
     * Logs one "notification" event for each run that does not return failure.
     */
    @Inject
    public AmplitudeClient amplitude;

    /**
     * A value of 0, which is also what a missing key reads as, selects the custom alert branch.
     */
    static final String KEY_FORECAST = "key forecast";
    /**
     * Read only in the custom branch; -1, also the default when the key is missing, makes the run
     * fail.
     */
    static final String KEY_CUSTOM_ALARM_DATA_USED = "key custom alarm data used";
    static final String KEY_SAVINGS = "key savings";

    /**
     * Channel ID shared with PersistentNotificationWorker; each worker creates the channel only if
     * it is absent.
     */
    static final String NOTIFICATION_CHANEL = "money_franklin";
    private static final int NOTIFICATION_CUSTOM_ID = 0;
    private static final int NOTIFICATION_DEFAULT_ID = 1;
    private static final int NOTIFICATION_SAVINGS_ID = 2;

    public NonPersistentNotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
        // Injects in the constructor, unlike the other workers, so both fields are set before
        // doWork() runs.
        FranklinApplication.get(getApplicationContext()).getComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("ART_TAG", "NonPersistentNotificationWorker start");
        Context context = getApplicationContext();
        int forecast = getInputData().getInt(KEY_FORECAST, 0);
        boolean isSavings = getInputData().getBoolean(KEY_SAVINGS, false);
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, MainActivity.class);

        // Notification channels exist only from API 26; on older versions the notification is
        // posted without creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                createNotificationChannel(notificationManager);
            }
        }

        // Checked before the forecast, so a savings request ignores the other keys.
        if (isSavings) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    NOTIFICATION_SAVINGS_ID,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANEL)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_franklin))
                    .setContentTitle("Savings")
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText("You have a new notification in the Savings tab!"))
                    .setContentText("You have a new notification in the Savings tab!")
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            if (notificationManager != null) {
                notificationManager.notify(NOTIFICATION_SAVINGS_ID, builder.build());
            }
        } else if (forecast == 0) {
            // -1 means no used amount was passed; the run returns failure before posting anything
            // or logging the event.
            long alarmDataUsed = getInputData().getLong(KEY_CUSTOM_ALARM_DATA_USED, -1);

            if (alarmDataUsed == -1) {
                return Result.failure();
            }

            String dataLimitString = source.provideUserProfile().getPlanDetails().getRenewal().getDataLimitString(context);
            // Example text: "You have already used " plus the formatted used bytes, then " / " and
            // the plan's limit string.
            String usedData = "You have already used " + FormatUtil.getStringFromBytes(alarmDataUsed);
            String dataLimit = " / " + dataLimitString;
            usedData += dataLimit;

            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    NOTIFICATION_CUSTOM_ID,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANEL)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_franklin))
                    .setContentTitle("Data usage")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(usedData))
                    .setContentText(usedData)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            if (notificationManager != null) {
                notificationManager.notify(NOTIFICATION_CUSTOM_ID, builder.build());
            }
        } else if (forecast >= StatusFactory.STATUS_RISKY) {
            StatusFactory.Status status = StatusFactory.getStatusFromForecast(getApplicationContext(), forecast);
            String statusValue = "Current usage forecast: " + forecast + "%";
            // When the status is over the plan, the percentage text is replaced with the
            // over-limit message.
            if (status.getStatusValue() == StatusFactory.STATUS_OVER) {
                statusValue = "You’ve used more data than your plan allows.";
            }

            // The status name is coloured with markup, which is why the title below is passed
            // through Html.fromHtml.
            String statusName = FormatUtil.getColoredString(status.getStatusName(), status.getStatusColor());
            String statusMessage = "Usage status: " + statusName;

            // Create intent  to show dialog in the app
            notificationIntent.putExtra("show_status_dialog", true);

            // Create a PendingIntent to launch this intent
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    NOTIFICATION_DEFAULT_ID,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Set PendingIntent into notification builder
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANEL)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_franklin))
                    .setContentTitle(Html.fromHtml(statusMessage))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(statusValue))
                    .setContentText(statusValue)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            // Send notification
            if (notificationManager != null) {
                notificationManager.notify(NOTIFICATION_DEFAULT_ID, builder.build());
            }
        }

        amplitude.logEvent("notification");
        return Result.success();
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager notificationManager) {
        // Looks up an existing channel first, so the channel is only created when it does not
        // exist yet.
        NotificationChannel channel = notificationManager.getNotificationChannel(NOTIFICATION_CHANEL);
        if (channel == null) {
            CharSequence name = getApplicationContext().getString(R.string.text_status_unlim);
            String description = getApplicationContext().getString(R.string.notification_channel_description);
            // IMPORTANCE_LOW posts alerts on this channel without sound.
            channel = new NotificationChannel(NOTIFICATION_CHANEL, name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
