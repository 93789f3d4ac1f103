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

/** WorkManager running its work inline, and a phone registered on the replacement server. */
final class BackgroundFixture {

    static void installWorkManager(Context context) {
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

    static void resetWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    /** Logs in with the mailed code (the server prints it) and registers a phone; the app keeps token and id. */
    static void registerPhone(DataSource source) throws Exception {
        String email = "test@example.com";
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            post("users/login", null, "{\"email\":\"" + email + "\",\"password\":\"" + email + "\"}");
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("code is (\\w+)").matcher(mail.toString());
        code.find();
        String token = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((code.group(1).toUpperCase() + email).getBytes(StandardCharsets.UTF_8))));
        JsonObject phone = post("phones", token, "{\"esn\":\"esn\"}");
        source.saveApiToken(token);
        source.saveDeviceId(phone.get("id").getAsString());
    }

    private static JsonObject post(String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8090/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (token != null) connection.setRequestProperty("Authorization", token);
        try (OutputStream os = connection.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        boolean ok = connection.getResponseCode() < 300;
        return new JsonParser().parse(new InputStreamReader(ok ? connection.getInputStream() : connection.getErrorStream(),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The first column of the first row of a query on the app's database (0 when no row). */
    static long queryLong(Context context, String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("liam.Franklin.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            db.close();
        }
    }
}
