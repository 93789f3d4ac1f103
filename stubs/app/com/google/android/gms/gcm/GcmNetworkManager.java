// Stand-in for Google Play services' com.google.android.gms.gcm.GcmNetworkManager (play-services-gcm is not
// served): the task result codes the app's services return.
package com.google.android.gms.gcm;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 2;
}
