// Stand-in for Google Play services' com.google.android.gms.gcm.GcmNetworkManager (play-services-gcm, not
// served; the Google Play services host is not on these machines). Does the host's part with the system's
// alarms: a scheduled periodic task starts its service every period, as the host would, with
// GcmTaskService.SERVICE_ACTION_EXECUTE_TASK and the task's tag.
package com.google.android.gms.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 2;

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    /** The scheduled tasks live in the system's alarms, so any instance sees the same ones. */
    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext());
    }

    /**
     * Schedules the task's service to run every period. A task already scheduled under the same service and
     * tag is kept.
     */
    public synchronized void schedule(PeriodicTask task) {
        Intent intent = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                .setClassName(context, task.getServiceName())
                .putExtra(GcmTaskService.EXTRA_TAG, task.getTag());
        int requestCode = task.getTag().hashCode();
        if (PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE) != null) {
            return;
        }
        PendingIntent operation = PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long periodMillis = task.getPeriod() * 1000;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + periodMillis, periodMillis, operation);
    }
}
