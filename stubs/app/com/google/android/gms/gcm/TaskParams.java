// Stand-in for Google Play services' com.google.android.gms.gcm.TaskParams (play-services-gcm is not served).
package com.google.android.gms.gcm;

public class TaskParams {
}
