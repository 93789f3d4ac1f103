// Stand-in for Google Play services' com.google.android.gms.gcm.GcmTaskService (play-services-gcm is not
// served, and its host program, Google Play services, is not on these machines). Only what the app calls.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
