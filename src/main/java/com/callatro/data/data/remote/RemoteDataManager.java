package com.callatro.data.data.remote;

import com.callatro.data.data.remote.api.FranklinApi;
import com.callatro.data.data.remote.api.GoogleApi;
import com.callatro.data.data.remote.request.AlertsRequest;
import com.callatro.data.data.remote.request.LoginRequest;
import com.callatro.data.data.remote.request.PhonesRequest;
import com.callatro.data.data.remote.request.PlanRequest;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.request.SettingsRequest;
import com.callatro.data.data.remote.response.AlertsResponse;
import com.callatro.data.data.remote.response.AutocompleteResponse;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public class RemoteDataManager implements RemoteDataSource {

    private final FranklinApi mFranklinApi;

    private final GoogleApi mGoogleApi;


    public RemoteDataManager(FranklinApi mFranklinApi, GoogleApi mGoogleApi) {
        this.mFranklinApi = mFranklinApi;
        this.mGoogleApi = mGoogleApi;
    }

    @Override
    public void updateProfileData(UserProfile profile) {

    }

    @Override
    public Observable<LoginResponse> login(String token, String provider) {
        return mFranklinApi.login(new LoginRequest(token, provider)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<PhonesResponse> phones(String token, String carrier, String hardware, String imei, String notifToken, String os, String osVersion, int screenHeight, int screenWidth, String platform) {
        return mFranklinApi.phones(new PhonesRequest(token, carrier, hardware, imei, notifToken, os, osVersion, screenHeight, screenWidth, platform)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<UsageResponse> usage(String phoneId, List<DataUsageForApi> usages) {
        return mFranklinApi.usage(phoneId, usages).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<SavingsResponse> savings(String id) {
        return mFranklinApi.savings(id).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<SavingsAnswerResponse> savingsAnswer(String id, long questionId, String url, String answer) {
        return mFranklinApi.savingsAnswer(id, new SavingsAnswerRequest(questionId, url, answer)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<SettingsResponse> settings(String id, boolean savingsEnabled, boolean offWifiData, String timezone, String locale) {
        return mFranklinApi.settings(id, new SettingsRequest(savingsEnabled, offWifiData, timezone, locale)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<PlanResponse> plan(String id, String name, String renewal, String currency, int amount) {
        return mFranklinApi.plan(id, new PlanRequest(name, renewal, currency, amount)).compose(MapResponseUtil.convertResponse());

    }

    @Override
    public Observable<AlertsResponse> alerts(String id, boolean data, List<Integer> sms) {
        return mFranklinApi.alerts(id, new AlertsRequest(data, sms)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<List<PlaceAddress>> getAutocompletePlacesByQuery(String query) {
        return mGoogleApi.autocomplete(query, "geocode", Locale.getDefault().getLanguage())
                .map(new Func1<AutocompleteResponse, List<PlaceAddress>>() {
                    @Override
                    public List<PlaceAddress> call(AutocompleteResponse autocompleteResponse) {
                        if (!autocompleteResponse.getStatus().equals("OK") && !autocompleteResponse.getStatus().equals("ZERO_RESULTS"))
                            throw Exceptions.propagate(new RuntimeException(autocompleteResponse.getErrorMessage()));
                        List<PlaceAddress> places = new ArrayList<>();
                        for (AutocompleteResponse.Prediction prediction : autocompleteResponse.getPredictions()) {
                            places.add(
                                    new PlaceAddress(prediction.getPrimaryText(), prediction.getSecondaryText())
                            );
                        }
                        return places;
                    }
                });
    }

}
