package com.callatro.data.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.callatro.data.ApplicationContext;

import javax.inject.Inject;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "liam.Franklin.db";
    public static final int DATABASE_VERSION = 2;

    @Inject
    public DatabaseOpenHelper(@ApplicationContext Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE temp_data_usage (id INTEGER PRIMARY KEY AUTOINCREMENT, data_used_wifi INTEGER NOT NULL, data_used_mobile INTEGER NOT NULL, latitude REAL, longitude REAL, time_from INTEGER NOT NULL, time_to INTEGER NOT NULL, apps_usage TEXT ); ");
            db.execSQL("CREATE TABLE apps_data_usage (id INTEGER PRIMARY KEY AUTOINCREMENT, data_used_total INTEGER NOT NULL, data_used_wifi INTEGER NOT NULL, data_used_mobile INTEGER NOT NULL, time_from INTEGER NOT NULL, time_to INTEGER NOT NULL, app_name TEXT, app_package TEXT ); ");
            db.execSQL("CREATE TABLE period_data_usage (id INTEGER PRIMARY KEY AUTOINCREMENT, data_used_total INTEGER NOT NULL, data_used_wifi INTEGER NOT NULL, data_used_mobile INTEGER NOT NULL, time_from INTEGER NOT NULL, time_to INTEGER NOT NULL ); ");
            db.execSQL("CREATE TABLE location_data_usage (id INTEGER PRIMARY KEY AUTOINCREMENT, data_used_total INTEGER NOT NULL, data_used_wifi INTEGER NOT NULL, data_used_mobile INTEGER NOT NULL, latitude REAL, longitude REAL, altitude REAL, time_from INTEGER NOT NULL, time_to INTEGER NOT NULL, city TEXT ); ");

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            db.beginTransaction();
            try {
                db.delete("temp_data_usage", null, null);
                db.delete("apps_data_usage", null, null);
                db.delete("location_data_usage", null, null);
                db.execSQL("DROP TABLE IF EXISTS daily_data_usage;");
                db.execSQL("CREATE TABLE period_data_usage (id INTEGER PRIMARY KEY AUTOINCREMENT, data_used_total INTEGER NOT NULL, data_used_wifi INTEGER NOT NULL, data_used_mobile INTEGER NOT NULL, time_from INTEGER NOT NULL, time_to INTEGER NOT NULL ); ");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
