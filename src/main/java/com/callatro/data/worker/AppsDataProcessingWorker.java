/*
 * Saves per-app data usage whenever the active data type changes. start() puts the new type into
 * the input of a one-off job. doWork() injects the data source, then compares that input with the
 * stored last type. On a change it stores the new type first, then saves usage that
 * NetworkStatsUtil computes for the previous type up to the current time.
 */
package com.callatro.data.worker;

import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.util.NetworkStatsUtil;

import javax.inject.Inject;

public class AppsDataProcessingWorker extends Worker {

    /**
     * Input key written by start() and read by doWork(); a missing value reads as 0.
     */
    public static final String KEY_DATA_TYPE = "data type";

    @Inject
    public DataSource source;

    public AppsDataProcessingWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        FranklinApplication.get(getApplicationContext()).getComponent().inject(this);

        int currentDataType = getInputData().getInt(KEY_DATA_TYPE, 0);
        int lastDataType = source.getLastDataProvider();

        // Equal types mean no switch, so nothing is saved. Example: stored 1, input 0 stores 0,
        // then saves usage computed for type 1.
        if (lastDataType != currentDataType) {
            source.setLastDataProvider(currentDataType);
            source.saveAppsDataUsage(NetworkStatsUtil.getAppsDataUsage(
                    lastDataType,
                    System.currentTimeMillis(),
                    getApplicationContext(),
                    source));
        }

        return Result.success();
    }

    public static void start(int dataType) {
        Data inputData = new Data.Builder()
                .putInt(KEY_DATA_TYPE, dataType)
                .build();
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(AppsDataProcessingWorker.class)
                .setInputData(inputData)
                .addTag("AppsDataProcessingWorker")
                .build();
        WorkManager.getInstance().enqueue(myWorkRequest);
    }
}
