package com.callatro.data.data;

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

import java.util.List;
import java.util.Set;

import rx.Observable;

public interface DataSource {

  void saveUserProfile(UserProfile userProfile);

  void saveUserProfileSettings(UserProfile userProfile);

  UserProfile provideUserProfile();

  Observable<LoginResponse> login(String email, String password);

  Observable<PhonesResponse> phones(String deviceId, String carrier, String planType, String planRenewalPeriod, String planRenewalDate, int dataUsageMb, String phoneNumber);

  Observable<SavingsResponse> savings();

  Observable<SavingsResponse> savings(boolean refresh);

  Observable<UsageResponse> sendUsage();

  Observable<UsageResponse> sendUsageForAndroid6Plus(List<DataUsageForApi> usage);

  Observable<SavingsAnswerResponse> savingsAnswer(String question, String answer, long time);

  Observable<SettingsResponse> settings(boolean preventInaccuracies, boolean showStatusBar, String home, String work);

  Observable<PlanResponse> plan(String planRenewalPeriod, String planType, String planRenewalDate, int dataUsageMb);

  Observable<AlertsResponse> alerts(boolean recommendedAlerts, List<Integer> customAlerts);

  UsageByCycle provideUsageByCycle();

  UsageByDay provideUsageByDay();

  void savePeriodDataUsage(DataUsage dataUsage);

  void saveTempDataUsage(DataUsage dataUsage);

  List<DataUsageForApi> getTempDataUsage();

  void saveAppsDataUsage(List<AppDataUsage> appDataUsages);

  void saveLocationDataUsage(CityDataUsage cityDataUsage);

  List<CityDataUsage> getEmptyCityDataUsages();

  List<DataUsage> getDataUsageForPeriod(long fromTimestamp, long toTimestamp);

  List<DataUsage> getDailyDataUsageForPeriod(long fromTimestamp, long toTimestamp);

  Observable<List<DataUsage>> getDataUsageForPeriodObservable(long fromTimestamp, long toTimestamp, boolean forceApi);

  Observable<List<DataUsage>> getDailyDataUsageForPeriodObservable(long fromTimestamp, long toTimestamp);

  Observable<AppDataUsage> getAppsDataUsageForPeriod(long fromTimestamp, long toTimestamp, boolean forceApi);

  Observable<List<CityDataUsage>> getLocationDataUsageForPeriod(long fromTimestamp, long toTimestamp);

  Observable<List<CityDataUsage>> getCityUsageForPeriod(long fromTimestamp, long toTimestamp);

  long getTotalUsageWifiByPeriod(long fromTimestamp, long toTimestamp);

  long getTotalUsageMobileByPeriod(long fromTimestamp, long toTimestamp);

  void savePrevAppsDataUsed(List<AppDataUsage> appDataUsed);

  void savePrevTempAppsDataUsed(List<AppDataUsage> appDataUsed);

  List<AppDataUsage> getPrevAppDataUsed();

  List<AppDataUsage> getPrevTempAppDataUsed();

  void setLastDataProvider(int lastDataProvider);

  int getLastDataProvider();

  void resetPrevTempAppsDataUsed();

  void resetPrevDailyDataUsed();

  void savePrevDailyDataUsed(DataUsage prevDaily);

  void savePrevLocationDataUsed(DataUsage prevLocation);

  DataUsage getPrevDailyDataUsed();

  DataUsage getPrevLocationDataUsed();

  String getApiToken();

  void saveApiToken(String apiToken);

  void saveDeviceId(String deviceId);

  String getDeviceId();

  Set<Integer> getSettingsToUpdate();

  void setSettingsToUpdate(Set<Integer> settings);

  long getLastNotificationAmount();

  void setLastNotificationAmount(long amount);

  int getLastNotificationStatus();

  void setLastNotificationStatus(int lastStatus);

  long getLastNotSafeNotificationStatusTimestamp();

  void setLastNotSafeNotificationStatusTimestamp(long lastNotSafeStatusTimestamp);

  long getLastSavingsNotificationTimestamp();

  void setLastSavingsNotificationTimestamp(long lastSavingsTimestamp);

  long getLastAnalyticTime();

  void setLastAnalyticTime();

  boolean needToSendAnalytic();

  void setAnsweredQuestions(Set<SavingsAnswerRequest> data);

  Set<SavingsAnswerRequest> getAnsweredQuestions();

  boolean hasNewSavings();

  void setHasNewSavings(boolean newSavings);

  Observable<List<PlaceAddress>> getAutocompletePlacesByQuery(String query);

  long getLastLocationServiceUsage();

  void setLastLocationServiceUsage(long lastServiceUsage);

  long getLastDataUploadingServiceUsage();

  void setLastDataUploadingServiceUsage(long lastDataUploadingServiceUsage);

  void setPrevHotspotDataUsed(long totalDataUsed);

  long getPrevHotspotDataUsed();

  boolean isHotspotEnabled();

  void setIsHotspotEnabled(boolean isHotspotEnabled);
}
