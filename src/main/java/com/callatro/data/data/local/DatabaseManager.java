/*
 * Stores and reads data-usage records in four SQLite tables described by FranklinDB: period
 * totals, per-app usage, per-location usage and a temporary queue. Most writes look a row up by
 * its exact time_from and time_to (plus the package for apps), update it if found and insert
 * otherwise, so each such key keeps one row. Reads select rows by time range, turn them into model
 * objects through the table classes' parseCursor, and some then merge or aggregate them in Java or
 * in SQL. Every method uses the one SQLiteDatabase opened in the constructor, and three of them
 * are synchronized.
 */
package com.callatro.data.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.DataUsageForApi;
import com.callatro.data.util.CalendarUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Helper for CRUD operations with the local database.
 */
@Singleton
public class DatabaseManager {
    /**
     * Opened once and shared by every method; fetching it in the constructor is also when
     * DatabaseOpenHelper creates or upgrades the tables if that is needed.
     */
    private SQLiteDatabase database;

    public DatabaseManager(DatabaseOpenHelper helperCompat) {
        database = helperCompat.getReadableDatabase();
    }

    /**
     * Upserts a location row keyed on its exact time_from and time_to; an existing row's values
     * are overwritten, not added to. Null or empty input is ignored.
     */
    public void saveLocationDataUsage(CityDataUsage dataUsage) {
        if (dataUsage == null || dataUsage.isEmpty()) {
            return;
        }
        ContentValues values = FranklinDB.LocationUsageTable.toContentValues(dataUsage);
        // update returns the number of rows changed, so 0 means no row with these bounds exists
        // yet and the insert runs.
        if (database.update(FranklinDB.LocationUsageTable.TABLE_NAME, values, "time_from = ? AND time_to = ?", new String[]{String.valueOf(dataUsage.getTimeFrom()), String.valueOf(dataUsage.getTimeTo())}) == 0) {
            database.insert(FranklinDB.LocationUsageTable.TABLE_NAME, null, values);
        }
    }

    /**
     * Files each app record under one row per app per calendar day. Both day bounds come from the
     * record's timeTo, so a record is filed under the day it ends on. The caller's objects are
     * changed in place to those bounds and, when a row exists, merged with it through add.
     */
    public void saveAppsDataUsage(List<AppDataUsage> dataUsages) {
        for (AppDataUsage dataUsage : dataUsages) {
            if (dataUsage.isEmpty()) {
                continue;
            }
            long timeFrom = CalendarUtil.getTimeOnStartOfDay(dataUsage.getTimeTo());
            long timeTo = CalendarUtil.getTimeOnEndOfDay(dataUsage.getTimeTo());
            AppDataUsage currentDataUsage = getAppsDataUsage(timeFrom, timeTo, dataUsage.getPackageName());
            dataUsage.setTimeFrom(timeFrom);
            dataUsage.setTimeTo(timeTo);
            if (currentDataUsage != null) {
                // Unlike updateAppsDataUsage, the stored row is first combined into the incoming
                // record through add before the result is written back.
                dataUsage.add(currentDataUsage);
                database.update(FranklinDB.UsageByAppsTable.TABLE_NAME, FranklinDB.UsageByAppsTable.toContentValues(dataUsage), "time_from = ? AND time_to = ? AND app_package = ?", new String[]{String.valueOf(dataUsage.getTimeFrom()), String.valueOf(dataUsage.getTimeTo()), dataUsage.getPackageName()});
            } else {
                database.insert(FranklinDB.UsageByAppsTable.TABLE_NAME, null, FranklinDB.UsageByAppsTable.toContentValues(dataUsage));
            }
        }
    }

    /**
     * Writes per-app rows like saveAppsDataUsage but overwrites a stored row instead of combining
     * with it. The start comes from timeFrom's day and the end from timeTo's day, so a record
     * spanning two days gets bounds from the start of the first to the end of the second, and a
     * row matches only on those exact bounds.
     */
    public synchronized void updateAppsDataUsage(List<AppDataUsage> dataUsages) {
        for (AppDataUsage dataUsage : dataUsages) {
            if (dataUsage.isEmpty()) {
                continue;
            }
            long timeFrom = CalendarUtil.getTimeOnStartOfDay(dataUsage.getTimeFrom());
            long timeTo = CalendarUtil.getTimeOnEndOfDay(dataUsage.getTimeTo());
            AppDataUsage currentDataUsage = getAppsDataUsage(timeFrom, timeTo, dataUsage.getPackageName());
            dataUsage.setTimeFrom(timeFrom);
            dataUsage.setTimeTo(timeTo);
            if (currentDataUsage != null) {
                database.update(FranklinDB.UsageByAppsTable.TABLE_NAME, FranklinDB.UsageByAppsTable.toContentValues(dataUsage), "time_from = ? AND time_to = ? AND app_package = ?", new String[]{String.valueOf(dataUsage.getTimeFrom()), String.valueOf(dataUsage.getTimeTo()), dataUsage.getPackageName()});
            } else {
                database.insert(FranklinDB.UsageByAppsTable.TABLE_NAME, null, FranklinDB.UsageByAppsTable.toContentValues(dataUsage));
            }
        }
    }

