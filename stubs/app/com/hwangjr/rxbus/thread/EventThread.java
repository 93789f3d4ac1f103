// Stand-in for RxBus (com.hwangjr.rxbus) 1.x, on RxJava 1: see com.hwangjr.rxbus.Bus.
package com.hwangjr.rxbus.thread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The thread a subscriber is called on, or a producer is run on. */
public enum EventThread {
    MAIN_THREAD,
    IO;

    public Scheduler getScheduler() {
        return this == IO ? Schedulers.io() : AndroidSchedulers.mainThread();
    }
}
