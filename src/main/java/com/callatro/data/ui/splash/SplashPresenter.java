package com.callatro.data.ui.splash;

import android.content.Context;
import android.content.Intent;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.onboarding.OnboardingActivity;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.View>
    implements SplashContract.Presenter {

  private DataSource source;
  private AmplitudeClient amplitude;
  private Context context;

  @Inject
  public SplashPresenter(Bus bus, DataSource source, AmplitudeClient amplitude, @MvpViewContext Context context) {
    super(bus);
    this.source = source;
    this.amplitude = amplitude;
    this.context = context;
  }

  @Override
  protected void onViewAttached(SplashContract.View view) {
    super.onViewAttached(view);

    // A user is registered once the email step has saved the profile with its email
    boolean registered = source.provideUserProfile().getEmail() != null;

    view.openScreen(new Intent(context, registered ? MainActivity.class : OnboardingActivity.class));
  }
}
