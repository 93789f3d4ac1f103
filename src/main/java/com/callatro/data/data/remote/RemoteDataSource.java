/*
 * Declares the remote operations the app relies on, each returning an Observable of the parsed
 * result. They cover login, phone registration, per-phone usage, savings, savings answers,
 * settings, plan and alerts, plus place autocomplete.
 */
package com.callatro.data.data.remote;

import com.callatro.data.data.remote.response.AlertsResponse;
import com.callatro.data.data.remote.response.LoginResponse;
import com.callatro.data.data.remote.response.PhonesResponse;
import com.callatro.data.data.remote.response.PlanResponse;
import com.callatro.data.data.remote.response.SavingsAnswerResponse;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.data.remote.response.SettingsResponse;
import com.callatro.data.data.remote.response.UsageResponse;
import com.callatro.data.model.DataUsageForApi;
import com.callatro.data.model.PlaceAddress;
import com.callatro.data.model.UserProfile;

import java.util.List;

import rx.Observable;

public interface RemoteDataSource {

    Observable<LoginResponse> login(String email, String password);

    Observable<PhonesResponse> phones(String deviceId, String deviceModel, String carrier, String planType, String planRenewalPeriod, String planRenewalDate, String country, int timezone, int dataUsageMb, String phoneNumber);

    Observable<UsageResponse> usage(String phoneId, List<DataUsageForApi> usage);

    /**
     * In this method and the ones below, id is the phone's id, which the implementation places in
     * the request path.
     */
    Observable<SavingsResponse> savings(String id);

    Observable<SavingsAnswerResponse> savingsAnswer(String id, long time, String question, String answer);

    Observable<SettingsResponse> settings(String id, boolean preventInaccuracies, boolean showStatusBar, String home, String work);

    Observable<PlanResponse> plan(String id, String planRenewalPeriod, String planType, String planRenewalDate, int dataUsageMb);

    Observable<AlertsResponse> alerts(String id, boolean recommendedAlerts, List<Integer> customAlerts);

    /**
     * Resolves free text to candidate addresses; in RemoteDataManager an unsuccessful lookup
     * status arrives as an error on the returned Observable.
     */
    Observable<List<PlaceAddress>> getAutocompletePlacesByQuery(String newText);

    /**
     * Unlike every other method here it returns nothing, so callers get no completion or error to
     * observe.
     */
    void updateProfileData(UserProfile profile);
}
