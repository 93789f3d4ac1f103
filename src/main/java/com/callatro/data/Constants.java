package com.callatro.data;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Constants {

    private Constants() {
    }

    /** The kinds of settings uploaded by SettingsUploadingWorker and compared by SettingsUtils. */
    @IntDef({SettingsType.GENERAL, SettingsType.PLAN, SettingsType.ALERTS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingsType {
        int GENERAL = 0;
        int PLAN = 1;
        int ALERTS = 2;
    }
}
