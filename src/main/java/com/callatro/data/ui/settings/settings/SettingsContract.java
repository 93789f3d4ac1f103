package com.callatro.data.ui.settings.settings;

import android.content.Intent;

import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

public interface SettingsContract {

  interface Presenter extends MvpPresenter<View> {
    void onPreventChanged(boolean prevent);

    void onStatusBarChanged(boolean statusBar);

    void onHomeClicked();

    void onWorkClicked();
  }

  interface View extends MvpView {
    void showSettings(boolean prevent, boolean statusBar, String home, String work);

    void openScreen(Intent intent);
  }
}
