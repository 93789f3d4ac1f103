package com.callatro.data.util;

import com.callatro.data.data.remote.api.ApiConstants;
import com.callatro.data.model.PlanDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Plan details in the form the Franklin API takes them (phones and plan requests).
 */
public final class ApiUtils {

    public static final int PLAN_TYPE_RECURRING = 0;
    public static final int PLAN_TYPE_PREPAID = 1;

    private ApiUtils() {
    }

    public static String getPlanTypeString(PlanDetails planDetails) {
        return planDetails.getPlanType() == PLAN_TYPE_PREPAID
                ? ApiConstants.PLAN_RENEWAL_PREPAID : ApiConstants.PLAN_RENEWAL_REQURRING;
    }

    public static String getPlanRenewalPeriodString(PlanDetails planDetails) {
        PlanDetails.Renewal renewal = planDetails.getRenewal();
        return renewal.isDaily() ? ApiConstants.PLAN_RENEWAL_DAILY
                : renewal.isWeekly() ? ApiConstants.PLAN_RENEWAL_WEEKLY : ApiConstants.PLAN_RENEWAL_MONTHLY;
    }

    /** The next renewal day, as yyyy-MM-dd. */
    public static String getPlanRenewalDate(PlanDetails planDetails) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(planDetails.getRenewalDate()));
    }
}
