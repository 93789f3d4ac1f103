package com.callatro.data.log;

import timber.log.Timber;

/**
 * A Timber tree that logs only messages of at least the given priority.
 */
public abstract class BaseTree extends Timber.Tree {

    private final int priority;

    public BaseTree(int priority) {
        this.priority = priority;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= this.priority;
    }
}
