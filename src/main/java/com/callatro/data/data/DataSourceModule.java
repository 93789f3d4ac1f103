package com.callatro.data.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.ApplicationContext;
import com.callatro.data.R;
import com.callatro.data.data.local.DatabaseManager;
import com.callatro.data.data.local.DatabaseOpenHelper;
import com.callatro.data.data.local.LocalDataManager;
import com.callatro.data.data.local.LocalDataSource;
import com.callatro.data.data.local.PeriodicDataUsageSource;
import com.callatro.data.data.local.legacy.LegacyPeriodicDataUsageManager;
import com.callatro.data.data.local.marshmallow.PeriodicDataUsageManager;
import com.callatro.data.data.remote.RemoteDataManager;
import com.callatro.data.data.remote.RemoteDataSource;
import com.callatro.data.data.remote.api.Config;
import com.callatro.data.data.remote.api.FranklinApi;
import com.callatro.data.data.remote.api.GoogleApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class DataSourceModule {

  private static final String HEADER_AUTHORIZATION = "Authorization";

  private final Context context;

  public DataSourceModule(Context context) {
    this.context = context.getApplicationContext();
  }

  @Provides
  @Singleton
  @ApplicationContext
  Context provideContext() {
    return context;
  }

  @Provides
  @Singleton
  SharedPreferences provideSharedPreferences(@ApplicationContext Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Provides
  @Singleton
  Bus provideBus() {
    return new Bus();
  }

  @Provides
  @Singleton
  AmplitudeClient provideAmplitude() {
    return Amplitude.getInstance();
  }

  @Provides
  @Singleton
  DatabaseManager provideDatabaseManager(@ApplicationContext Context context) {
    return new DatabaseManager(new DatabaseOpenHelper(context));
  }

  @Provides
  @Singleton
  PeriodicDataUsageSource providePeriodicDataUsagesSource(@ApplicationContext Context context,
                                                          DatabaseManager databaseManager,
                                                          SharedPreferences preferences) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return new PeriodicDataUsageManager(context, preferences, databaseManager);
    }
    return new LegacyPeriodicDataUsageManager(databaseManager);
  }

  @Provides
  @Singleton
  LocalDataSource provideLocalDataSource(DatabaseManager databaseManager,
                                         SharedPreferences preferences,
                                         PeriodicDataUsageSource periodicDataUsageSource) {
    return new LocalDataManager(databaseManager, preferences, periodicDataUsageSource);
  }

  @Provides
  @Singleton
  FranklinApi provideFranklinApi(final SharedPreferences sharedPreferences) {
    OkHttpClient client = httpClientBuilder()
        .addInterceptor(new Interceptor() {
          @Override
          public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder()
                .header(HEADER_AUTHORIZATION, sharedPreferences.getString(LocalDataManager.KEY_API_TOKEN, ""))
                .build();
            return chain.proceed(request);
          }
        })
        .build();
    return retrofit(context.getString(R.string.franklin_api_url), client, new Gson())
        .create(FranklinApi.class);
  }

  @Provides
  @Singleton
  GoogleApi provideGoogleApi() {
    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    return retrofit(context.getString(R.string.google_api_url), httpClientBuilder().build(), gson)
        .create(GoogleApi.class);
  }

  @Provides
  @Singleton
  RemoteDataSource provideRemoteDataSource(FranklinApi franklinApi, GoogleApi googleApi) {
    return new RemoteDataManager(franklinApi, googleApi);
  }

  @Provides
  @Singleton
  DataSource provideDataSource(FranklinDataSource dataSource) {
    return dataSource;
  }

  private static OkHttpClient.Builder httpClientBuilder() {
    return new OkHttpClient.Builder()
        .connectTimeout(Config.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(Config.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
  }

  private static Retrofit retrofit(String baseUrl, OkHttpClient client, Gson gson) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }
}
