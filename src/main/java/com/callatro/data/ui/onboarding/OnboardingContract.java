package com.callatro.data.ui.onboarding;

import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

public interface OnboardingContract {

  interface Presenter extends MvpPresenter<View> {
  }

  interface View extends MvpView {
    void requestPermission(PermissionRequest request);

    void setInProgress(boolean inProgress);
  }
}
