/*
 * Serves as the app's DataSource by combining a local store, a remote API client and an RxBus
 * event bus. Writes go to localSource first. Some also go to the server, and several then post
 * freshly built usage snapshots or tagged boolean events on the bus, in places only when the user
 * is authorized. The @Produce methods let the bus give current values to new subscribers, which
 * works because the constructor registers the instance. Remote calls read the device id from local
 * storage on each request, and savings results are cached locally for up to a day.
 */
package com.callatro.data.data;

import android.os.Build;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.callatro.data.data.local.LocalDataSource;
import com.callatro.data.data.remote.RemoteDataSource;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.AlertsResponse;
import com.callatro.data.data.remote.response.LoginResponse;
import com.callatro.data.data.remote.response.PhonesResponse;
import com.callatro.data.data.remote.response.PlanResponse;
import com.callatro.data.data.remote.response.SavingsAnswerResponse;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.data.remote.response.SettingsResponse;
import com.callatro.data.data.remote.response.UsageResponse;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.DataUsageForApi;
import com.callatro.data.model.PlaceAddress;
import com.callatro.data.model.UsageByCycle;
import com.callatro.data.model.UsageByDay;
import com.callatro.data.model.UserProfile;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class FranklinDataSource implements DataSource {

  public static final String TAG = "FranklinDataSource";
  /**
   * 24 × 60 × 60 × 1000 = 86,400,000 ms. This is the staleness limit for cached savings and the
   * interval for needToSendAnalytic.
   */
  public static final long ONE_DAY = 24 * 60 * 60 * 1000L;

  private LocalDataSource localSource;
  private RemoteDataSource remoteDataSource;
  private Bus bus;

  @Inject
  public FranklinDataSource(Bus bus, LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
    this.localSource = localDataSource;
    this.remoteDataSource = remoteDataSource;
    this.bus = bus;
    // Registration is what makes the bus call the @Produce methods below when a subscriber for
    // their type or tag registers. Without it, new subscribers would get no initial value.
    bus.register(this);
  }

  @Override
  public void saveUserProfile(UserProfile userProfile) {
    localSource.saveUserProfile(userProfile);
    remoteDataSource.updateProfileData(userProfile);
    bus.post(userProfile);
  }

  @Override
  public void saveUserProfileSettings(UserProfile userProfile) {
    // saveUserProfile runs first so the profile is stored before the cycle and daily usage
    // snapshots are rebuilt from localSource and posted.
    saveUserProfile(userProfile);
    bus.post(ContentFactory.produceUsageByCycle(localSource));
    bus.post(ContentFactory.produceUsageByDay(localSource));
  }

  @Override
  @Produce
  public UserProfile provideUserProfile() {
    return localSource.getUserProfile();
  }

  @Override
  public Observable<LoginResponse> login(String email, String password) {
    return remoteDataSource.login(email, password);
  }

  @Override
  public Observable<PhonesResponse> phones(String deviceId, String carrier, String planType, String planRenewalPeriod, String planRenewalDate, int dataUsageMb, String phoneNumber) {
    // getRawOffset is in milliseconds and ignores daylight saving. Integer division by 3,600,000
    // keeps whole hours, truncating toward zero: +19,800,000 ms (UTC+5:30) gives 5, and
    // −12,600,000 ms (UTC−3:30) gives −3.
    int timeZone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
    String countryCode = Locale.getDefault().getCountry();

    String deviceName = Build.MODEL;
    return remoteDataSource.phones(deviceId, deviceName, carrier, planType, planRenewalPeriod, planRenewalDate, countryCode, timeZone, dataUsageMb, phoneNumber);
  }

  @Override
  public Observable<SavingsResponse> savings() {
    SavingsResponse response = localSource.getLocalSavings();
    // Refetches when nothing is cached or the cache is at least ONE_DAY old (>=). A response
    // cached 23 h ago is replayed via Observable.just, while one cached exactly 24 h ago triggers
    // a network call.
    if (response == null || (System.currentTimeMillis() - response.timestamp >= ONE_DAY)) {
      return remoteDataSource.savings(getDeviceId()).doOnNext(new Action1<SavingsResponse>() {
        @Override
        public void call(SavingsResponse savingsResponse) {
          // A fresh response replaces the cache and clears the answered-question set, so answers
          // recorded against the previous savings data do not carry over.
          localSource.setLocalSavings(savingsResponse);
          localSource.setAnsweredQuestions(Collections.<SavingsAnswerRequest>emptySet());
          if (hasNewSavings(savingsResponse)) {
            setHasNewSavings(true);
          }
        }
      }).onErrorReturn(new Func1<Throwable, SavingsResponse>() {
        @Override
        public SavingsResponse call(Throwable throwable) {
          // On any network error the stale cached response is emitted instead. When nothing was
          // cached, this value is the null read above.
          return response;
        }
      });
    } else {
      return Observable.just(response);
    }
  }

  /**
   * Returns true as soon as one recommendation has a priority above 0. Otherwise it is true when
   * there is any advice or any question. For example, recommendations with priorities 0 and 0 and
   * an empty advice list plus one question give true.
   */
  private boolean hasNewSavings(SavingsResponse response) {
    if (!response.recommendation.isEmpty()) {
      for (SavingsResponse.Recommendation recommendation : response.recommendation) {
        if (recommendation.getPriority() > 0) {
          return true;
        }
      }
    }
    return !response.advice.isEmpty() || !response.question.isEmpty();
  }

  @Override
  public Observable<SavingsResponse> savings(boolean refresh) {
    // refresh=true ignores the cache age and, unlike savings(), has no error fallback, so network
    // failures reach the subscriber. It still updates the cache and the new-savings flag on
    // success.
    if (refresh) {
      return remoteDataSource.savings(getDeviceId()).doOnNext(new Action1<SavingsResponse>() {
        @Override
        public void call(SavingsResponse savingsResponse) {
          localSource.setLocalSavings(savingsResponse);
          localSource.setAnsweredQuestions(Collections.<SavingsAnswerRequest>emptySet());
          if (hasNewSavings(savingsResponse)) {
            setHasNewSavings(true);
          }
        }
      });
    } else {
      return savings();
    }
  }

  @Override
  public Observable<UsageResponse> sendUsage() {
    // The pending rows are read when sendUsage is called, not when the Observable is subscribed.
    // After the server answers, exactly these rows are deleted, so rows saved in the meantime stay
    // for the next upload. On failure nothing is deleted.
    final List<DataUsageForApi> usage = getTempDataUsage();
    return remoteDataSource.usage(getDeviceId(), usage).doOnNext(new Action1<UsageResponse>() {
      @Override
      public void call(UsageResponse usageResponse) {
        localSource.deleteTempDataUsageTable(usage);
      }
    });
  }

  @Override
  public Observable<UsageResponse> sendUsageForAndroid6Plus(List<DataUsageForApi> usage) {
    // Sends the caller's list as is and does not touch the temp usage table.
    return remoteDataSource.usage(getDeviceId(), usage);
  }

  @Override
  public Observable<SavingsAnswerResponse> savingsAnswer(String question, String answer, long time) {
    return remoteDataSource.savingsAnswer(getDeviceId(), time, question, answer);
  }

  @Override
  public Observable<SettingsResponse> settings(boolean preventInaccuracies,
                                               boolean showStatusBar,
                                               String home,
                                               String work) {
    return remoteDataSource.settings(getDeviceId(), preventInaccuracies, showStatusBar, home, work);
  }

  @Override
  public Observable<PlanResponse> plan(String planRenewalPeriod, String planType, String planRenewalDate, int dataUsageMb) {
    return remoteDataSource.plan(getDeviceId(), planRenewalPeriod, planType, planRenewalDate, dataUsageMb);
  }

  @Override
  public Observable<AlertsResponse> alerts(boolean recommendedAlerts, List<Integer> customAlerts) {
    return remoteDataSource.alerts(getDeviceId(), recommendedAlerts, customAlerts);
  }

  @Override
  @Produce(thread = EventThread.IO)
  public UsageByCycle provideUsageByCycle() {
    return ContentFactory.produceUsageByCycle(localSource);
  }

  @Override
  @Produce(thread = EventThread.IO)
  public UsageByDay provideUsageByDay() {
    return ContentFactory.produceUsageByDay(localSource);
  }

  @Override
  public void savePeriodDataUsage(DataUsage dataUsage) {
    localSource.savePeriodDataUsage(dataUsage);
    // Usage is always stored, but bus events fire only for an authorized user. A cycle snapshot, a
    // daily snapshot and a true value on the "new daily data" tag are posted in that order.
    if (localSource.isUserAuthorized()) {
      bus.post(ContentFactory.produceUsageByCycle(localSource));
      bus.post(ContentFactory.produceUsageByDay(localSource));
      bus.post("new daily data", true);
    }
  }

  @Override
  public void saveTempDataUsage(DataUsage dataUsage) {
    localSource.saveTempDataUsage(dataUsage);
  }

  @Override
  public List<DataUsageForApi> getTempDataUsage() {
    return localSource.getTempUsage();
  }

  @Override
  public void saveAppsDataUsage(List<AppDataUsage> appDataUsages) {
    localSource.saveAppsDataUsage(appDataUsages);
    if (localSource.isUserAuthorized()) {
      // Only the tagged signal is posted here. Subscribers must read the app usage themselves, and
      // unauthorized users get no event.
      bus.post("new application_ data", true);
    }
  }

  @Override
  public void saveLocationDataUsage(CityDataUsage cityDataUsage) {
    localSource.saveLocationDataUsage(cityDataUsage);
    // Unlike the period and app saves, this posts regardless of whether the user is authorized.
    bus.post("new location data", true);
  }

  @Override
  public List<CityDataUsage> getEmptyCityDataUsages() {
    return localSource.getEmptyCityDataUsages();
  }

  @Override
  public List<DataUsage> getDataUsageForPeriod(long fromTimestamp, long toTimestamp) {
    // The synchronous variant always passes forceApi=true to the local query.
    return localSource.getUsageForPeriod(fromTimestamp, toTimestamp, true);
  }

  @Override
  public List<DataUsage> getDailyDataUsageForPeriod(long fromTimestamp, long toTimestamp) {
    return localSource.getDailyUsageForPeriod(fromTimestamp, toTimestamp);
  }

  @Override
  public Observable<List<DataUsage>> getDataUsageForPeriodObservable(final long fromTimestamp,
                                                                     final long toTimestamp,
                                                                     final boolean forceApi) {
    // The query is deferred until subscription and runs on a new thread for each subscriber. It
    // emits one list and then completes, so two subscribers cause two queries.
    return Observable.create(new Observable.OnSubscribe<List<DataUsage>>() {
      @Override
      public void call(Subscriber<? super List<DataUsage>> subscriber) {
        subscriber.onNext(localSource.getUsageForPeriod(fromTimestamp, toTimestamp, forceApi));
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.newThread());
  }

  @Override
  public Observable<List<DataUsage>> getDailyDataUsageForPeriodObservable(final long fromTimestamp,
                                                                          final long toTimestamp) {
    return Observable.create(new Observable.OnSubscribe<List<DataUsage>>() {
      @Override
      public void call(Subscriber<? super List<DataUsage>> subscriber) {
        subscriber.onNext(localSource.getDailyUsageForPeriod(fromTimestamp, toTimestamp));
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.newThread());
  }

  @Override
  public Observable<AppDataUsage> getAppsDataUsageForPeriod(long fromTimestamp,
                                                            long toTimestamp,
                                                            boolean forceApi) {
    // subscribeOn moves the subscription to the local source's Observable onto a new thread. The
    // stream emits per-app items rather than one list.
    return localSource.getAppsDataUsageForPeriod(fromTimestamp, toTimestamp, forceApi).subscribeOn(Schedulers.newThread());
  }

  @Override
  public Observable<List<CityDataUsage>> getLocationDataUsageForPeriod(final long fromTimestamp,
                                                                       final long toTimestamp) {
    // Like the other period queries, this runs lazily on a fresh thread and emits a single list.
    return Observable.create(new Observable.OnSubscribe<List<CityDataUsage>>() {
      @Override
      public void call(Subscriber<? super List<CityDataUsage>> subscriber) {
        subscriber.onNext(localSource.getLocationDataUsageForPeriod(fromTimestamp, toTimestamp));
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.newThread());
  }

  @Override
  public Observable<List<CityDataUsage>> getCityUsageForPeriod(final long fromTimestamp,
                                                               final long toTimestamp) {
    return Observable.create(new Observable.OnSubscribe<List<CityDataUsage>>() {
      @Override
      public void call(Subscriber<? super List<CityDataUsage>> subscriber) {
        subscriber.onNext(localSource.getCityUsageForPeriod(fromTimestamp, toTimestamp));
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.newThread());
  }

  @Override
  public long getTotalUsageWifiByPeriod(long fromTimestamp, long toTimestamp) {
    return localSource.getTotalUsageWifiByPeriod(fromTimestamp, toTimestamp);
  }

  @Override
  public long getTotalUsageMobileByPeriod(long fromTimestamp, long toTimestamp) {
    return localSource.getTotalUsageMobileByPeriod(fromTimestamp, toTimestamp);
  }

  /**
   * The prev* accessors only pass values to localSource and keep no copies in this class.
   */
  @Override
  public void savePrevAppsDataUsed(List<AppDataUsage> appDataUsed) {
    localSource.savePrevAppsDataUsed(appDataUsed);
  }

  @Override
  public void savePrevTempAppsDataUsed(List<AppDataUsage> appDataUsed) {
    localSource.savePrevTempAppsDataUsed(appDataUsed);
  }

  @Override
  public List<AppDataUsage> getPrevAppDataUsed() {
    return localSource.getPrevAppDataUsed();
  }

  @Override
  public List<AppDataUsage> getPrevTempAppDataUsed() {
    return localSource.getPrevTempAppDataUsed();
  }

  @Override
  public void setLastDataProvider(int lastDataProvider) {
    localSource.setLastDataProvider(lastDataProvider);
  }

  @Override
  public int getLastDataProvider() {
    return localSource.getLastDataProvider();
  }

  @Override
  public void resetPrevTempAppsDataUsed() {
    localSource.resetPrevTempAppsDataUsed();
  }

  @Override
  public void resetPrevDailyDataUsed() {
    localSource.resetPrevDailyDataUsed();
  }

  @Override
  public void savePrevDailyDataUsed(DataUsage prevDaily) {
    localSource.savePrevDailyDataUsed(prevDaily);
  }

  @Override
  public void savePrevLocationDataUsed(DataUsage prevLocation) {
    localSource.savePrevLocationDataUsage(prevLocation);
  }

  @Override
  public DataUsage getPrevDailyDataUsed() {
    return localSource.getPrevDailyDataUsed();
  }

  @Override
  public DataUsage getPrevLocationDataUsed() {
    return localSource.getPrevLocationDataUsed();
  }

  /**
   * The token and device id live only in localSource. Every remote call reads getDeviceId() when
   * it is invoked, so a new id saved here is used by the next request.
   */
  @Override
  public String getApiToken() {
    return localSource.getApiToken();
  }

  @Override
  public void saveApiToken(String apiToken) {
    localSource.saveApiToken(apiToken);
  }

  @Override
  public void saveDeviceId(String deviceId) {
    localSource.saveDeviceId(deviceId);
  }

  @Override
  public String getDeviceId() {
    return localSource.getDeviceId();
  }

  @Override
  public Set<Integer> getSettingsToUpdate() {
    return localSource.getSettingsToUpdate();
  }

  @Override
  public void setSettingsToUpdate(Set<Integer> settings) {
    localSource.setSettingsToUpdate(settings);
  }

  @Override
  public long getLastNotificationAmount() {
    return localSource.getLastNotificationAmount();
  }

  @Override
  public void setLastNotificationAmount(long amount) {
    localSource.setLastNotificationAmount(amount);
  }

  @Override
  public int getLastNotificationStatus() {
    return localSource.getLastNotificationStatus();
  }

  @Override
  public void setLastNotificationStatus(int lastStatus) {
    localSource.setLastNotificationStatus(lastStatus);
  }

  @Override
  public long getLastNotSafeNotificationStatusTimestamp() {
    return localSource.getLastNotSafeNotificationStatusTimestamp();
  }

  @Override
  public void setLastNotSafeNotificationStatusTimestamp(long lastNotSafeStatusTimestamp) {
    localSource.setLastNotSafeNotificationStatusTimestamp(lastNotSafeStatusTimestamp);
  }

  @Override
  public long getLastSavingsNotificationTimestamp() {
    return localSource.getLastSavingsNotificationTimestamp();
  }

  @Override
  public void setLastSavingsNotificationTimestamp(long lastSavingsTimestamp) {
    localSource.setLastSavingsNotificationTimestamp(lastSavingsTimestamp);
  }

  @Override
  public long getLastAnalyticTime() {
    return localSource.getLastAnalyticTime();
  }

  @Override
  public void setLastAnalyticTime() {
    localSource.setLastAnalyticTime();
  }

  @Override
  public boolean needToSendAnalytic() {
    // The comparison is strictly greater than, so exactly 86,400,000 ms since the last analytic
    // gives false and one millisecond more gives true.
    return System.currentTimeMillis() - getLastAnalyticTime() > ONE_DAY;
  }

  @Override
  public void setAnsweredQuestions(Set<SavingsAnswerRequest> data) {
    localSource.setAnsweredQuestions(data);
  }

  @Override
  public Set<SavingsAnswerRequest> getAnsweredQuestions() {
    return localSource.getAnsweredQuestions();
  }

  @Override
  @Produce(tags = {
      @Tag("new savings")
  })
  public boolean hasNewSavings() {
    return localSource.hasNewSavings();
  }

  @Override
  public void setHasNewSavings(boolean newSavings) {
    // The flag is persisted before it is posted on the same tag the producer above uses, so live
    // subscribers and later ones see the same value.
    localSource.setHasNewSavings(newSavings);
    bus.post("new savings", newSavings);
  }

  @Override
  public Observable<List<PlaceAddress>> getAutocompletePlacesByQuery(String query) {
    return remoteDataSource.getAutocompletePlacesByQuery(query);
  }

  @Override
  public long getLastLocationServiceUsage() {
    return localSource.getLastLocationServiceUsage();
  }

  @Override
  public void setLastLocationServiceUsage(long lastServiceUsage) {
    localSource.setLastLocationServiceUsage(lastServiceUsage);
  }

  @Override
  public long getLastDataUploadingServiceUsage() {
    return localSource.getLastDataUploadingServiceUsage();
  }

  @Override
  public void setLastDataUploadingServiceUsage(long lastDataUploadingServiceUsage) {
    localSource.setLastDataUploadingServiceUsage(lastDataUploadingServiceUsage);
  }

  /**
   * The hotspot accessors store and read state in localSource only, with no bus events.
   */
  @Override
  public void setPrevHotspotDataUsed(long totalDataUsed) {
    localSource.setPrevHotspotDataUsed(totalDataUsed);
  }

  @Override
  public long getPrevHotspotDataUsed() {
    return localSource.getPrevHotspotDataUsed();
  }

  @Override
  public boolean isHotspotEnabled() {
    return localSource.isHotspotEnabled();
  }

  @Override
  public void setIsHotspotEnabled(boolean isHotspotEnabled) {
    localSource.setIsHotspotEnabled(isHotspotEnabled);
  }
}
