/*
 * Implements the remote data source by turning each call into a network request. Backend calls
 * build a request object from their arguments and pass it, with any phone id, to FranklinApi. The
 * result is then composed so that Observable<Response<T>> becomes Observable<T>. Place lookups go
 * to GoogleApi, and the autocomplete payload is mapped into a list of PlaceAddress. Both clients
 * are held in final fields and nothing else is shared, so the methods have no required call order.
 */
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

/**
 * Each method returns a new Observable, and with Retrofit's RxJava adapter the HTTP call runs when
 * that Observable is subscribed, once per subscription.
 */
public class RemoteDataManager implements RemoteDataSource {

    private final FranklinApi mFranklinApi;

    private final GoogleApi mGoogleApi;


    /**
     * Both clients are stored as given; the backend methods use only mFranklinApi and the place
     * lookup only mGoogleApi.
     */
    public RemoteDataManager(FranklinApi mFranklinApi, GoogleApi mGoogleApi) {
        this.mFranklinApi = mFranklinApi;
        this.mGoogleApi = mGoogleApi;
    }

    @Override
    public void updateProfileData(UserProfile profile) {

    }

    @Override
    public Observable<LoginResponse> login(String email, String password) {
        // The compose step removes the transport wrapper: FranklinApi yields
        // Response<LoginResponse>, and convertResponse turns that stream into plain LoginResponse
        // values.
        return mFranklinApi.login(new LoginRequest(email, password)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<PhonesResponse> phones(String deviceId, String deviceModel, String carrier, String planType, String planRenewalPeriod, String planRenewalDate, String country, int timezone, int dataUsageMb, String phoneNumber) {
        // All ten arguments go into one PhonesRequest in signature order, so any reordering here
        // must match its constructor.
        return mFranklinApi.phones(new PhonesRequest(deviceId, deviceModel, carrier, planType, planRenewalPeriod, planRenewalDate, country, timezone, dataUsageMb, phoneNumber)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<UsageResponse> usage(String phoneId, List<DataUsageForApi> usages) {
        // The usage list is sent as the body unchanged, with no request wrapper, and phoneId fills
        // the path.
        return mFranklinApi.usage(phoneId, usages).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<SavingsResponse> savings(String id) {
        return mFranklinApi.savings(id).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<SavingsAnswerResponse> savingsAnswer(String id, long time, String question, String answer) {
        return mFranklinApi.savingsAnswer(id, new SavingsAnswerRequest(time, question, answer)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<SettingsResponse> settings(String id, boolean preventInaccuracies, boolean showStatusBar, String home, String work) {
        return mFranklinApi.settings(id, new SettingsRequest(preventInaccuracies, showStatusBar, home, work)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<PlanResponse> plan(String id, String planRenewalPeriod, String planType, String planRenewalDate, int dataUsageMb) {
        return mFranklinApi.plan(id, new PlanRequest(planRenewalPeriod, planType, planRenewalDate, dataUsageMb)).compose(MapResponseUtil.convertResponse());

    }

    @Override
    public Observable<AlertsResponse> alerts(String id, boolean recommendedAlerts, List<Integer> customAlerts) {
        return mFranklinApi.alerts(id, new AlertsRequest(recommendedAlerts, customAlerts)).compose(MapResponseUtil.convertResponse());
    }

    @Override
    public Observable<List<PlaceAddress>> getAutocompletePlacesByQuery(String query) {
        // The type filter is fixed to geocode and the language follows the device default, for
        // example en for an English locale.
        return mGoogleApi.autocomplete(query, "geocode", Locale.getDefault().getLanguage())
                .map(new Func1<AutocompleteResponse, List<PlaceAddress>>() {
                    @Override
                    public List<PlaceAddress> call(AutocompleteResponse autocompleteResponse) {
                        // Only OK and ZERO_RESULTS count as success, so a query with no matches
                        // yields a list rather than an error. Any other status aborts the mapping,
                        // and the RuntimeException carrying the response's error message reaches
                        // the subscriber's onError.
                        if (!autocompleteResponse.getStatus().equals("OK") && !autocompleteResponse.getStatus().equals("ZERO_RESULTS"))
                            throw Exceptions.propagate(new RuntimeException(autocompleteResponse.getErrorMessage()));
                        List<PlaceAddress> places = new ArrayList<>();
                        // Each prediction becomes one PlaceAddress built from its primary and
                        // secondary text, in the order the service returned them.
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
