package com.callatro.data;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.callatro.data.data.DataSourceModule;
import com.callatro.data.log.CrashlyticsLoggingTree;
import com.callatro.data.log.FileLoggingTree;
import com.callatro.data.log.LogcatTree;
import com.callatro.data.receiver.OnBootReceiver;

import timber.log.Timber;

public class FranklinApplication extends Application {

    private ApplicationComponent component;

    public static FranklinApplication get(Context context) {
        return (FranklinApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new LogcatTree(Log.VERBOSE));
        Timber.plant(new FileLoggingTree(Log.DEBUG));
        Timber.plant(new CrashlyticsLoggingTree(Log.INFO));

        component = DaggerApplicationComponent.builder()
                .dataSourceModule(new DataSourceModule(this))
                .build();

        component.amplitude()
                .initialize(this, getString(R.string.amplitude_api_key))
                .enableForegroundTracking(this);

        initWorkManager();
        OnBootReceiver.start(this);
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    /**
     * WorkManager's own initializer sits in its library manifest, which is not merged into this app's,
     * so the app initialises it, once per process; a test installs its own (WorkManagerImpl.setDelegate).
     */
    private void initWorkManager() {
        if (WorkManagerImpl.getInstance() == null) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
    }
}
