/*
 * Logging tree that writes to Logcat, picking Log.v, d, i, w or e by priority and passing the
 * throwable along.
 */
package com.callatro.data.log;

import android.util.Log;

public final class LogcatTree extends BaseTree {

    public LogcatTree(int priority){
        super(priority);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Priorities outside VERBOSE through ERROR, such as ASSERT, match no case and are silently
        // dropped.
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, message, t);
                break;
            case Log.DEBUG:
                Log.d(tag, message, t);
                break;
            case Log.INFO:
                Log.i(tag, message, t);
                break;
            case Log.WARN:
                Log.w(tag, message, t);
                break;
            case Log.ERROR:
                Log.e(tag, message, t);
                break;
        }
    }

}
