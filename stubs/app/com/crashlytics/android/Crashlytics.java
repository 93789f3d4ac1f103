// Stand-in for Fabric Crashlytics (com.crashlytics.android.Crashlytics): the crash-reporting service
// can't be had, so log(priority, tag, msg) writes to the Android log instead.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
