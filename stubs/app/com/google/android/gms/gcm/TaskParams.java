// Stand-in for Google Play services' com.google.android.gms.gcm.TaskParams (play-services-gcm, not served;
// the Google Play services host is not on these machines): what a task run is told, its tag.
package com.google.android.gms.gcm;

public class TaskParams {
    public TaskParams(String tag) {
    }
}
