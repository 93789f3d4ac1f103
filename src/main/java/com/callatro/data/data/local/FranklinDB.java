/*
 * Defines the SQLite schema for four usage tables and how model objects map to and from their
 * rows. Column-name constants are shared at the top level. Each nested table class pairs a CREATE
 * statement and a read projection with two mappers: toContentValues turns a model into insertable
 * ContentValues, and parseCursor rebuilds a model from the cursor's current row. Writes and reads
 * meet only through column names, so a new column must be added to CREATE, PROJECTION,
 * toContentValues and parseCursor together.
 */
package com.callatro.data.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.DataUsageForApi;

/**
 * class for database structure metadata
 */
public final class FranklinDB {

    /**
     * These names are reused by several tables, so renaming one changes the schema and the mappers
     * of every table that uses it at once.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_DATA_WIFI = "data_used_wifi";
    public static final String COLUMN_DATA_MOBILE = "data_used_mobile";
    public static final String COLUMN_DATA_TOTAL = "data_used_total";
    public static final String COLUMN_TIME_FROM = "time_from";
    public static final String COLUMN_TIME_TO = "time_to";
    public static final String COLUMN_APP_NAME = "app_name";
    public static final String COLUMN_APP_PACKAGE = "app_package";
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    public static final String COLUMN_ALTITUDE = "altitude";
    public static final String COLUMN_APPS_USAGE = "apps_usage";
    public static final String COLUMN_CITY = "city";

    /**
     * Table for storing DataUsage model object
     */
    public static abstract class PeriodUsageTable {

        public static final String TABLE_NAME = "period_data_usage";

        /**
         * Lists every stored column except id. parseCursor looks columns up by name, so the order
         * here does not matter. Each name must still be queried, or getColumnIndex yields -1 for
         * it.
         */
        public static final String[] PROJECTION = {
                COLUMN_DATA_TOTAL,
                COLUMN_DATA_WIFI,
                COLUMN_DATA_MOBILE,
                COLUMN_TIME_FROM,
                COLUMN_TIME_TO
        };

        /**
         * Every value column is NOT NULL, so SQLite rejects an insert whose ContentValues omits
         * one of them. The id column is filled by AUTOINCREMENT and is never written by
         * toContentValues.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME
                + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATA_TOTAL + " INTEGER NOT NULL, "
                + COLUMN_DATA_WIFI + " INTEGER NOT NULL, "
                + COLUMN_DATA_MOBILE + " INTEGER NOT NULL, "
                + COLUMN_TIME_FROM + " INTEGER NOT NULL, "
                + COLUMN_TIME_TO + " INTEGER NOT NULL "
                + "); ";

        /**
         * Builds one row from the five value columns of CREATE. The id key is left out so SQLite
         * assigns a fresh, increasing id on insert.
         */
        public static ContentValues toContentValues(DataUsage object) {
            ContentValues values = new ContentValues();

            values.put(COLUMN_DATA_TOTAL, object.getDataTotal());
            values.put(COLUMN_DATA_WIFI, object.getDataWifi());
            values.put(COLUMN_DATA_MOBILE, object.getDataMobile());
            values.put(COLUMN_TIME_FROM, object.getTimeFrom());
            values.put(COLUMN_TIME_TO, object.getTimeTo());

            return values;
        }

        /**
         * Reads only the row the cursor currently points at and neither moves nor closes the
         * cursor. Every column is read with getLong, matching the INTEGER types in CREATE.
         */
        public static DataUsage parseCursor(Cursor c) {
            DataUsage dataUsage = new DataUsage();

            dataUsage.setDataTotal(c.getLong(c.getColumnIndex(COLUMN_DATA_TOTAL)));
            dataUsage.setDataWifi(c.getLong(c.getColumnIndex(COLUMN_DATA_WIFI)));
            dataUsage.setDataMobile(c.getLong(c.getColumnIndex(COLUMN_DATA_MOBILE)));
            dataUsage.setTimeFrom(c.getLong(c.getColumnIndex(COLUMN_TIME_FROM)));
            dataUsage.setTimeTo(c.getLong(c.getColumnIndex(COLUMN_TIME_TO)));

            return dataUsage;
        }
    }

    /**
     * Table for storing AppDataUsage model objects
     */
    public static abstract class UsageByAppsTable {
        public static final String TABLE_NAME = "apps_data_usage";

        /**
         * Same usage and time columns as the period table, plus the app name and package.
         */
        public static final String[] PROJECTION = {
                COLUMN_DATA_TOTAL,
                COLUMN_DATA_WIFI,
                COLUMN_DATA_MOBILE,
                COLUMN_TIME_FROM,
                COLUMN_TIME_TO,
                COLUMN_APP_NAME,
                COLUMN_APP_PACKAGE
        };

