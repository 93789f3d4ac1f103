/*
 * Builds a summary of one billing cycle's mobile usage from wifi use, mobile use and the plan
 * allocation. The constructor works out what remains, any overuse and a percentage. Renewal time,
 * time left, forecast and the daily flag start at zero or false and are filled in afterwards
 * through setters. Each amount getter divides by a proportion the caller passes, which scales the
 * units.
 */
package com.callatro.data.model;

public class UsageByCycle {

    private long usedWifi;
    private long usedMobileOver;
    private long usedMobile;
    private long remain;
    private long planRenewal;
    private int timeLeft;
    private int forecast;
    private int remainPercent;
    private boolean isDaily;
    private boolean isOver;

    public UsageByCycle(long usedWifi, long currentCycleUsedMobile, long allocation) {

        // This is negative while use is under the allocation; for example, 250 used of 1000 gives
        // -750.
        usedMobileOver = currentCycleUsedMobile - allocation;
        this.usedWifi = usedWifi;
        usedMobile = currentCycleUsedMobile;
        isOver = allocation != PlanDetails.PLAN_UNLIMITED && currentCycleUsedMobile > allocation;

        // an allocation of -1 marks an unlimited plan
        if (allocation == PlanDetails.PLAN_UNLIMITED) {
            remain = PlanDetails.PLAN_UNLIMITED;
        } else {
            long left = allocation - currentCycleUsedMobile;
            // The remainder is clamped so that an overrun never gives a negative value.
            remain = left <= 0 ? 0 : left;
        }

        // when over the limit the percentage shows the overuse instead of the remainder
        if (!isOver) {
            // For 250 used of 1000, a remain of 750 gives 75. The zero check avoids dividing by a
            // zero allocation.
            remainPercent = (int) (allocation == 0 ? 0 : (remain * 100 / allocation));
        } else {
            // For 1200 used of 1000, an overuse of 200 gives 20.
            remainPercent = (int) (allocation == 0 ? 0 : (usedMobileOver * 100 / allocation));
        }
    }

    /**
     * Integer division truncates, and a proportion of 0 throws ArithmeticException.
     */
    public long getUsedWifi(int proportion) {
        return usedWifi / proportion;
    }

    public long getUsedMobile(int proportion) {
        return usedMobile / proportion;
    }

    public long getRemain(int proportion) {
        return remain / proportion;
    }

    public long getPlanRenewal() {
        return planRenewal;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public int getForecast() {
        return forecast;
    }

    public int getRemainMobilePercent() {
        return remainPercent;
    }

    public boolean isDaily() {
        return isDaily;
    }

    public boolean isOver() {
        return isOver;
    }

    public long getUsedMobileOver(int proportion) {
        return usedMobileOver / proportion;
    }

    public void setPlanRenewal(long renewalInMillis) {
        planRenewal = renewalInMillis;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setForecast(int predictedPercent) {
        forecast = predictedPercent;
    }

    public boolean isUnlimited() {
        return remain == PlanDetails.PLAN_UNLIMITED;
    }

    public void setDaily(boolean daily) {
        isDaily = daily;
    }
}
