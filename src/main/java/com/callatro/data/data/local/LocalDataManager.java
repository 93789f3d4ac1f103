/*
 * Implements LocalDataSource by routing each call to one of three stores. SharedPreferences holds
 * single values and small JSON snapshots, DatabaseManager holds table rows, and
 * PeriodicDataUsageSource answers usage queries over a time range. Objects kept in preferences are
 * serialized with Gson on save and parsed back on read, and most getters substitute a default when
 * nothing is stored. Nearly every write uses commit(), which writes synchronously on the calling
 * thread. Only the two service-usage setters use apply(), which returns before the write reaches
 * disk.
 */
package com.callatro.data.data.local;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.DataUsageForApi;
import com.callatro.data.model.UserProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;

/**
 * LocalDataManager implementation that
 * gets and saves objects to local storage of device
 */
public class LocalDataManager implements LocalDataSource {

    //SharedPref keys
    private final String KEY_USER_PROFILE = "user profile";
    /**
     * Each key string is the name under which a value persists on the device. Changing one strands
     * the value saved under the old key, and the matching getter falls back to its default.
     */
    private final String KEY_PREV_DAILY_DATA_USED = "prev data used";
    private final String KEY_PREV_LOCATION_DATA_USED = "prev location dat sed";
    private final String KEY_PREV_APPS_DATA_USED = "prev_apps_data_used";
    private final String KEY_PREV_TEMP_APPS_DATA_USED = "prev_temp_apps_data_used";
    private final String KEY_PREV_HOTSPOT_DATA_USED = "prev_hotspot_data_used";
    private final String KEY_IS_HOTSPOT_ENABLED = "is_hotspot_enabled";
    private final String KEY_LAST_DATA_PROVIDER = "last data provider";
    /**
     * Public and static, unlike most keys, so other code can refer to this preference key without
     * an instance.
     */
    public static final String KEY_API_TOKEN = "api_token";
    private final String KEY_DEVICE_ID = "device_id";
    private final String KEY_SETTINGS_TO_UPDATE = "settings_to_update";
    private final String KEY_CUSTOM_ALARMS_NOTIFICATION = "custom alarms notification";
    private final String KEY_DEFAULT_ALARMS_NOTIFICATION = "default alarms notification";
    private final String KEY_DEFAULT_ALARMS_TIMESTAMP = "default alarms notification last timestamp";
    private final String KEY_SAVINGS_NOTIFICATION_TIMESTAMP = "default savings notification last timestamp";
    private final String KEY_SAVINGS_ANSWERS = "savings_answer";
    private final String KEY_SAVINGS_RESPONSE = "savings_response";
    private final String KEY_HAS_NEW_SAVINGS = "has new savings";
    public final String KEY_ANALYTIC_TIME = "analytic_time";
    private final String KEY_LAST_LOCATION_SERVICE_USAGE = "key_last_location_service_usage";
    private final String KEY_LAST_DATA_UPLOADING_SERVICE_USAGE = "key_last_data_uploading_service_usage";

    /**
     * Set once in the constructor and shared by every method; no method replaces them.
     */
    private SharedPreferences preferences;
    private PeriodicDataUsageSource periodicDataUsageSource;
    private DatabaseManager databaseManager;

    public LocalDataManager(DatabaseManager databaseManager,
                            SharedPreferences preferences,
                            PeriodicDataUsageSource periodicDataUsageSource) {

        this.preferences = preferences;
        this.periodicDataUsageSource = periodicDataUsageSource;
        this.databaseManager = databaseManager;
    }

    /**
     * Stores the whole profile as one JSON string, replacing any earlier profile. commit() blocks
     * until the write finishes.
     */
    @Override
    public void saveUserProfile(UserProfile userProfile) {
        Gson gson = new Gson();
        String json = gson.toJson(userProfile);
        preferences.edit()
                .putString(KEY_USER_PROFILE, json)
                .commit();
    }

