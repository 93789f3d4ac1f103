/*
 * Posts or refreshes an ongoing, minimum-priority notification. It shows mobile data used against
 * the plan limit, the time left until renewal and a progress bar. doWork() injects the source and
 * returns success without posting when there are no plan details. Otherwise it builds the text
 * from the plan renewal and usage-by-cycle data. It makes sure the shared channel exists on API
 * 26+, then notifies under a fixed ID, so each run replaces the previous notification.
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
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.callatro.data.FranklinApplication;
import com.callatro.data.R;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UsageByCycle;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.util.FormatUtil;

import javax.inject.Inject;

public class PersistentNotificationWorker extends Worker {

    @Inject
    public DataSource source;

    /**
     * Also used as the PendingIntent request code; reusing the same notification ID updates the
     * existing notification in place.
     */
    public static final int NOTIFICATION_ID = 10;

    public PersistentNotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("ART_TAG", "PersistentNotificationWorker start");
        FranklinApplication.get(getApplicationContext()).getComponent().inject(this);

        Context context = getApplicationContext();
        PlanDetails planDetails = source.provideUserProfile().getPlanDetails();
        // Without a plan there is no limit to show, so nothing is posted; success prevents a
        // retry.
        if (planDetails == null) return Result.success();
        long currentStatusLimit = planDetails.getRenewal().getDataLimit();
        String dataLimitString = planDetails.getRenewal().getDataLimitString(context);
        UsageByCycle usageByCycle = source.provideUsageByCycle();

        long usedData = usageByCycle.getUsedMobile(1);

        String dureationString = "";
        // Daily cycles count hours and the others count days; the plural form is used only when
        // more than 1 remains, so both 1 and 0 take the singular.
        if (usageByCycle.isDaily()) {
            if (usageByCycle.getTimeLeft() > 1) {
                dureationString += context.getString(R.string.text_hours);
            } else {
                dureationString += context.getString(R.string.text_hour);
            }
        } else {
            if (usageByCycle.getTimeLeft() > 1) {
                dureationString += context.getString(R.string.text_deys);
            } else {
                dureationString += context.getString(R.string.text_dey);
            }
        }

        // The count comes straight from getTimeLeft and is followed by the lowercased unit string.
        String durationLimit = String.valueOf(usageByCycle.getTimeLeft()).concat(dureationString.toLowerCase());
        String title = "Data usage: " + FormatUtil.getStringFromBytes(usedData) + " / " + dataLimitString;

        // Tapping opens MainActivity. The progress bar divides bytes by 1048576 (2^20) and casts
        // to int. Example: 1.5 GiB used of 3 GiB gives progress 1536 of 3072. The notification is
        // ongoing, has minimum priority and shows no timestamp.
        Intent notificationIntent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                NOTIFICATION_ID,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Progress is shown in megabytes
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NonPersistentNotificationWorker.NOTIFICATION_CHANEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_franklin))
                .setContentTitle(title)
                .setContentText(durationLimit + " till renewal")
                .setProgress((int) (currentStatusLimit / 1048576), (int) (usedData/ 1048576), false)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setShowWhen(false)
                .setOngoing(true);

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; on older versions the notification is posted directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                createNotificationChannel(notificationManager);
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }

        return Result.success();
    }

    public static void start() {
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(PersistentNotificationWorker.class)
                .addTag("PersistentNotificationWorker")
                .build();
        WorkManager.getInstance().enqueue(myWorkRequest);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager notificationManager) {
        // Uses the same channel as NonPersistentNotificationWorker and creates it here too, so it
        // exists whichever worker posts first.
        NotificationChannel channel = notificationManager.getNotificationChannel(NonPersistentNotificationWorker.NOTIFICATION_CHANEL);
        if (channel == null) {
            CharSequence name = getApplicationContext().getString(R.string.text_status_unlim);
            String description = getApplicationContext().getString(R.string.notification_channel_description);
            channel = new NotificationChannel(NonPersistentNotificationWorker.NOTIFICATION_CHANEL, name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
