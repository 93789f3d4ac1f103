package com.callatro.data.ui.settings.plan;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.callatro.data.Constants;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.util.ApiUtils;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.util.FormatUtil;
import com.callatro.data.util.SettingsUtils;
import com.callatro.data.worker.SettingsUploadingWorker;

import javax.inject.Inject;

public class PlanPresenter extends BasePresenter<PlanContract.View>
    implements PlanContract.Presenter {

  private DataSource source;
  private AmplitudeClient amplitude;
  private UserProfile profile;
  private UserProfile tempProfile;

  @Inject
  public PlanPresenter(Bus bus, DataSource source, @MvpViewContext Context context,
                       AmplitudeClient amplitude) {
    super(bus);
    this.source = source;
    this.amplitude = amplitude;
    tempProfile = source.provideUserProfile();
  }

  @Override
  public void onViewStopped() {
    if (profile == null) return;

    PlanDetails planDetails = profile.getPlanDetails();
    // the plan type is uploaded with the plan, but areSettingsEqual does not compare it
    if (!SettingsUtils.areSettingsEqual(tempProfile, profile, Constants.SettingsType.PLAN)
        || tempProfile.getPlanDetails().getPlanType() != planDetails.getPlanType()) {
      SettingsUploadingWorker.addUpdateSettings(Constants.SettingsType.PLAN);
      tempProfile = source.provideUserProfile();

      Identify identify = new Identify()
          .set("plan_type", ApiUtils.getPlanTypeString(planDetails))
          .set("renewal_period", ApiUtils.getPlanRenewalPeriodString(planDetails))
          .set("plan_limit", FormatUtil.getStringFromBytes(planDetails.getRenewal().getDataLimit()));
      amplitude.identify(identify);
    }
  }

  @Subscribe
  public void getUserProfile(UserProfile profile) {
    this.profile = profile;
    view.showPlanDetails(profile.getPlanDetails());
  }

  @Override
  public void onPlanTypeSelected(int planType) {
    profile.getPlanDetails().setPlanType(planType);
    source.saveUserProfileSettings(profile);
  }

  @Override
  public void onPlanDetailsSelected(long dataLimit, int frequency, long used) {
    PlanDetails planDetails = profile.getPlanDetails();
    PlanDetails.Renewal renewal = planDetails.getRenewal();
    boolean frequencyChanged = renewal.getFrequency() != frequency;

    renewal.setDataLimit(dataLimit);
    renewal.setFrequency(frequency);
    renewal.setUsed(used);

    if (frequencyChanged) {
      // a new frequency starts a new cycle today
      planDetails.setRenewalDate(CalendarUtil.getOneCycleForwardDate(
          CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis()), frequency));
    }
    source.saveUserProfileSettings(profile);
  }

  @Override
  public void onRenewalDateSelected(long renewalDate) {
    PlanDetails planDetails = profile.getPlanDetails();
    long currentDate = CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis());

    // the next renewal after today on the chosen day
    planDetails.setRenewalDate(CalendarUtil.getTimeOnStartOfDay(renewalDate));
    while (planDetails.getRenewalDate() <= currentDate) {
      planDetails.setRenewalDate(CalendarUtil.getOneCycleForwardDate(planDetails.getRenewalDate(),
          planDetails.getRenewal().getFrequency()));
    }
    source.saveUserProfileSettings(profile);
  }

  @Override
  public void onResetUsage() {
    PlanDetails planDetails = profile.getPlanDetails();
    long now = System.currentTimeMillis();

    // usage of the cycle up to now no longer counts
    planDetails.setResetDate(now);
    planDetails.setResetMobile(source.getTotalUsageMobileByPeriod(planDetails.getStartDate(), now));
    planDetails.setResetWifi(source.getTotalUsageWifiByPeriod(planDetails.getStartDate(), now));
    planDetails.getRenewal().setUsed(0);
    source.saveUserProfileSettings(profile);
  }
}