    /**
     * Authorization is decided only by whether the stored profile has a non-null email.
     * getUserProfile never returns null, so no null check is needed here.
     */
    @Override
    public boolean isUserAuthorized() {
        return getUserProfile().getEmail() != null;
    }

    /**
     * Parses the stored JSON and returns a new UserProfile when the parse yields null, so callers
     * always get an object. Malformed JSON is not caught here, unlike in getFromGson.
     */
    @Override
    public UserProfile getUserProfile() {
        String json = preferences.getString(KEY_USER_PROFILE, new String());
        UserProfile userProfile;
        Gson gson = new Gson();
        userProfile = gson.fromJson(json, UserProfile.class);
        if (userProfile == null) {
            userProfile = new UserProfile();
        }
        return userProfile;
    }

    /**
     * The save methods below pass straight to DatabaseManager, and the period and total queries to
     * PeriodicDataUsageSource. Nothing is cached or converted in between.
     */
    @Override
    public void saveAppsDataUsage(List<AppDataUsage> appDataUsage) {
        databaseManager.saveAppsDataUsage(appDataUsage);
    }

    @Override
    public void savePeriodDataUsage(DataUsage dataUsage) {
        databaseManager.savePeriodDataUsage(dataUsage);
    }

    @Override
    public void saveTempDataUsage(DataUsage dataUsage) {
        databaseManager.saveTempDataUsage(dataUsage);
    }

    @Override
    public void saveLocationDataUsage(CityDataUsage cityDataUsage) {
        databaseManager.saveLocationDataUsage(cityDataUsage);
    }

    /**
     * forceApi is forwarded unchanged; what it does is decided by the periodic source.
     */
    @Override
    public List<DataUsage> getUsageForPeriod(long timeFrom, long timeTo, boolean forceApi) {
        return periodicDataUsageSource.getUsageForPeriod(timeFrom, timeTo, forceApi);
    }

    @Override
    public List<DataUsage> getDailyUsageForPeriod(long timeFrom, long timeTo) {
        return periodicDataUsageSource.getDailyUsageForPeriod(timeFrom, timeTo);
    }

    @Override
    public Observable<AppDataUsage> getAppsDataUsageForPeriod(long timeFrom, long timeTo, boolean forceApi) {
        return periodicDataUsageSource.getAppsDataUsageForPeriod(timeFrom, timeTo, forceApi);
    }

    /**
     * Location and city results both come from DatabaseManager, through two different queries for
     * the same time range.
     */
    @Override
    public List<CityDataUsage> getLocationDataUsageForPeriod(long timeFrom, long timeTo) {
        return databaseManager.getLocationDataUsageForPeriod(timeFrom, timeTo);
    }

    @Override
    public List<CityDataUsage> getCityUsageForPeriod(long timeFrom, long timeTo) {
        return databaseManager.getCityDataUsageForPeriod(timeFrom, timeTo);
    }

    @Override
    public List<CityDataUsage> getEmptyCityDataUsages() {
        return databaseManager.getEmptyCityDataUsages();
    }

    @Override
    public List<DataUsageForApi> getTempUsage() {
        return databaseManager.getTempDataUsage();
    }

    /**
     * Hands the given list to DatabaseManager, which performs the removal.
     */
    @Override
    public void deleteTempDataUsageTable(List<DataUsageForApi> uploaded) {
        databaseManager.deleteTempDataUsageTable(uploaded);
    }

    @Override
    public long getTotalUsageMobileByPeriod(long timeFrom, long timeTo) {
        return periodicDataUsageSource.getTotalUsageMobileByPeriod(timeFrom, timeTo);
    }

    @Override
    public long getTotalUsageWifiByPeriod(long timeFrom, long timeTo) {
        return periodicDataUsageSource.getTotalUsageWifiByPeriod(timeFrom, timeTo);
    }

