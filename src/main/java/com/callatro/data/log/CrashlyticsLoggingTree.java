/*
 * Logging tree that forwards priority, tag and message to Crashlytics.log; the throwable argument
 * is not passed on.
 */
package com.callatro.data.log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsLoggingTree extends BaseTree {

    public CrashlyticsLoggingTree(int priority){
        super(priority);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(priority, tag, message);
    }

}
