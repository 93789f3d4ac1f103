package com.callatro.data.ui.splash;

import android.content.Intent;

import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

public interface SplashContract {

  interface Presenter extends MvpPresenter<View> {
  }

  interface View extends MvpView {
    void openScreen(Intent intent);
  }
}
