package com.callatro.data.data;

import com.callatro.data.data.local.LocalDataSource;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UsageByCycle;
import com.callatro.data.model.UsageByDay;
import com.callatro.data.util.CalendarUtil;

/**
 * The usage of the current plan cycle and of today, from the stored plan and the device's usage.
 * The cycle is the one that ends at the plan's renewal date, rolled forward past renewals that have
 * passed. A usage reset inside the cycle takes off the usage the plan details recorded at the reset.
 */
final class ContentFactory {

    private ContentFactory() {
    }

    static UsageByCycle produceUsageByCycle(LocalDataSource source) {
        PlanDetails plan = getCurrentPlan(source);
        if (plan == null) {
            return new UsageByCycle(0, 0, PlanDetails.PLAN_UNLIMITED);
        }
        long now = System.currentTimeMillis();
        long mobile = source.getTotalUsageMobileByPeriod(plan.getStartDate(), now);
        long wifi = source.getTotalUsageWifiByPeriod(plan.getStartDate(), now);
        if (isResetInCycle(plan)) {
            mobile -= plan.getResetMobile();
            wifi -= plan.getResetWifi();
        }
        UsageByCycle usage = new UsageByCycle(wifi, mobile, plan.getRenewal().getDataLimit());
        usage.setPlanRenewal(plan.getRenewalDate());
        usage.setDaily(plan.getRenewal().isDaily());
        usage.setTimeLeft(plan.getRenewal().isDaily() ? plan.getHoursLeft() : plan.getDaysLeft());
        usage.setForecast(plan.getForecast(mobile));
        return usage;
    }

    static UsageByDay produceUsageByDay(LocalDataSource source) {
        PlanDetails plan = getCurrentPlan(source);
        long now = System.currentTimeMillis();
        long today = CalendarUtil.getTimeOnStartOfDay(now);
        long mobileToday = source.getTotalUsageMobileByPeriod(today, now);
        long wifiToday = source.getTotalUsageWifiByPeriod(today, now);
        if (plan == null) {
            return new UsageByDay(wifiToday, mobileToday, PlanDetails.PLAN_UNLIMITED);
        }
        long mobileBeforeToday = today > plan.getStartDate()
                ? source.getTotalUsageMobileByPeriod(plan.getStartDate(), today - 1) : 0;
        if (isResetInCycle(plan)) {
            mobileBeforeToday -= plan.getResetMobile();
        }
        long planLeft = plan.getRenewal().getDataLimit() - mobileBeforeToday;
        return new UsageByDay(wifiToday, mobileToday, plan.getDailyLimit(planLeft));
    }

    private static PlanDetails getCurrentPlan(LocalDataSource source) {
        PlanDetails plan = source.getUserProfile().getPlanDetails();
        if (plan == null || plan.getRenewalDate() == 0) {
            return null;
        }
        long now = System.currentTimeMillis();
        while (plan.getRenewalDate() <= now) {
            plan.setRenewalDate(CalendarUtil.getOneCycleForwardDate(plan.getRenewalDate(),
                    plan.getRenewal().getFrequency()));
        }
        return plan;
    }

    private static boolean isResetInCycle(PlanDetails plan) {
        return plan.getResetDate() >= plan.getStartDate() && plan.getResetDate() < plan.getRenewalDate();
    }
}
