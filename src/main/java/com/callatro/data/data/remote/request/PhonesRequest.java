/*
 * Immutable request body describing a device and its phone plan, serialized by Gson with the
 * snake_case keys given in each @SerializedName. The constructor only copies its ten arguments
 * into final public fields.
 */
package com.callatro.data.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class PhonesRequest extends BaseRequest {
    /**
     * deviceId is sent under the key "esn", not under a name derived from the field.
     */
    @SerializedName("esn")
    public final String deviceId;
    @SerializedName("device_model")
    public final String deviceModel;
    @SerializedName("carrier")
    public final String carrier;
    @SerializedName("plan_type")
    public final String planType;
    @SerializedName("plan_renewal_period")
    public final String planRenewalPeriod;
    @SerializedName("plan_renewal_date")
    public final String planRenewalDate;
    @SerializedName("country")
    public final String country;
    /**
     * timezone and dataUsageMb are ints, so they are always written as JSON numbers. The renewal
     * period and renewal date are strings whose format the caller chooses.
     */
    @SerializedName("timezone")
    public final int timezone;
    @SerializedName("data_usage_mb")
    public final int dataUsageMb;
    @SerializedName("phone_number")
    public final String phoneNumber;

    /**
     * Argument order follows field order. timezone and dataUsageMb are adjacent ints, so swapping
     * them at a call site still compiles.
     */
    public PhonesRequest(String deviceId,
                         String deviceModel,
                         String carrier,
                         String planType,
                         String planRenewalPeriod,
                         String planRenewalDate,
                         String country,
                         int timezone,
                         int dataUsageMb,
                         String phoneNumber) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.carrier = carrier;
        this.planType = planType;
        this.planRenewalPeriod = planRenewalPeriod;
        this.planRenewalDate = planRenewalDate;
        this.country = country;
        this.timezone = timezone;
        this.dataUsageMb = dataUsageMb;
        this.phoneNumber = phoneNumber;
    }
}