    /**
     * Saves each record through savePeriodDataUsage, so null or empty entries are skipped one by
     * one.
     */
    public void updatePeriodDataUsages(List<DataUsage> dataUsages) {
        for (DataUsage dataUsage : dataUsages) {
            savePeriodDataUsage(dataUsage);
        }
    }

    /**
     * Stores a period total keyed on the record's exact bounds, replacing the stored values if
     * such a row exists and inserting otherwise. Null or empty input is ignored.
     */
    public void savePeriodDataUsage(DataUsage dataUsage) {
        if (dataUsage == null || dataUsage.isEmpty()) {
            return;
        }
        CalendarUtil.getTimeForCurrentPeriod(21600000L);
        DataUsage currentDataUsage = getPeriodDataUsage(dataUsage.getTimeFrom(), dataUsage.getTimeTo());
        if (currentDataUsage != null) {
            database.update(FranklinDB.PeriodUsageTable.TABLE_NAME, FranklinDB.PeriodUsageTable.toContentValues(dataUsage), "time_from = ? AND time_to = ?", new String[]{String.valueOf(dataUsage.getTimeFrom()), String.valueOf(dataUsage.getTimeTo())});
        } else {
            database.insert(FranklinDB.PeriodUsageTable.TABLE_NAME, null, FranklinDB.PeriodUsageTable.toContentValues(dataUsage));
        }
    }

    /**
     * Queues a record in the temporary table with a plain insert and no lookup; getTempDataUsage
     * reads the queue and deleteTempDataUsageTable removes entries from it.
     */
    public void saveTempDataUsage(DataUsage dataUsage) {
        if (dataUsage == null || dataUsage.isEmpty()) {
            return;
        }
        database.insert(FranklinDB.TempUsageTable.TABLE_NAME, null, FranklinDB.TempUsageTable.toContentValues(dataUsage));
    }

