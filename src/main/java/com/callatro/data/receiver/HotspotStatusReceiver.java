/*
 * Listens for hotspot state broadcasts and records in the data source whether the hotspot is on.
 */
package com.callatro.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;

import javax.inject.Inject;

public class HotspotStatusReceiver extends BroadcastReceiver {

    public static final String TAG = "HotspotStatusReceiver";
    @Inject
    public DataSource dataSource;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast, before dataSource is used below.
        FranklinApplication.get(context).getComponent().inject(this);
        if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(intent.getAction())) {
            // If the extra is missing, it defaults to 0, which reduces to 0 and reads as disabled.
            int state = intent.getIntExtra("wifi_state", 0);

            // state codes may be offset by 10, so reduce them before comparing with "enabled" (3)
            int wifiApState = state % 10;
            // For example, states 13 and 3 both reduce to 3 and read as enabled.
            boolean isHotspotEnabled = 3 == wifiApState;
            Log.d(TAG, "isHotspotEnabled = " + isHotspotEnabled);

            dataSource.setIsHotspotEnabled(isHotspotEnabled);
        }
    }
}
