/*
 * Holds the fixed strings for plan renewal periods; the private constructor means they are reached
 * only as static constants.
 */
package com.callatro.data.data.remote.api;

public class ApiConstants {
    private ApiConstants() {
    }

    public static final String PLAN_RENEWAL_MONTHLY = "monthly";
    public static final String PLAN_RENEWAL_DAILY = "daily";
    public static final String PLAN_RENEWAL_PREPAID = "prepaid";
    public static final String PLAN_RENEWAL_REQURRING = "recurring";
    public static final String PLAN_RENEWAL_WEEKLY = "weekly";


}