    /**
     * The hotspot counter defaults to 0, and the enabled flag below to false, when never written.
     */
    @Override
    public void setPrevHotspotDataUsed(long dataUsed) {
        preferences.edit().putLong(KEY_PREV_HOTSPOT_DATA_USED, dataUsed).commit();
    }

    @Override
    public long getPrevHotspotDataUsed() {
        return preferences.getLong(KEY_PREV_HOTSPOT_DATA_USED, 0);
    }

    @Override
    public void setIsHotspotEnabled(boolean isHotspotEnabled) {
        preferences.edit().putBoolean(KEY_IS_HOTSPOT_ENABLED, isHotspotEnabled).commit();
    }

    @Override
    public boolean isHotspotEnabled() {
        return preferences.getBoolean(KEY_IS_HOTSPOT_ENABLED, false);
    }

    /**
     * Overwrites the snapshot with an empty string instead of removing the key.
     * getPrevTempAppDataUsed falls back to an empty list whenever parsing gives null.
     */
    @Override
    public void resetPrevTempAppsDataUsed() {
        preferences.edit().putString(KEY_PREV_TEMP_APPS_DATA_USED, "").commit();
    }

    @Override
    public void resetPrevDailyDataUsed() {
        preferences.edit().putString(KEY_PREV_DAILY_DATA_USED, "").commit();
    }

    /**
     * Saves one DataUsage as JSON. getPrevDailyDataUsed reads it back and substitutes a new
     * DataUsage when nothing parses.
     */
    @Override
    public void savePrevDailyDataUsed(DataUsage dataUsage) {
        Gson gson = new Gson();
        String json = gson.toJson(dataUsage);
        preferences.edit().putString(KEY_PREV_DAILY_DATA_USED, json).commit();
    }

    @Override
    public void savePrevLocationDataUsage(DataUsage locationDataUsage) {
        Gson gson = new Gson();
        String json = gson.toJson(locationDataUsage);
        preferences.edit().putString(KEY_PREV_LOCATION_DATA_USED, json).commit();
    }

    /**
     * The whole list is saved as one JSON array string, replacing the previous snapshot.
     */
    @Override
    public void savePrevAppsDataUsed(List<AppDataUsage> appsDataUsage) {
        Gson gson = new Gson();
        String json = gson.toJson(appsDataUsage);
        preferences.
                edit()
                .putString(KEY_PREV_APPS_DATA_USED, json)
                .commit();
    }

    @Override
    public void savePrevTempAppsDataUsed(List<AppDataUsage> appsDataUsages) {
        Gson gson = new Gson();
        String json = gson.toJson(appsDataUsages);
        preferences.edit().putString(KEY_PREV_TEMP_APPS_DATA_USED, json).commit();
    }