        /**
         * Name and package are TEXT without NOT NULL, so a row may store null for either. The
         * usage and time columns stay mandatory.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME
                        + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_DATA_TOTAL + " INTEGER NOT NULL, "
                        + COLUMN_DATA_WIFI + " INTEGER NOT NULL, "
                        + COLUMN_DATA_MOBILE + " INTEGER NOT NULL, "
                        + COLUMN_TIME_FROM + " INTEGER NOT NULL, "
                        + COLUMN_TIME_TO + " INTEGER NOT NULL, "
                        + COLUMN_APP_NAME + " TEXT, "
                        + COLUMN_APP_PACKAGE + " TEXT "
                        + "); ";


        /**
         * Name and package go through the AppDataUsage constructor, so they are read first. The
         * numeric setters then run in an order that does not matter, because each one reads only
         * its own column.
         */
        public static AppDataUsage parseCursor(Cursor c) {
            AppDataUsage dataUsage = new AppDataUsage(
                    c.getString(c.getColumnIndex(COLUMN_APP_NAME)),
                    c.getString(c.getColumnIndex(COLUMN_APP_PACKAGE)));

            dataUsage.setDataWifi(c.getLong(c.getColumnIndex(COLUMN_DATA_WIFI)));
            dataUsage.setDataMobile(c.getLong(c.getColumnIndex(COLUMN_DATA_MOBILE)));
            dataUsage.setDataTotal(c.getLong(c.getColumnIndex(COLUMN_DATA_TOTAL)));
            dataUsage.setTimeTo(c.getLong(c.getColumnIndex(COLUMN_TIME_TO)));
            dataUsage.setTimeFrom(c.getLong(c.getColumnIndex(COLUMN_TIME_FROM)));

            return dataUsage;
        }

        /**
         * Writes the same five numeric columns as the period table, plus getName and
         * getPackageName under the two app columns.
         */
        public static ContentValues toContentValues(AppDataUsage object) {
            ContentValues values = new ContentValues();

            values.put(COLUMN_DATA_TOTAL, object.getDataTotal());
            values.put(COLUMN_DATA_WIFI, object.getDataWifi());
            values.put(COLUMN_DATA_MOBILE, object.getDataMobile());
            values.put(COLUMN_TIME_FROM, object.getTimeFrom());
            values.put(COLUMN_TIME_TO, object.getTimeTo());

            values.put(COLUMN_APP_NAME, object.getName());
            values.put(COLUMN_APP_PACKAGE, object.getPackageName());

            return values;
        }
    }

    /**
     * Table for storing DataUsageForApi model objects.
     */
    public static abstract class TempUsageTable {

        public static final String TABLE_NAME = "temp_data_usage";

        /**
         * Has no total column, because this table stores none. The per-app breakdown is held as
         * text in apps_usage.
         */
        public static final String[] PROJECTION = {
                COLUMN_DATA_WIFI,
                COLUMN_DATA_MOBILE,
                COLUMN_TIME_FROM,
                COLUMN_TIME_TO,
                COLUMN_LATITUDE,
                COLUMN_LONGITUDE,
                COLUMN_APPS_USAGE
        };

        /**
         * Latitude and longitude are nullable REAL and apps_usage is nullable TEXT. Only the
         * Wi-Fi, mobile and time columns are mandatory.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME
                        + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_DATA_WIFI + " INTEGER NOT NULL, "
                        + COLUMN_DATA_MOBILE + " INTEGER NOT NULL, "
                        + COLUMN_LATITUDE + " REAL, "
                        + COLUMN_LONGITUDE + " REAL, "
                        + COLUMN_TIME_FROM + " INTEGER NOT NULL, "
                        + COLUMN_TIME_TO + " INTEGER NOT NULL, "
                        + COLUMN_APPS_USAGE + " TEXT "
                        + "); ";

        /**
         * Takes a DataUsage, while parseCursor returns a DataUsageForApi, so rows are written from
         * one model and read back as the other. getDataTotal is not stored. The per-app list is
         * flattened into one string by appsUsageToGson and restored by setAppsUsageFromGson on
         * read.
         */
        public static ContentValues toContentValues(DataUsage object) {
            ContentValues values = new ContentValues();

            values.put(COLUMN_DATA_WIFI, object.getDataWifi());
            values.put(COLUMN_DATA_MOBILE, object.getDataMobile());
            values.put(COLUMN_TIME_FROM, object.getTimeFrom());
            values.put(COLUMN_TIME_TO, object.getTimeTo());
            values.put(COLUMN_LATITUDE, object.getLatitude());
            values.put(COLUMN_LONGITUDE, object.getLongitude());
            values.put(COLUMN_APPS_USAGE, object.appsUsageToGson());

            return values;
        }

