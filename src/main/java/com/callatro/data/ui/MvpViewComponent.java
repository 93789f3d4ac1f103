/*
 * Declares which screens can receive injected fields from a graph that adds MvpViewModule on top
 * of ApplicationComponent under the PerMvpView scope. Each inject method fills one fragment,
 * activity or dialog type.
 */
package com.callatro.data.ui;

import com.callatro.data.ApplicationComponent;
import com.callatro.data.ui.main.FilterDialog;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.main.apps.AppsFragment;
import com.callatro.data.ui.main.home.HomeFragment;
import com.callatro.data.ui.main.location.LocationFragment;
import com.callatro.data.ui.main.savings.SavingsFragment;
import com.callatro.data.ui.onboarding.OnboardingActivity;
import com.callatro.data.ui.onboarding.email.EmailFragment;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsFragment;
import com.callatro.data.ui.settings.alerts.AlertsActivity;
import com.callatro.data.ui.settings.place.PlaceActivity;
import com.callatro.data.ui.settings.plan.PlanActivity;
import com.callatro.data.ui.settings.settings.SettingsActivity;
import com.callatro.data.ui.splash.SplashActivity;

import dagger.Component;

/**
 * From ApplicationComponent this component can use only what that interface exposes through its
 * methods, such as bus, context, dataManager and amplitude.
 */
@PerMvpView
@Component(
    dependencies = ApplicationComponent.class,
    modules = MvpViewModule.class
)
public interface MvpViewComponent {
  /**
   * Matching is by the declared parameter type, so a subclass passed through one of these methods
   * gets only the members of the declared type.
   */
  void inject(HomeFragment fragment);

  void inject(LocationFragment fragment);

  void inject(EmailFragment fragment);

  void inject(PlanDetailsFragment fragment);

  void inject(AppsFragment fragment);

  void inject(SavingsFragment fragment);

  void inject(AlertsActivity activity);

  void inject(PlanActivity activity);

  void inject(PlaceActivity activity);

  void inject(SettingsActivity activity);

  void inject(SplashActivity activity);

  void inject(MainActivity activity);

  void inject(OnboardingActivity activity);

  void inject(FilterDialog fragment);
}
