/*
 * Works out one day's mobile remainder from use and allocation. The remainder is clamped to zero,
 * or replaced by the unlimited marker, and amounts are returned scaled down by the caller's
 * proportion.
 */
package com.callatro.data.model;

public class UsageByDay {

    private long usedWifi;
    private long usedMobile;
    private long remain;

    public UsageByDay(long usedWifi, long usedMobile, long allocation) {

        this.usedWifi = usedWifi;
        this.usedMobile = usedMobile;
        // For example, an allocation of 500 and a use of 700 give -200, which is clamped to 0. The
        // unlimited check below overrides the clamp.
        remain = allocation - usedMobile;
        if (remain <= 0) {
            remain = 0;
        }

        // an allocation of -1 marks an unlimited plan
        if (allocation == PlanDetails.PLAN_UNLIMITED) {
            remain = PlanDetails.PLAN_UNLIMITED;
        }
    }

    public long getUsedWifi(int proportion) {
        return usedWifi / proportion;
    }

    public long getUsedMobile(int proportion) {
        return usedMobile / proportion;
    }

    public long getRemain(int proportion) {
        return remain / proportion;
    }

    /**
     * This equals the allocation only when use is within it and the plan is not unlimited.
     */
    public long getUsageForDay(int proportion) {
        return (remain + usedMobile) / proportion;
    }

    public boolean isUnlimited() {
        return remain == PlanDetails.PLAN_UNLIMITED;
    }
}
