/*
 * Request body for alert settings, serialized by Gson: a flag for recommended alerts plus a list
 * of integer custom alert values, under snake_case JSON keys.
 */
package com.callatro.data.data.remote.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertsRequest extends BaseRequest {

    @SerializedName("recommended_alerts")
    public final boolean recommendedAlerts;
    @SerializedName("custom_alerts")
    public final List<Integer> customAlertsList;

    public AlertsRequest(boolean recommendedAlerts, List<Integer> customAlertsList) {
        this.recommendedAlerts = recommendedAlerts;
        this.customAlertsList = customAlertsList;
    }
}
