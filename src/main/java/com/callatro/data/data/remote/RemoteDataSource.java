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

    Observable<LoginResponse> login(String token, String provider);

    Observable<PhonesResponse> phones(String firebaseToken, String carrier, String hardware, String imei, String notifToken, String os, String osVersion, int screenHeight, int screenWidth, String platform);

    Observable<UsageResponse> usage(String phoneId, List<DataUsageForApi> usage);

    Observable<SavingsResponse> savings(String id);

    Observable<SavingsAnswerResponse> savingsAnswer(String id, long questionId, String question, String answer);

    Observable<SettingsResponse> settings(String id, boolean savingsEnabled, boolean offWifiData, String timezone, String locale);

    Observable<PlanResponse> plan(String s, String name, String renewal, String currency, int amount);

    Observable<AlertsResponse> alerts(String id, boolean data, List<Integer> sms);

    Observable<List<PlaceAddress>> getAutocompletePlacesByQuery(String newText);

    void updateProfileData(UserProfile profile);
}
