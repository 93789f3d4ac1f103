package com.callatro.data.service;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;

import javax.inject.Inject;

/**
 * For android versions under marshmallow: uploads the location usage collected since the last upload.
 */
public class LegacyDataUploadingService extends GcmTaskService {

    public static final String TAG = LegacyDataUploadingService.class.getSimpleName();

    @Inject
    public DataSource source;

    @Override
    public int onRunTask(TaskParams taskParams) {
        FranklinApplication.get(getApplication()).getComponent().inject(this);
        try {
            source.sendUsage().toBlocking().single();
        } catch (Exception e) {
            return GcmNetworkManager.RESULT_FAILURE;
        }
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
