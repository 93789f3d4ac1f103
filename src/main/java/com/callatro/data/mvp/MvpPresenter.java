package com.callatro.data.mvp;

/**
 * Base interface that any class that wants to act as a presenter in the MVP (Model View Presenter)
 * pattern must implement.
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * Set or attach the view to this presenter
     */
    void attachView(V view);

    /**
     * Detach the view from this presenter
     */
    void detachView();

}