        /**
         * Reads the apps_usage text back through setAppsUsageFromGson, and coordinates through
         * getDouble, to match the REAL columns.
         */
        public static DataUsageForApi parseCursor(Cursor c) {
            DataUsageForApi dataUsage = new DataUsageForApi();

            dataUsage.setDataWifi(c.getLong(c.getColumnIndex(COLUMN_DATA_WIFI)));
            dataUsage.setDataMobile(c.getLong(c.getColumnIndex(COLUMN_DATA_MOBILE)));
            dataUsage.setTimeFrom(c.getLong(c.getColumnIndex(COLUMN_TIME_FROM)));
            dataUsage.setTimeTo(c.getLong(c.getColumnIndex(COLUMN_TIME_TO)));
            dataUsage.setAppsUsageFromGson(c.getString(c.getColumnIndex(COLUMN_APPS_USAGE)));
            dataUsage.setLatitude(c.getDouble(c.getColumnIndex(COLUMN_LATITUDE)));
            dataUsage.setLongitude(c.getDouble(c.getColumnIndex(COLUMN_LONGITUDE)));

            return dataUsage;
        }
    }

    /**
     * Table for storing CityDataUsage model object.
     */
    public static abstract class LocationUsageTable {
        public static final String TABLE_NAME = "location_data_usage";

        /**
         * Adds latitude, longitude, altitude and city to the usage and time columns.
         */
        public static final String[] PROJECTION = {
                COLUMN_DATA_TOTAL,
                COLUMN_DATA_WIFI,
                COLUMN_DATA_MOBILE,
                COLUMN_TIME_FROM,
                COLUMN_TIME_TO,
                COLUMN_LATITUDE,
                COLUMN_LONGITUDE,
                COLUMN_ALTITUDE,
                COLUMN_CITY
        };

        /**
         * Location and city columns are nullable; usage and time columns are NOT NULL as in the
         * other tables.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME
                        + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_DATA_TOTAL + " INTEGER NOT NULL, "
                        + COLUMN_DATA_WIFI + " INTEGER NOT NULL, "
                        + COLUMN_DATA_MOBILE + " INTEGER NOT NULL, "
                        + COLUMN_LATITUDE + " REAL, "
                        + COLUMN_LONGITUDE + " REAL, "
                        + COLUMN_ALTITUDE + " REAL, "
                        + COLUMN_TIME_FROM + " INTEGER NOT NULL, "
                        + COLUMN_TIME_TO + " INTEGER NOT NULL, "
                        + COLUMN_CITY + " TEXT "
                        + "); ";

        /**
         * Stores the location as three separate REAL columns and the city as text.
         */
        public static ContentValues toContentValues(CityDataUsage object) {
            ContentValues values = new ContentValues();

            values.put(COLUMN_DATA_TOTAL, object.getDataTotal());
            values.put(COLUMN_DATA_WIFI, object.getDataWifi());
            values.put(COLUMN_DATA_MOBILE, object.getDataMobile());
            values.put(COLUMN_TIME_FROM, object.getTimeFrom());
            values.put(COLUMN_TIME_TO, object.getTimeTo());
            values.put(COLUMN_LATITUDE, object.getLatitude());
            values.put(COLUMN_LONGITUDE, object.getLongitude());
            values.put(COLUMN_ALTITUDE, object.getAltitude());
            values.put(COLUMN_CITY, object.getCity());

            return values;
        }

        /**
         * Latitude, longitude and altitude are read into locals first because setLocation takes
         * all three at once.
         */
        public static CityDataUsage parseCursor(Cursor c) {
            CityDataUsage dataUsage = new CityDataUsage();

            dataUsage.setDataTotal(c.getLong(c.getColumnIndex(COLUMN_DATA_TOTAL)));
            dataUsage.setDataWifi(c.getLong(c.getColumnIndex(COLUMN_DATA_WIFI)));
            dataUsage.setDataMobile(c.getLong(c.getColumnIndex(COLUMN_DATA_MOBILE)));
            dataUsage.setTimeFrom(c.getLong(c.getColumnIndex(COLUMN_TIME_FROM)));
            dataUsage.setTimeTo(c.getLong(c.getColumnIndex(COLUMN_TIME_TO)));
            dataUsage.setCity(c.getString(c.getColumnIndex(COLUMN_CITY)));

            double latitude = c.getDouble(c.getColumnIndex(COLUMN_LATITUDE));
            double longitude = c.getDouble(c.getColumnIndex(COLUMN_LONGITUDE));
            double altitude = c.getDouble(c.getColumnIndex(COLUMN_ALTITUDE));

            dataUsage.setLocation(latitude, longitude, altitude);

            return dataUsage;
        }
    }
}
