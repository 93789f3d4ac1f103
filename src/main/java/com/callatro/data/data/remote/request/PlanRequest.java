/*
 * Request body carrying only the plan fields (renewal period, type, renewal date and data usage in
 * megabytes), using the same JSON keys as PhonesRequest.
 */
package com.callatro.data.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class PlanRequest extends BaseRequest {
    @SerializedName("plan_renewal_period")
    public final String planRenewalPeriod;
    @SerializedName("plan_type")
    public final String planType;
    @SerializedName("plan_renewal_date")
    public final String planRenewalDate;
    @SerializedName("data_usage_mb")
    public final int dataUsageMb;

    /**
     * The argument order differs from PhonesRequest: here the renewal period comes before the plan
     * type.
     */
    public PlanRequest(String planRenewalPeriod, String planType, String planRenewalDate, int dataUsageMb) {
        this.planRenewalPeriod = planRenewalPeriod;
        this.planType = planType;
        this.planRenewalDate = planRenewalDate;
        this.dataUsageMb = dataUsageMb;
    }
}
