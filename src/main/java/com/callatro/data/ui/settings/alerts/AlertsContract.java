package com.callatro.data.ui.settings.alerts;

import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

import java.util.List;

public interface AlertsContract {

  interface Presenter extends MvpPresenter<View> {
    void onRecAlertsChanged(boolean enabled);

    void onCustomAlertsChanged(boolean enabled);

    void onAddAlertClicked();

    void onAlertClicked(int position);

    void onAlertSaved(int position, long alert);

    void onAlertDeleted(int position);
  }

  interface View extends MvpView {
    void showAlertsState(boolean recAlerts, boolean customAlerts);

    void setAlertsList(List<Long> alerts);

    void showAlertDialog(int position, long alert);
  }
}
