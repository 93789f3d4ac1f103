/*
 * Runs scheduled network tasks by starting the notifications check worker and returning success.
 */
package com.callatro.data.service;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.callatro.data.worker.NotificationsCheckWorker;

public class GCMNotificationService extends GcmTaskService {

    public final static String TAG = "GCMNotificationService";

    @Override
    public int onRunTask(TaskParams taskParams) {
        NotificationsCheckWorker.start();
        // Success is returned right after the start call, without waiting for the worker's result.
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
