package com.callatro.data.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.callatro.data.data.local.DatabaseManager;
import com.callatro.data.data.local.DatabaseOpenHelper;
import com.callatro.data.data.local.LocalDataManager;
import com.callatro.data.data.local.legacy.LegacyPeriodicDataUsageManager;
import com.callatro.data.data.remote.MapResponseUtil;
import com.callatro.data.data.remote.RemoteDataManager;
import com.callatro.data.data.remote.api.FranklinApi;
import com.callatro.data.data.remote.exception.ApiException;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.ui.main.savings.SavingsItem;
import com.google.gson.Gson;
import com.hwangjr.rxbus.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import franklinserver.FranklinServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Savings as the Home and Savings tabs list them, and the Franklin API's errors, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SavingsAndApiTest {

    private static final int PORT = 18093;

    private LocalDataManager local;
    private RemoteDataManager remote;
    private FranklinDataSource source;

    @Before
    public void setUp() throws Exception {
        FranklinServer.start(PORT);
        Context context = RuntimeEnvironment.getApplication();
        DatabaseManager database = new DatabaseManager(new DatabaseOpenHelper(context));
        local = new LocalDataManager(database, context.getSharedPreferences("test", 0),
                new LegacyPeriodicDataUsageManager(database));
        FranklinApi api = new Retrofit.Builder().baseUrl("http://localhost:" + PORT + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(FranklinApi.class);
        remote = new RemoteDataManager(api, null);
        source = new FranklinDataSource(new Bus(), local, remote);
    }

    @After
    public void tearDown() {
        FranklinServer.stop();
    }

    private static String names(List<SavingsItem> items) {
        StringBuilder names = new StringBuilder();
        for (SavingsItem item : items) names.append(item.getName()).append(';');
        return names.toString();
    }

    @Test
    public void savingsListedByPriorityWithoutAnsweredQuestions() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/savings.json")), StandardCharsets.UTF_8);
        local.setLocalSavings(new Gson().fromJson(json, SavingsResponse.class));
        List<SavingsItem> items = source.savings(false).map(MapResponseUtil.mapSavings(source)).toBlocking().single();
        assertEquals("question-home-wifi;question-streaming;advice-chrome-saver;recommendation-smaller-plan;"
                + "question-home-location;advice-autoplay;", names(items));

        source.setAnsweredQuestions(Collections.singleton(new SavingsAnswerRequest(1L, "question-streaming", "Video")));
        items = source.savings(false).map(MapResponseUtil.mapSavings(source)).toBlocking().single();
        assertEquals("question-home-wifi;advice-chrome-saver;recommendation-smaller-plan;"
                + "question-home-location;advice-autoplay;", names(items));
    }

    @Test
    public void savingsOfflineOnFirstRunListNothing() {
        // no phone is registered: the server refuses, and nothing is cached yet
        assertTrue(source.savings(false).map(MapResponseUtil.mapSavings(source)).toBlocking().single().isEmpty());
    }

    @Test
    public void refusedRequestBecomesApiExceptionWithServerMessage() {
        try {
            remote.login("ann@example.com", "ann@example.com").toBlocking().single();
            throw new AssertionError("login of a new address must ask for the code");
        } catch (RuntimeException e) {
            ApiException error = (ApiException) e.getCause();
            assertEquals(401, error.getStatusCode());
            assertEquals("We sent a code to ann@example.com. Enter it to continue.", error.getApiMessage());
        }
    }
}
