/*
 * Data plan settings: a Renewal rule holding limit, frequency and unlimited flag, a renewal date
 * with a start date derived one cycle earlier, and reset values for mobile and wifi. Forecast and
 * daily-limit figures combine the renewal rule with the time left until renewalDate, as reported
 * by CalendarUtil.
 */
package com.callatro.data.model;

import android.content.Context;

import com.callatro.data.R;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.util.FormatUtil;

public class PlanDetails {

    private Renewal renewal;
    private long resetDate;
    private long resetMobile;
    private long resetWifi;

    /**
     * Returned instead of a limit when the plan is unlimited.
     */
    public static final int PLAN_UNLIMITED = -1;

    private int planType;
    private long planStartDate;
    
    private long renewalDate;

    public PlanDetails(){
        planType = 0;
        renewal = new Renewal();
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getPlanType(){
        return planType;
    }

    public Renewal getRenewal() {
        return renewal;
    }

    public void setRenewal(Renewal renewal) {
        this.renewal = renewal;
    }

    public long getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(long renewalDate) {
        // Uses the current renewal frequency, so the frequency must be set before the renewal
        // date, or the start date is computed for the old cycle length.
        this.planStartDate = CalendarUtil.getOneCycleBackDate(renewalDate, renewal.frequency);
        this.renewalDate = renewalDate;
    }

    /*
        forecast - percent of the data limit used by the end of the cycle at the current rate
     */
    public int getForecast(long used){

        if (renewal.unlimited) return 0;

        int days = CalendarUtil.getNumberOfDaysInMonth(renewalDate);
        int timeLeft = renewal.isDaily()
                ? getHoursLeft()
                : getDaysLeft();

        // Measures the elapsed part of the cycle: hours since the start for daily plans, days for
        // weekly plans, and month length minus days left otherwise, which also covers
        // NO_FREQUENCY.
        int roundToDays = renewal.isDaily() ? 24 - getHoursLeft() :
                renewal.isWeekly() ? 7 - timeLeft : days - timeLeft;

        // Projects the average rate over the remaining time and returns the percent of the limit,
        // truncated; zero elapsed is treated as 1 to avoid dividing by zero. With a month length
        // of 30, 10 days left and 20 used of 100, it gives 20 + 20/20 × 10 = 30, so 30.
        return (int) ((used + (double) used / (roundToDays == 0 ? 1 : roundToDays) * timeLeft) * 100.0
                / renewal.dataLimit);
    }

    public int getDaysLeft(){
        return CalendarUtil.getDaysFromNow(renewalDate);
    }

    public int getHoursLeft(){
        return CalendarUtil.getHoursFromNow(renewalDate);
    }

    public long getStartDate() {
        return planStartDate;
    }

    public long getDailyLimit(long planLeft){
        return getDailyLimit(planLeft, 1);
    }

    public long getDailyLimit(long planLeft, int divider){
        if (renewal.unlimited) return PLAN_UNLIMITED;
        // Daily plans return the whole limit scaled by divider. Other plans spread planLeft over
        // the days left, so 300 over 10 days gives 30, and return all of planLeft when no days
        // remain.
        return renewal.frequency == Renewal.FREQUENCY_DAILY ? renewal.getDataLimit(divider) : getDaysLeft() != 0 ? planLeft / getDaysLeft() : planLeft;
    }


    public long getResetDate() {
        return resetDate;
    }

    public void setResetDate(long resetDate) {
        this.resetDate = resetDate;
    }

    public long getResetMobile() {
        return resetMobile;
    }

    public void setResetMobile(long resetMobile) {
        this.resetMobile = resetMobile;
    }

    public long getResetWifi() {
        return resetWifi;
    }

    public void setResetWifi(long resetWifi) {
        this.resetWifi = resetWifi;
    }

    /**
     * Renewal rule; the frequency starts as NO_FREQUENCY until set.
     */
    public static class Renewal {

        public static final short NO_FREQUENCY = -1;
        public static final short FREQUENCY_MONTHLY = 0;
        public static final short FREQUENCY_DAILY = 1;
        public static final short FREQUENCY_WEEKLY = 2;

        private long dataLimit;
        private int frequency;
        private boolean unlimited;
        private long used;

        public Renewal(){
            super();
            this.frequency = NO_FREQUENCY;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setDataLimit(long dataLimit) {
            // A zero limit marks the plan unlimited; a later setUnlimited call can override the
            // flag.
            this.unlimited = dataLimit == 0;
            this.dataLimit = dataLimit;
        }

        public void setUnlimited(boolean unlimited) {
            this.unlimited = unlimited;
        }

        public void setUsed(long used) {
            this.used = used;
        }

        public int getFrequency() {
            return frequency;
        }

        public boolean isDaily(){
            return frequency == FREQUENCY_DAILY;
        }

        public boolean isWeekly(){
            return frequency == FREQUENCY_WEEKLY;
        }

        public boolean isMonthly(){
            return frequency == FREQUENCY_MONTHLY;
        }

        public long getDataLimit() {
            return unlimited ? PLAN_UNLIMITED : dataLimit;
        }

        public String getDataLimitString(Context context) {
            return unlimited ? context.getString(R.string.text_unlim) : FormatUtil.getStringFromBytes(dataLimit);
        }

        public long getDataLimit(int divider) {
            return unlimited ? PLAN_UNLIMITED : dataLimit / divider;
        }

        public boolean isUnlimited() {
            return unlimited;
        }

        public long getUsed() {
            return used;
        }

        public long getUsed(int divider) {
            return used / divider;
        }

    }
}
