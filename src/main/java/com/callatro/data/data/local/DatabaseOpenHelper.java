/*
 * Creates and upgrades the SQLite database DatabaseManager works on, named by DATABASE_NAME at
 * schema version 2. A new database gets all four tables in one transaction, while a version-1
 * database has three tables emptied and daily_data_usage replaced by the period table.
 */
package com.callatro.data.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.callatro.data.ApplicationContext;

import javax.inject.Inject;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "liam.Franklin.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored and new versions the next
     * time the database is opened.
     */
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
        // One transaction, so a failing CREATE leaves none of the four tables behind.
        db.beginTransaction();
        try {
            db.execSQL(FranklinDB.TempUsageTable.CREATE);
            db.execSQL(FranklinDB.UsageByAppsTable.CREATE);
            db.execSQL(FranklinDB.PeriodUsageTable.CREATE);
            db.execSQL(FranklinDB.LocationUsageTable.CREATE);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 changes anything; rows of the temp, app and location
        // tables are deleted while the tables stay, and daily_data_usage is dropped before the
        // period table is created.
        if (oldVersion == 1) {
            db.beginTransaction();
            try {
                db.delete(FranklinDB.TempUsageTable.TABLE_NAME, null, null);
                db.delete(FranklinDB.UsageByAppsTable.TABLE_NAME, null, null);
                db.delete(FranklinDB.LocationUsageTable.TABLE_NAME, null, null);
                db.execSQL("DROP TABLE IF EXISTS daily_data_usage;");
                db.execSQL(FranklinDB.PeriodUsageTable.CREATE);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