    @Override
    public void setLastDataProvider(int lastDataProvider) {
        preferences.edit().putInt(KEY_LAST_DATA_PROVIDER, lastDataProvider).commit();
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type List<AppDataUsage>, which a plain
     * Class cannot express after erasure. This lets Gson build AppDataUsage elements instead of
     * generic maps. A null parse becomes an empty, mutable ArrayList.
     */
    @Override
    public List<AppDataUsage> getPrevAppDataUsed() {
        Gson gson = new Gson();
        String strAppsUsage = preferences.getString(KEY_PREV_APPS_DATA_USED, "");
        Type collectionType = new TypeToken<List<AppDataUsage>>() {
        }.getType();

        List<AppDataUsage> data = gson.fromJson(strAppsUsage, collectionType);

        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    @Override
    public List<AppDataUsage> getPrevTempAppDataUsed() {
        Gson gson = new Gson();
        String json = preferences.getString(KEY_PREV_TEMP_APPS_DATA_USED, "");
        Type collectionType = new TypeToken<List<AppDataUsage>>() {
        }.getType();

        List<AppDataUsage> data = gson.fromJson(json, collectionType);
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Parses through getFromGson, so malformed JSON is logged and treated like a missing value,
     * yielding a new DataUsage.
     */
    @Override
    public DataUsage getPrevDailyDataUsed() {
        String json = preferences.getString(KEY_PREV_DAILY_DATA_USED, "");
        DataUsage dataUsage = getFromGson(json, DataUsage.class);
        if (dataUsage == null) {
            dataUsage = new DataUsage();
        }

        return dataUsage;
    }

    @Override
    public DataUsage getPrevLocationDataUsed() {
        String json = preferences.getString(KEY_PREV_LOCATION_DATA_USED, "");
        DataUsage dataUsage = getFromGson(json, DataUsage.class);
        if (dataUsage == null) {
            dataUsage = new DataUsage();
        }

        return dataUsage;
    }

    /**
     * Defaults to 0 when no provider was ever saved.
     */
    @Override
    public int getLastDataProvider() {
        return preferences.getInt(KEY_LAST_DATA_PROVIDER, 0);
    }


    /**
     * Deserialize json string to object of given class
     *
     * @param json  json string
     * @param tType class of object which will res instance of
     * @param <T>   parameter of type
     * @return return deserialized object if operation was successfully, null - if not
     */
    private <T> T getFromGson(String json, Class<T> tType) {
        // Catches any exception from Gson, not only syntax errors, logs it under the class's
        // simple name and returns null. The caller's fallback therefore covers both absent and
        // corrupt data.
        T data = null;
        try {
            Gson gson = new Gson();
            data = gson.fromJson(json, tType);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "gson parsing exception");
        }
        return data;
    }

    /**
     * The token and the device id below fall back to an empty string when never saved.
     */
    @Override
    public String getApiToken() {
        return preferences.getString(KEY_API_TOKEN, "");
    }

    @Override
    public void saveApiToken(String apiToken) {
        preferences.edit().putString(KEY_API_TOKEN, apiToken).commit();
    }

    @Override
    public String getDeviceId() {
        return preferences.getString(KEY_DEVICE_ID, "");
    }

    @Override
    public void saveDeviceId(String deviceId) {
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).commit();
    }

    /**
     * The "[]" default parses to an empty set, so the first call gets an empty set rather than
     * null.
     */
    @Override
    public Set<Integer> getSettingsToUpdate() {
        String json = preferences.getString(KEY_SETTINGS_TO_UPDATE, "[]");
        Type collectionType = new TypeToken<Set<Integer>>() {
        }.getType();
        return new Gson().fromJson(json, collectionType);
    }

    /**
     * Replaces the whole stored set, so adding one id means reading the set, changing it and
     * writing it back.
     */
    @Override
    public void setSettingsToUpdate(Set<Integer> settings) {
        preferences.edit()
                .putString(KEY_SETTINGS_TO_UPDATE, new Gson().toJson(settings))
                .commit();
    }

    /**
     * Uses the same empty-set default and whole-set replacement as the settings set above.
     */
    @Override
    public Set<SavingsAnswerRequest> getAnsweredQuestions() {
        String json = preferences.getString(KEY_SAVINGS_ANSWERS, "[]");
        Type collectionType = new TypeToken<Set<SavingsAnswerRequest>>() {
        }.getType();
        return new Gson().fromJson(json, collectionType);
    }

    @Override
    public void setAnsweredQuestions(Set<SavingsAnswerRequest> answeredQuestions) {
        preferences.edit()
                .putString(KEY_SAVINGS_ANSWERS, new Gson().toJson(answeredQuestions))
                .commit();
    }

    /**
     * No fallback object is substituted here, so whatever Gson returns, including null, reaches
     * the caller, and malformed JSON is not caught.
     */
    @Override
    public SavingsResponse getLocalSavings() {
        return new Gson().fromJson(preferences.getString(KEY_SAVINGS_RESPONSE, ""), SavingsResponse.class);
    }

    /**
     * Stamps the response with the current time before saving, so the stored copy records when it
     * was cached. The caller's object is changed too, and a null response fails on this first
     * line.
     */
    @Override
    public void setLocalSavings(SavingsResponse response) {
        response.timestamp = System.currentTimeMillis();
        preferences.edit()
                .putString(KEY_SAVINGS_RESPONSE, new Gson().toJson(response))
                .commit();
    }

    /**
     * The custom-alarm amount, the default-alarm status and both notification timestamps below all
     * default to 0 when never written.
     */
    @Override
    public long getLastNotificationAmount() {
        return preferences.getLong(KEY_CUSTOM_ALARMS_NOTIFICATION, 0);
    }

    @Override
    public void setLastNotificationAmount(long amount) {
        preferences.edit().putLong(KEY_CUSTOM_ALARMS_NOTIFICATION, amount).commit();
    }

    @Override
    public long getLastAnalyticTime() {
        return preferences.getLong(KEY_ANALYTIC_TIME, 0L);
    }

    /**
     * Records the current clock time rather than a passed value; getLastAnalyticTime returns 0
     * until the first call.
     */
    @Override
    public void setLastAnalyticTime() {
        preferences.edit().putLong(KEY_ANALYTIC_TIME, System.currentTimeMillis()).commit();
    }

    @Override
    public int getLastNotificationStatus() {
        return preferences.getInt(KEY_DEFAULT_ALARMS_NOTIFICATION, 0);
    }

    @Override
    public void setLastNotificationStatus(int status) {
        preferences.edit().putInt(KEY_DEFAULT_ALARMS_NOTIFICATION, status).commit();
    }

    @Override
    public long getLastNotSafeNotificationStatusTimestamp() {
        return preferences.getLong(KEY_DEFAULT_ALARMS_TIMESTAMP, 0);
    }

    @Override
    public void setLastNotSafeNotificationStatusTimestamp(long timestamp) {
        preferences.edit().putLong(KEY_DEFAULT_ALARMS_TIMESTAMP, timestamp).commit();
    }

    @Override
    public long getLastSavingsNotificationTimestamp() {
        return preferences.getLong(KEY_SAVINGS_NOTIFICATION_TIMESTAMP, 0);
    }

    @Override
    public void setLastSavingsNotificationTimestamp(long timestamp) {
        preferences.edit().putLong(KEY_SAVINGS_NOTIFICATION_TIMESTAMP, timestamp).commit();
    }

    /**
     * Defaults to false until setHasNewSavings stores a value.
     */
    @Override
    public boolean hasNewSavings() {
        return preferences.getBoolean(KEY_HAS_NEW_SAVINGS, false);
    }

    @Override
    public void setHasNewSavings(boolean needToShowDialog) {
        preferences.edit().putBoolean(KEY_HAS_NEW_SAVINGS, needToShowDialog).commit();
    }

    /**
     * When never set, reports a last use 600 * 1000 = 600,000 ms, ten minutes, before now. The
     * default therefore moves forward with each call until a value is saved.
     */
    @Override
    public long getLastLocationServiceUsage() {
        return preferences.getLong(KEY_LAST_LOCATION_SERVICE_USAGE, System.currentTimeMillis() - 600 * 1000L);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following read already sees the new value.
     */
    @Override
    public void setLastLocationServiceUsage(long lastUsage) {
        preferences.edit().putLong(KEY_LAST_LOCATION_SERVICE_USAGE, lastUsage).apply();
    }

    /**
     * Same pattern, with a default of 7200 * 1000 = 7,200,000 ms, two hours, before now.
     */
    @Override
    public long getLastDataUploadingServiceUsage() {
        return preferences.getLong(KEY_LAST_DATA_UPLOADING_SERVICE_USAGE, System.currentTimeMillis() - 7200 * 1000L);
    }

    @Override
    public void setLastDataUploadingServiceUsage(long lastUsage) {
        preferences.edit().putLong(KEY_LAST_DATA_UPLOADING_SERVICE_USAGE, lastUsage).apply();
    }
}
