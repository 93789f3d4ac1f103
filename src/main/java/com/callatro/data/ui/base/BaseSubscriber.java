package com.callatro.data.ui.base;

import rx.Subscriber;

/**
 * A subscriber that ignores every notification; override only what you need.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
