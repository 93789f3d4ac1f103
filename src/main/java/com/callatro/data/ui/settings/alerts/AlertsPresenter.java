package com.callatro.data.ui.settings.alerts;

import android.content.Context;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.callatro.data.Constants;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.UserProfile;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.util.SettingsUtils;
import com.callatro.data.worker.SettingsUploadingWorker;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class AlertsPresenter extends BasePresenter<AlertsContract.View>
    implements AlertsContract.Presenter {

  public static final int NEW_ALERT = -1;

  private DataSource source;
  private UserProfile profile;
  private UserProfile tempProfile;

  @Inject
  public AlertsPresenter(Bus bus, DataSource source, @MvpViewContext Context context) {
    super(bus);
    this.source = source;
    tempProfile = source.provideUserProfile();
  }

  @Override
  public void onViewStopped() {
    if (profile != null && !SettingsUtils.areSettingsEqual(tempProfile, profile, Constants.SettingsType.ALERTS)) {
      SettingsUploadingWorker.addUpdateSettings(Constants.SettingsType.ALERTS);
      tempProfile = source.provideUserProfile();
    }
  }

  @Subscribe
  public void getUserProfile(UserProfile profile) {
    this.profile = profile;

    view.showAlertsState(profile.isRecAlertsEnabled(), profile.isCustomAlertsEnabled());
    view.setAlertsList(new ArrayList<>(profile.getAlerts()));
  }

  @Override
  public void onRecAlertsChanged(boolean enabled) {
    profile.setRecAlertsEnabled(enabled);
    source.saveUserProfile(profile);
  }

  @Override
  public void onCustomAlertsChanged(boolean enabled) {
    profile.setCustomAlertsEnabled(enabled);
    source.saveUserProfile(profile);
  }

  @Override
  public void onAddAlertClicked() {
    view.showAlertDialog(NEW_ALERT, 0);
  }

  @Override
  public void onAlertClicked(int position) {
    view.showAlertDialog(position, profile.getAlerts().get(position));
  }

  @Override
  public void onAlertSaved(int position, long alert) {
    if (position == NEW_ALERT) {
      profile.getAlerts().add(alert);
    } else {
      profile.getAlerts().set(position, alert);
    }
    Collections.sort(profile.getAlerts());
    source.saveUserProfile(profile);
  }

  @Override
  public void onAlertDeleted(int position) {
    profile.getAlerts().remove(position);
    source.saveUserProfile(profile);
  }
}
