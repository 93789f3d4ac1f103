// Stand-in for Google Play services' com.google.android.gms.gcm.GcmTaskService (play-services-gcm, not served;
// the Google Play services host is not on these machines). The host starts the service with
// SERVICE_ACTION_EXECUTE_TASK and the task's tag; the service runs onRunTask off the main thread, one task at a
// time, and stops itself when the runs it was started for are done.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    static final String EXTRA_TAG = "tag";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final TaskParams params = new TaskParams(intent.getStringExtra(EXTRA_TAG));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onRunTask(params);
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
