/*
 * Declares both sides of the place screen. The presenter takes the screen state, typed queries and
 * the chosen address. The view shows the title and icon, the query text, the suggestion list and
 * errors, and can close itself.
 */
package com.callatro.data.ui.settings.place;

import com.callatro.data.model.PlaceAddress;
import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

import java.util.List;

public interface PlaceContract {

  interface Presenter extends MvpPresenter<View> {
    void setScreenState(int screenState);

    void onAddressChanged(String query);

    void onAddressSelected(String address);
  }

  interface View extends MvpView {
    void setupScreen(String title, int icon);

    void setAddressSearchQuery(String address);

    void setAddressHintsList(List<PlaceAddress> addresses);

    void close();

    void showErrorMessage(String message);
  }
}
