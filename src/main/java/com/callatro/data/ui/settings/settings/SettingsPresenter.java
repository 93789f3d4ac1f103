package com.callatro.data.ui.settings.settings;

import android.content.Context;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.callatro.data.Constants;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.UserProfile;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.ui.settings.place.PlaceActivity;
import com.callatro.data.ui.settings.place.PlacePresenter;
import com.callatro.data.util.SettingsUtils;
import com.callatro.data.worker.SettingsUploadingWorker;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<SettingsContract.View>
    implements SettingsContract.Presenter {

  private DataSource source;
  private Context context;
  private UserProfile profile;
  private UserProfile tempProfile;

  @Inject
  public SettingsPresenter(DataSource source, Bus bus, @MvpViewContext Context context) {
    super(bus);
    this.source = source;
    this.context = context;
    tempProfile = source.provideUserProfile();
  }

  @Override
  public void onViewStopped() {
    if (profile != null && !SettingsUtils.areSettingsEqual(tempProfile, profile, Constants.SettingsType.GENERAL)) {
      SettingsUploadingWorker.addUpdateSettings(Constants.SettingsType.GENERAL);
      tempProfile = source.provideUserProfile();
    }
  }

  @Subscribe
  public void getUserProfile(UserProfile profile) {
    this.profile = profile;
    view.showSettings(profile.isPrevent(), profile.isStatusBar(), profile.getHome(), profile.getWork());
  }

  @Override
  public void onPreventChanged(boolean prevent) {
    profile.setPrevent(prevent);
    source.saveUserProfile(profile);
  }

  @Override
  public void onStatusBarChanged(boolean statusBar) {
    profile.setStatusBar(statusBar);
    source.saveUserProfile(profile);
  }

  @Override
  public void onHomeClicked() {
    view.openScreen(PlaceActivity.getIntent(context, PlacePresenter.STATE_HOME));
  }

  @Override
  public void onWorkClicked() {
    view.openScreen(PlaceActivity.getIntent(context, PlacePresenter.STATE_WORK));
  }
}
