/*
 * Drives the place screen: it keeps the user profile, turns typed text into address suggestions
 * and writes the chosen address back as home or work. While a view is attached, typed queries pass
 * through a subject that filters and debounces them, asks the DataSource and shows the results.
 * The profile arrives as a bus event that also fills the input, title and icon. That handler reads
 * screenState, so setScreenState must be called first. When the view stops, a changed profile
 * queues a general settings upload.
 */
package com.callatro.data.ui.settings.place;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.callatro.data.Constants;
import com.callatro.data.R;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.PlaceAddress;
import com.callatro.data.model.UserProfile;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.util.SettingsUtils;
import com.callatro.data.worker.SettingsUploadingWorker;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class PlacePresenter extends BasePresenter<PlaceContract.View>
    implements PlaceContract.Presenter {

  public static final short STATE_HOME = 1;
  public static final short STATE_WORK = 2;

  /**
   * A BehaviorSubject hands its latest query to each new subscriber, so resubscribing after a
   * retry or a reattach repeats the last query.
   */
  private BehaviorSubject<String> autocompleteSubject = BehaviorSubject.create();
  private DataSource source;
  private UserProfile profile;
  /**
   * Snapshot that onViewStopped compares against. It starts as the DataSource profile and is
   * replaced whenever an upload is queued.
   */
  private UserProfile tempProfile;
  private Context context;
  private Subscription autocompleteSubscription;
  private int screenState;
  private AmplitudeClient amplitude;

  @Retention(RetentionPolicy.SOURCE)
  @interface PlaceScreenState {
  }

  @Inject
  public PlacePresenter(DataSource source, Bus bus, @MvpViewContext Context context, AmplitudeClient amplitude) {
    super(bus);
    this.source = source;
    this.context = context;
    tempProfile = source.provideUserProfile();
    this.amplitude = amplitude;
  }

  @Override
  protected void onViewAttached(PlaceContract.View view) {
    super.onViewAttached(view);
    subscribeAutoCompleteSubject();
  }

  @Override
  protected void onViewDetached(PlaceContract.View view) {
    super.onViewDetached(view);
    // Ends the search pipeline so results stop reaching a detached view; the next attach builds a
    // new subscription.
    autocompleteSubscription.unsubscribe();
  }

  @Override
  public void onViewStopped() {
    // Only a difference in general settings queues an upload. The snapshot then points at the
    // current profile, so the same change is not queued again.
    if(!SettingsUtils.areSettingsEqual(tempProfile, profile, Constants.SettingsType.GENERAL)) {
      SettingsUploadingWorker.addUpdateSettings(Constants.SettingsType.GENERAL);
      tempProfile = profile;
    }
  }

  /**
   * Only a query left unchanged for 1.5 s reaches the DataSource. Each error is shown on the main
   * thread: an IOException as a connection message, anything else by its own message. retry(3)
   * then resubscribes up to three times, so a fourth error reaches the subscriber.
   */
  private void subscribeAutoCompleteSubject() {
    autocompleteSubscription = autocompleteSubject.observeOn(Schedulers.newThread())
        .filter(new Func1<String, Boolean>() {
          @Override
          public Boolean call(String query) {
            // Queries of three or more characters pass, e.g. "abc"; "ab" or an empty string is
            // dropped.
            return query.length() > 2;
          }
        })
        .debounce(1500, TimeUnit.MILLISECONDS)
        .flatMap(new Func1<String, Observable<List<PlaceAddress>>>() {
          @Override
          public Observable<List<PlaceAddress>> call(String location) {
            return source.getAutocompletePlacesByQuery(location);
          }
        }).observeOn(AndroidSchedulers.mainThread())
        .doOnError(new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            if (throwable instanceof IOException) {
              view.showErrorMessage(context.getString(R.string.error_bad_internet_connection));
            } else {
              view.showErrorMessage(throwable.getMessage());
            }
          }
        }).observeOn(Schedulers.newThread())
        .retry(3)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<List<PlaceAddress>>() {
          @Override
          public void onNext(List<PlaceAddress> addresses) {
            view.setAddressHintsList(addresses);
          }
        });
  }

  @Subscribe
  public void getUserProfile(UserProfile profile) {
    this.profile = profile;

    // The home state loads the saved home address, and every other state loads the work address.
    view.setAddressSearchQuery(screenState == STATE_HOME ? profile.getHome() : profile.getWork());
    // This test is reversed: only the work state gets the work title and icon, and any other value
    // gets the home ones.
    view.setupScreen(screenState == STATE_WORK ? context.getString(R.string.title_add_work) :
        context.getString(R.string.title_add_home), screenState == STATE_WORK ? R.drawable.ic_work :
        R.drawable.ic_home);
  }

  @Override
  public void setScreenState(int state) {
    this.screenState = state;
  }

  @Override
  public void onAddressChanged(String query) {
    autocompleteSubject.onNext(query);
  }

  @Override
  public void onAddressSelected(String address) {
    // Relies on the bus having delivered the profile first. The address is stored on the profile
    // and also sent to Amplitude as a user property.
    if (screenState == STATE_HOME) {
      profile.setHome(address);

      final Identify identify = new Identify()
              .set("address_home", address);

      amplitude.identify(identify);
    }

    if (screenState == STATE_WORK) {
      profile.setWork(address);

      final Identify identify = new Identify()
              .set("address_work", address);

      amplitude.identify(identify);
    }

    // The profile is saved even when the state matches neither constant, in which case it is
    // unchanged.
    source.saveUserProfile(profile);

    view.close();
  }
}