    /**
     * Returns period rows whose time_from lies in [timeFrom, timeTo], bounds included, then folds
     * each row into the one before it when their mid times fall on the same calendar day, so each
     * run of neighbouring same-day rows becomes one entry.
     */
    public synchronized List<DataUsage> getDataUsageForPeriod(long timeFrom, long timeTo) {
        Cursor cursor = database.query(FranklinDB.PeriodUsageTable.TABLE_NAME, FranklinDB.PeriodUsageTable.PROJECTION, "time_from BETWEEN ? AND ?", new String[]{String.valueOf(timeFrom), String.valueOf(timeTo)}, null, null, null);
        List<DataUsage> dataUsages = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataUsage dataUsage = FranklinDB.PeriodUsageTable.parseCursor(cursor);
                dataUsages.add(dataUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (dataUsages.size() > 1) {
            // Walks backwards so removing index i does not shift rows still to be visited, and a
            // merged row can be folded again into its predecessor. E.g. rows 00-06, 06-12, 12-18
            // of one day: i=2 gives 06-18, then i=1 gives 00-18, leaving one row.
            for (int i = dataUsages.size() - 1; i > 0; --i) {
                DataUsage currentUsage = dataUsages.get(i);
                DataUsage prevUsage = dataUsages.get(i - 1);
                if (CalendarUtil.isTheSameDay(currentUsage.getTimeMid(), prevUsage.getTimeMid())) {
                    dataUsages.remove(i);
                    // prev.to + (cur.to - prev.to) equals cur.to, so the merged row ends where the
                    // later row ended, while the amounts below are added.
                    prevUsage.setTimeTo(prevUsage.getTimeTo() + (currentUsage.getTimeTo() - prevUsage.getTimeTo()));
                    prevUsage.setDataWifi(prevUsage.getDataWifi() + currentUsage.getDataWifi());
                    prevUsage.setDataMobile(prevUsage.getDataMobile() + currentUsage.getDataMobile());
                    prevUsage.setDataTotal(prevUsage.getDataTotal() + currentUsage.getDataTotal());
                    dataUsages.set(i - 1, prevUsage);
                }
            }
        }
        return dataUsages;
    }

    /**
     * Returns period rows lying wholly inside [timeFrom, timeTo], one per distinct time_from: a
     * later row with the same start replaces the earlier value but keeps its position, as
     * LinkedHashMap keeps first insertion order.
     */
    public synchronized List<DataUsage> getDailyUsageForPeriod(long timeFrom, long timeTo) {
        Cursor cursor = database.query(FranklinDB.PeriodUsageTable.TABLE_NAME, FranklinDB.PeriodUsageTable.PROJECTION, "time_from >= ? AND time_to <= ?", new String[]{String.valueOf(timeFrom), String.valueOf(timeTo)}, null, null, null);
        Map<Long, DataUsage> dataUsages = new LinkedHashMap<Long, DataUsage>();
        if (cursor.moveToFirst()) {
            do {
                DataUsage dataUsage = FranklinDB.PeriodUsageTable.parseCursor(cursor);
                dataUsages.put(dataUsage.getTimeFrom(), dataUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return new ArrayList<>(dataUsages.values());
    }

    @Nullable
    private DataUsage getFirstDataUsageInTable() {
        Cursor cursor = database.query(FranklinDB.PeriodUsageTable.TABLE_NAME, FranklinDB.PeriodUsageTable.PROJECTION, null, null, null, null, null, "1");
        if (cursor.moveToFirst()) {
            return FranklinDB.PeriodUsageTable.parseCursor(cursor);
        }
        return null;
    }

    /**
     * Reads the whole temporary table, with no filter, into API models.
     */
    public List<DataUsageForApi> getTempDataUsage() {
        Cursor cursor = database.query(FranklinDB.TempUsageTable.TABLE_NAME, FranklinDB.TempUsageTable.PROJECTION, null, null, null, null, null);
        List<DataUsageForApi> dataUsages = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataUsageForApi dataUsage = FranklinDB.TempUsageTable.parseCursor(cursor);
                dataUsages.add(dataUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataUsages;
    }

    /**
     * For each given record, deletes every temporary row with the same time_from and time_to; rows
     * with other bounds stay queued.
     */
    public void deleteTempDataUsageTable(List<DataUsageForApi> uploaded) {
        for (DataUsageForApi dataUsage : uploaded) {
            database.delete(FranklinDB.TempUsageTable.TABLE_NAME, "time_from = ? AND time_to = ?", new String[]{String.valueOf(dataUsage.getTimeFrom()), String.valueOf(dataUsage.getTimeTo())});
        }
    }

    /**
     * Sums the wifi or the mobile column over period rows whose time_from lies in [timeFrom,
     * timeTo]; the bounds are long values joined into the SQL text, and 0 is returned when the
     * cursor has no row.
     */
    public long getUsedDataForPeriod(long timeFrom, long timeTo, boolean isWifi) {
        String condition = "time_from BETWEEN " + timeFrom + " AND " + timeTo;
        String column;
        if (isWifi) {
            column = FranklinDB.COLUMN_DATA_WIFI;
        } else {
            column = FranklinDB.COLUMN_DATA_MOBILE;
        }
        Cursor cursor = database.rawQuery("SELECT SUM (" + column + ") FROM " + FranklinDB.PeriodUsageTable.TABLE_NAME + " WHERE " + condition, null);
        long dataUsed = 0;
        if (cursor.moveToFirst()) {
            dataUsed = cursor.getLong(0);
        }
        cursor.close();
        return dataUsed;
    }

    /**
     * Builds per-app totals in two passes: first the distinct packages having a row that starts in
     * the range, then one SQL query per package summing wifi and mobile. Only apps above 100 *
     * 1024 = 102400 in wifi or in mobile are returned, with total set to wifi + mobile.
     */
    public List<AppDataUsage> getAppsDataUsageForPeriod(long timeFrom, long timeTo) {
        //get all apps in period
        String[] params = new String[]{FranklinDB.COLUMN_APP_PACKAGE, FranklinDB.COLUMN_APP_NAME};
        Cursor cursor = database.query(true, FranklinDB.UsageByAppsTable.TABLE_NAME, params, "time_from BETWEEN ? AND ?", new String[]{String.valueOf(timeFrom), String.valueOf(timeTo)}, FranklinDB.COLUMN_APP_PACKAGE, null, null, null);
        List<AppDataUsage> shortDataUsages = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Grouping by package yields one row per package, so the app name is taken from
                // one of that package's rows.
                String appName = cursor.getString(cursor.getColumnIndex(params[1]));
                String appPackage = cursor.getString(cursor.getColumnIndex(params[0]));
                shortDataUsages.add(new AppDataUsage(appName, appPackage));
            } while (cursor.moveToNext());
        }
        cursor.close();

        //fill used data for apps in period
        List<AppDataUsage> dataUsages = new ArrayList<>();
        long dataThreshold = 100 * 1024;
        //a row inside a longer row of the app in the period (the rows of periods viewed before nest) is counted in that one
        String notInLongerRow = " AND NOT EXISTS (SELECT * FROM " + FranklinDB.UsageByAppsTable.TABLE_NAME + " AS longer WHERE longer.app_package = counted.app_package AND longer.time_from BETWEEN " + timeFrom + " AND counted.time_from AND longer.time_to BETWEEN counted.time_to AND " + timeTo + " AND longer.time_to - longer.time_from > counted.time_to - counted.time_from)";
        for (AppDataUsage shortDataUsage : shortDataUsages) {
            String packageName = String.valueOf(shortDataUsage.getPackageName());
            // Each sum counts the package's rows lying fully inside the range that are not nested
            // in a longer row. E.g. range 0-10 with rows A 0-10 and B 2-5: A starts within 0..2,
            // ends within 5..10 and is longer (10 > 3), so only A is summed; two rows of equal
            // length are both counted. The outer FROM repeats the same two sums on every table
            // row, and only the first is read.
            Cursor dataUsageCursor = database.rawQuery("SELECT *, (SELECT SUM (" + FranklinDB.COLUMN_DATA_WIFI + ") FROM " + FranklinDB.UsageByAppsTable.TABLE_NAME + " AS counted WHERE app_package = ? AND time_from BETWEEN " + timeFrom + " AND " + timeTo + " AND time_to BETWEEN " + timeFrom + " AND " + timeTo + notInLongerRow + " ) AS wifi, " + "(SELECT SUM (" + FranklinDB.COLUMN_DATA_MOBILE + ")  FROM " + FranklinDB.UsageByAppsTable.TABLE_NAME + " AS counted WHERE app_package = ? AND time_from BETWEEN " + timeFrom + " AND " + timeTo + " AND time_to BETWEEN " + timeFrom + " AND " + timeTo + notInLongerRow + " ) AS mobile FROM " + FranklinDB.UsageByAppsTable.TABLE_NAME, new String[]{packageName, packageName});
            if (dataUsageCursor.moveToFirst()) {
                long dataWifi = dataUsageCursor.getLong(dataUsageCursor.getColumnIndex("wifi"));
                long dataMobile = dataUsageCursor.getLong(dataUsageCursor.getColumnIndex("mobile"));
                // The test is strict, so an app at exactly 102400 on both connections is left out.
                if (dataWifi > dataThreshold || dataMobile > dataThreshold) {
                    shortDataUsage.setDataWifi(dataWifi);
                    shortDataUsage.setDataMobile(dataMobile);
                    shortDataUsage.setDataTotal(dataWifi + dataMobile);
                    dataUsages.add(shortDataUsage);
                }
            }
            dataUsageCursor.close();
        }
        return dataUsages;
    }

    /**
     * Returns location rows whose time_from lies in [timeFrom, timeTo], bounds included, without
     * grouping or filtering.
     */
    public List<CityDataUsage> getLocationDataUsageForPeriod(long timeFrom, long timeTo) {
        Cursor cursor = database.query(FranklinDB.LocationUsageTable.TABLE_NAME, FranklinDB.LocationUsageTable.PROJECTION, "time_from BETWEEN ? AND ?", new String[]{String.valueOf(timeFrom), String.valueOf(timeTo)}, null, null, null);
        List<CityDataUsage> dataUsages = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                CityDataUsage dataUsage = FranklinDB.LocationUsageTable.parseCursor(cursor);
                dataUsages.add(dataUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataUsages;
    }

    /**
     * Like getAppsDataUsageForPeriod but per city: sums every location row whose time_from is in
     * the range, with no bound on time_to and no nesting check, and keeps only cities above 102400
     * in wifi or in mobile.
     */
    public List<CityDataUsage> getCityDataUsageForPeriod(long timeFrom, long timeTo) {
        //get all cities in period
        String[] params = new String[]{FranklinDB.COLUMN_CITY};
        // Grouping by city gives one row per city; a null or empty city forms its own group and is
        // skipped below.
        Cursor cursor = database.query(true, FranklinDB.LocationUsageTable.TABLE_NAME, params, "time_from BETWEEN ? AND ?", new String[]{String.valueOf(timeFrom), String.valueOf(timeTo)}, FranklinDB.COLUMN_CITY, null, null, null);
        List<CityDataUsage> shortDataUsages = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String city = cursor.getString(cursor.getColumnIndex(params[0]));
                shortDataUsages.add(new CityDataUsage(city));
            } while (cursor.moveToNext());
        }
        cursor.close();

        //fill used data for cities in period
        List<CityDataUsage> dataUsages = new ArrayList<>();
        long dataThreshold = 100 * 1024;
        for (CityDataUsage shortDataUsage : shortDataUsages) {
            if (shortDataUsage.getCity() == null || shortDataUsage.getCity().isEmpty()) {
                continue;
            }
            // The city is passed as a bound argument twice, once per subquery; every result row
            // carries the same sums, so only the first is read.
            Cursor dataUsageCursor = database.rawQuery("SELECT *, (SELECT SUM (" + FranklinDB.COLUMN_DATA_WIFI + ") FROM " + FranklinDB.LocationUsageTable.TABLE_NAME + " WHERE city = ? AND time_from BETWEEN " + timeFrom + " AND " + timeTo + " ) AS wifi, " + "(SELECT SUM (" + FranklinDB.COLUMN_DATA_MOBILE + ")  FROM " + FranklinDB.LocationUsageTable.TABLE_NAME + " WHERE city = ? AND time_from BETWEEN " + timeFrom + " AND " + timeTo + " ) AS mobile FROM " + FranklinDB.LocationUsageTable.TABLE_NAME, new String[]{shortDataUsage.getCity(), shortDataUsage.getCity()});
            if (dataUsageCursor.moveToFirst()) {
                long dataWifi = dataUsageCursor.getLong(dataUsageCursor.getColumnIndex("wifi"));
                long dataMobile = dataUsageCursor.getLong(dataUsageCursor.getColumnIndex("mobile"));
                if (dataWifi > dataThreshold || dataMobile > dataThreshold) {
                    shortDataUsage.setDataWifi(dataWifi);
                    shortDataUsage.setDataMobile(dataMobile);
                    shortDataUsage.setDataTotal(dataWifi + dataMobile);
                    dataUsages.add(shortDataUsage);
                }
            }
            dataUsageCursor.close();
        }
        return dataUsages;
    }

    /**
     * Returns every location row whose city column is NULL or equals the empty string, the same
     * rows getCityDataUsageForPeriod skips.
     */
    public List<CityDataUsage> getEmptyCityDataUsages() {
        //get all records with empty city field
        String[] params = new String[]{""};
        Cursor cursor = database.query(FranklinDB.LocationUsageTable.TABLE_NAME, FranklinDB.LocationUsageTable.PROJECTION, "city IS NULL OR city = ?", params, null, null, null);
        List<CityDataUsage> dataUsages = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                CityDataUsage dataUsage = FranklinDB.LocationUsageTable.parseCursor(cursor);
                dataUsages.add(dataUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataUsages;
    }

    private CityDataUsage getLocationDataUsage(long timeFrom, long timeTo) {
        Cursor cursor = database.query(FranklinDB.PeriodUsageTable.TABLE_NAME, FranklinDB.PeriodUsageTable.PROJECTION, "time_from = ? AND time_to = ?", new String[]{String.valueOf(timeFrom), String.valueOf(timeTo)}, null, null, null);
        if (cursor.moveToFirst()) {
            return FranklinDB.LocationUsageTable.parseCursor(cursor);
        } else {
            return null;
        }
    }

    /**
     * Finds the period row with exactly these bounds, or null; the finally closes the cursor on
     * both paths. savePeriodDataUsage uses it to choose update or insert.
     */
    private DataUsage getPeriodDataUsage(long timeFrom, long timeTo) {
        Cursor cursor = database.query(FranklinDB.PeriodUsageTable.TABLE_NAME, FranklinDB.PeriodUsageTable.PROJECTION, "time_from = ? AND time_to = ?", new String[]{String.valueOf(timeFrom), String.valueOf(timeTo)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return FranklinDB.PeriodUsageTable.parseCursor(cursor);
            } else {
                return null;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Finds the app row with exactly these bounds and package, or null; both app writers use it to
     * choose between update and insert.
     */
    private AppDataUsage getAppsDataUsage(long timeFrom, long timeTo, String appPackage) {
        Cursor cursor = database.query(FranklinDB.UsageByAppsTable.TABLE_NAME, FranklinDB.UsageByAppsTable.PROJECTION, "time_from = ? AND time_to = ? AND app_package = ?", new String[]{String.valueOf(timeFrom), String.valueOf(timeTo), appPackage}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return FranklinDB.UsageByAppsTable.parseCursor(cursor);
            } else {
                return null;
            }
        } finally {
            cursor.close();
        }
    }


}
