// Stand-in for Google Play services' com.google.android.gms.gcm.TaskParams (play-services-gcm, not served;
// the Google Play services host is not on these machines): what a task run is told, its tag.
package com.google.android.gms.gcm;

public class TaskParams {
    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
