package com.callatro.data.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import franklinserver.FranklinServer;

/** WorkManager running its work inline, and a phone registered on the replacement server. */
public final class BackgroundFixture {

    public static void installWorkManager(Context context) {
        final Executor inline = new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        final SerialExecutor background = new SerialExecutor(inline);
        TaskExecutor taskExecutor = new TaskExecutor() {
            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public Executor getMainThreadExecutor() {
                return inline;
            }

            @Override
            public void executeOnBackgroundThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public SerialExecutor getBackgroundExecutor() {
                return background;
            }
        };
        Configuration configuration = new Configuration.Builder()
                .setExecutor(inline).setTaskExecutor(inline).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, taskExecutor, true));
    }

    private static boolean serverRunning;

    /** The replacement server on its port, which other test runs on this machine may hold for a moment. */
    private static void startServer() throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                FranklinServer.start(FranklinServer.PORT);
                serverRunning = true;
                return;
            } catch (java.net.BindException e) {
                if (attempt == 60) throw e;
                Thread.sleep(1000);
            }
        }
    }

    public static void reset() {
        WorkManagerImpl.setDelegate(null);
        if (serverRunning) FranklinServer.stop();
        serverRunning = false;
    }

    /**
     * Starts the server, logs in with the mailed code (the server prints it) and registers a phone; the app keeps
     * token and id.
     */
    public static void registerPhone(DataSource source) throws Exception {
        startServer();
        String email = "test@example.com";
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            request("POST", "users/login", null, "{\"email\":\"" + email + "\",\"password\":\"" + email + "\"}");
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("code is (\\w+)").matcher(mail.toString());
        code.find();
        String token = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((code.group(1).toUpperCase() + email).getBytes(StandardCharsets.UTF_8))));
        JsonObject phone = request("POST", "phones", token, "{\"esn\":\"esn\"}");
        source.saveApiToken(token);
        source.saveDeviceId(phone.get("id").getAsString());
    }

    /** A registered phone whose user (the email) has a monthly 5 GB plan renewing in ten days. */
    public static void registerUser(DataSource source, String email) throws Exception {
        registerPhone(source);
        UserProfile profile = source.provideUserProfile();
        profile.setEmail(email);
        PlanDetails plan = new PlanDetails();
        plan.getRenewal().setFrequency(PlanDetails.Renewal.FREQUENCY_MONTHLY);
        plan.getRenewal().setDataLimit(5L << 30);
        plan.setRenewalDate(System.currentTimeMillis() + 10 * 24 * 3600 * 1000L);
        profile.setPlanDetails(plan);
        source.saveUserProfile(profile);
    }

    static JsonObject request(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8090/" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", token);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        boolean ok = connection.getResponseCode() < 300;
        return new JsonParser().parse(new InputStreamReader(ok ? connection.getInputStream() : connection.getErrorStream(),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The first column of the first row of a query on the app's database (0 when no row). */
    public static long queryLong(Context context, String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("liam.Franklin.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            db.close();
        }
    }
}
