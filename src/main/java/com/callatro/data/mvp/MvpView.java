package com.callatro.data.mvp;

/**
 * Marker interface for views used with an {@link MvpPresenter}
 */
public interface MvpView {
}
