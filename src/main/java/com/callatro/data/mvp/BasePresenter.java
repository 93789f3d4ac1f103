package com.callatro.data.mvp;

import android.support.annotation.CallSuper;

import com.hwangjr.rxbus.Bus;

/**
 * Base implementation of {@link MvpPresenter}
 * Create Your Presenters by extending this class and override important methods
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    protected final Bus bus;
    protected V view;

    protected BasePresenter(Bus bus) {
        this.bus = bus;
    }

    /**
     * A second attach is ignored while a view is attached; call detachView first.
     */
    @Override
    public void attachView(V mvpView) {
        if (view == null) {
            view = mvpView;
            onViewAttached(view);
        }
    }

    @Override
    public void detachView() {
        // The hook runs before the view is cleared, so subclasses can still use it there.
        if (view != null) {
            onViewDetached(view);
            view = null;
        }
    }

    public boolean isAttached() {
        return view != null;
    }

    public V getMvpView() {
        return view;
    }

    /**
     * Registers with the bus only once; a registration failure goes to onBusRegisterError instead
     * of propagating.
     */
    @CallSuper
    protected void onViewAttached(V view) {
        if (!bus.hasRegistered(this)) {
            try {
                bus.register(this);
            } catch (IllegalArgumentException e) {
                onBusRegisterError();
            }
        }
    }

    /**
     * Overrides must call super so the presenter is removed from the bus.
     */
    @CallSuper
    protected void onViewDetached(V view) {
        bus.unregister(this);
    }

    /**
     * Stop all presenter operations with your view, but be prepared to resume them
     */
    public void onViewStopped() {
    }

    protected void onBusRegisterError() {
    }
}
