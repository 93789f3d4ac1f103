package com.callatro.data.ui.onboarding;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.callatro.data.ApplicationContext;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.mvp.BasePresenter;

import javax.inject.Inject;

public class OnboardingPresenter extends BasePresenter<OnboardingContract.View>
    implements OnboardingContract.Presenter {

  private DataSource source;
  private AmplitudeClient amplitude;
  private Context context;

  @Inject
  public OnboardingPresenter(Bus bus, DataSource source, AmplitudeClient amplitude,
                             @ApplicationContext Context context) {
    super(bus);
    this.source = source;
    this.amplitude = amplitude;
    this.context = context;
  }

  @Subscribe(tags = {@Tag("permission request")})
  public void getPermissionRequest(PermissionRequest request) {
    view.requestPermission(request);
  }

  @Subscribe(tags = {@Tag("onboarding progres state")})
  public void getProgressState(Boolean inProgress) {
    view.setInProgress(inProgress);
  }
}
