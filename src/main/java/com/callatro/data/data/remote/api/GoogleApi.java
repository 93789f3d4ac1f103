/*
 * Declares the Places autocomplete GET; its relative path joins the client's base URL, and the
 * three arguments go as query parameters.
 */
package com.callatro.data.data.remote.api;

import com.callatro.data.data.remote.response.AutocompleteResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleApi {

  @GET("place/autocomplete/json")
  Observable<AutocompleteResponse> autocomplete(@Query("input") String input,
      @Query("type") String type,
      @Query("language") String language);
}
