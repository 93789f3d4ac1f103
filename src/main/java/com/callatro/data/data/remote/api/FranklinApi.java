/*
 * Describes the backend endpoints for Retrofit. Login and phone registration take only a body,
 * while the other calls put a phone id into a path under phones. Every method returns
 * Observable<Response<T>>, which keeps the HTTP status and headers next to the body.
 * RemoteDataManager strips that wrapper through MapResponseUtil before callers see the data.
 */
package com.callatro.data.data.remote.api;

import com.callatro.data.data.remote.request.AlertsRequest;
import com.callatro.data.data.remote.request.LoginRequest;
import com.callatro.data.data.remote.request.PhonesRequest;
import com.callatro.data.data.remote.request.PlanRequest;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.request.SettingsRequest;
import com.callatro.data.data.remote.response.AlertsResponse;
import com.callatro.data.data.remote.response.LoginResponse;
import com.callatro.data.data.remote.response.PhonesResponse;
import com.callatro.data.data.remote.response.PlanResponse;
import com.callatro.data.data.remote.response.SavingsAnswerResponse;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.data.remote.response.SettingsResponse;
import com.callatro.data.data.remote.response.UsageResponse;
import com.callatro.data.model.DataUsageForApi;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface FranklinApi {

    String LOGIN = "login";

    @POST("users/login")
    Observable<Response<LoginResponse>> login(@Body LoginRequest request);

    @POST("phones")
    Observable<Response<PhonesResponse>> phones(@Body PhonesRequest request);

    /**
     * The body is the bare list, with no enclosing request object.
     */
    @POST("phones/{id}/usage/timeline")
    Observable<Response<UsageResponse>> usage(@Path("id") String id, @Body List<DataUsageForApi> usage);

    /**
     * Savings is the only read here: a GET with no body, while every other endpoint is a POST.
     */
    @GET("phones/{id}/savings")
    Observable<Response<SavingsResponse>> savings(@Path("id") String id);

    /**
     * Answers are posted to a response sub-path under the same phone's savings.
     */
    @POST("phones/{id}/savings/response")
    Observable<Response<SavingsAnswerResponse>> savingsAnswer(@Path("id") String id, @Body SavingsAnswerRequest request);

    @POST("phones/{id}/settings")
    Observable<Response<SettingsResponse>> settings(@Path("id") String id, @Body SettingsRequest request);

    @POST("phones/{id}/plan")
    Observable<Response<PlanResponse>> plan(@Path("id") String id, @Body PlanRequest request);

    @POST("phones/{id}/alerts")
    Observable<Response<AlertsResponse>> alerts(@Path("id") String id, @Body AlertsRequest request);
}
