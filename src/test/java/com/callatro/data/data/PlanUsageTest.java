package com.callatro.data.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.callatro.data.data.local.DatabaseManager;
import com.callatro.data.data.local.DatabaseOpenHelper;
import com.callatro.data.data.local.LocalDataManager;
import com.callatro.data.data.local.legacy.LegacyPeriodicDataUsageManager;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UsageByCycle;
import com.callatro.data.model.UsageByDay;
import com.callatro.data.model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Plan cycles and stored usage, on the pre-M path: usage rows in SQLite, the plan in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class PlanUsageTest {

    private static final long MB = 1024 * 1024;
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    private DatabaseManager database;
    private LocalDataManager local;
    private long today;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        database = new DatabaseManager(new DatabaseOpenHelper(context));
        local = new LocalDataManager(database, context.getSharedPreferences("test", 0),
                new LegacyPeriodicDataUsageManager(database));
        today = day(0).getTimeInMillis();
    }

    private static Calendar day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    private void plan(int frequency, long limit, long renewalDate) {
        PlanDetails plan = new PlanDetails();
        plan.getRenewal().setFrequency(frequency);
        plan.getRenewal().setDataLimit(limit);
        plan.setRenewalDate(renewalDate);
        UserProfile profile = new UserProfile();
        profile.setPlanDetails(plan);
        local.saveUserProfile(profile);
    }

    private void usage(long from, long to, long mobile, long wifi) {
        DataUsage usage = new DataUsage(mobile + wifi, mobile, from, to);
        usage.setDataWifi(wifi);
        database.savePeriodDataUsage(usage);
    }

    @Test
    public void monthlyCycleRollsPastRenewalsAndCountsOnlyItsOwnDays() {
        // renewed a month ago: the current cycle ends a month after the stored renewal date
        Calendar renewal = day(5);
        renewal.add(Calendar.MONTH, -1);
        plan(PlanDetails.Renewal.FREQUENCY_MONTHLY, 1024 * MB, renewal.getTimeInMillis());
        renewal.add(Calendar.MONTH, 1);
        Calendar start = (Calendar) renewal.clone();
        start.add(Calendar.MONTH, -1);

        usage(start.getTimeInMillis() - 6 * HOUR, start.getTimeInMillis(), 500 * MB, 0); // the cycle before
        usage(start.getTimeInMillis(), start.getTimeInMillis() + 6 * HOUR, 100 * MB, 10 * MB);
        usage(today, today + 6 * HOUR, 24 * MB, 40 * MB);

        UsageByCycle cycle = ContentFactory.produceUsageByCycle(local);
        assertEquals(124 * MB, cycle.getUsedMobile(1));
        assertEquals(50 * MB, cycle.getUsedWifi(1));
        assertEquals(900 * MB, cycle.getRemain(1));
        assertEquals(87, cycle.getRemainMobilePercent());
        assertEquals(renewal.getTimeInMillis(), cycle.getPlanRenewal());
        int daysLeft = (int) Math.round((renewal.getTimeInMillis() - today) / (double) DAY);
        assertEquals(daysLeft, cycle.getTimeLeft());
        assertFalse(cycle.isDaily() || cycle.isOver() || cycle.isUnlimited());

        // today's allowance: what the cycle has left before today, spread over the days left
        UsageByDay day = ContentFactory.produceUsageByDay(local);
        assertEquals(24 * MB, day.getUsedMobile(1));
        assertEquals(40 * MB, day.getUsedWifi(1));
        assertEquals((1024 - 100) * MB / daysLeft, day.getUsageForDay(1));
    }

    @Test
    public void weeklyCycleOverItsLimit() {
        plan(PlanDetails.Renewal.FREQUENCY_WEEKLY, 100 * MB, day(3).getTimeInMillis());
        usage(day(-5).getTimeInMillis(), day(-5).getTimeInMillis() + DAY, 70 * MB, 0); // before the week
        usage(day(-4).getTimeInMillis(), day(-4).getTimeInMillis() + DAY, 80 * MB, 0);
        usage(today, today + 6 * HOUR, 30 * MB, 0);

        UsageByCycle cycle = ContentFactory.produceUsageByCycle(local);
        assertEquals(110 * MB, cycle.getUsedMobile(1));
        assertTrue(cycle.isOver());
        assertEquals(0, cycle.getRemain(1));
        assertEquals(3, cycle.getTimeLeft());
        assertEquals(0, ContentFactory.produceUsageByDay(local).getRemain(1));
    }

    @Test
    public void dailyPlanCountsHoursAndTodayOnly() {
        plan(PlanDetails.Renewal.FREQUENCY_DAILY, 100 * MB, day(-3).getTimeInMillis());
        usage(day(-1).getTimeInMillis(), today, 90 * MB, 0);
        usage(today, today + 6 * HOUR, 30 * MB, 0);

        UsageByCycle cycle = ContentFactory.produceUsageByCycle(local);
        assertTrue(cycle.isDaily());
        assertEquals(30 * MB, cycle.getUsedMobile(1));
        assertEquals(day(1).getTimeInMillis(), cycle.getPlanRenewal());
        assertEquals((day(1).getTimeInMillis() - System.currentTimeMillis()) / HOUR, cycle.getTimeLeft());
        assertEquals(70 * MB, ContentFactory.produceUsageByDay(local).getRemain(1));
    }

    @Test
    public void unlimitedPlanAndNoPlan() {
        plan(PlanDetails.Renewal.FREQUENCY_MONTHLY, 0, day(10).getTimeInMillis());
        usage(today, today + 6 * HOUR, 30 * MB, 0);
        UsageByCycle cycle = ContentFactory.produceUsageByCycle(local);
        assertTrue(cycle.isUnlimited());
        assertFalse(cycle.isOver());
        assertEquals(0, cycle.getForecast());
        assertEquals(30 * MB, cycle.getUsedMobile(1));
        assertTrue(ContentFactory.produceUsageByDay(local).isUnlimited());

        local.saveUserProfile(new UserProfile());
        assertTrue(ContentFactory.produceUsageByCycle(local).isUnlimited());
        assertEquals(30 * MB, ContentFactory.produceUsageByDay(local).getUsedMobile(1));
    }

    @Test
    public void storedUsageReadBackByPeriod() {
        long first = day(-2).getTimeInMillis();
        long second = day(-1).getTimeInMillis();
        usage(first, first + 6 * HOUR, 10 * MB, 1 * MB);
        usage(first + 6 * HOUR, first + 12 * HOUR, 20 * MB, 2 * MB);
        usage(first + 6 * HOUR, first + 12 * HOUR, 25 * MB, 2 * MB); // the same slot again replaces it
        usage(second, second + 6 * HOUR, 5 * MB, 0);
        usage(today, today + 6 * HOUR, 7 * MB, 0);

        List<DataUsage> days = local.getUsageForPeriod(first, second + DAY - 1, false);
        assertEquals(2, days.size());
        assertEquals(35 * MB, days.get(0).getDataMobile());
        assertEquals(3 * MB, days.get(0).getDataWifi());
        assertEquals(5 * MB, days.get(1).getDataMobile());

        List<DataUsage> slots = local.getDailyUsageForPeriod(first, first + DAY);
        assertEquals(2, slots.size());
        assertEquals(25 * MB, slots.get(1).getDataMobile());
        assertEquals(40 * MB, local.getTotalUsageMobileByPeriod(first, today - 1));

        // an app's rows, one a day, add up over the period
        for (long from : new long[]{first, second}) {
            AppDataUsage maps = new AppDataUsage("Maps", "org.example.maps");
            maps.setDataMobile(10 * MB);
            maps.setDataTotal(10 * MB);
            maps.setTimeTo(from + HOUR);
            database.saveAppsDataUsage(Collections.singletonList(maps));
        }
        assertEquals(20 * MB, local.getAppsDataUsageForPeriod(first, second + DAY, false)
                .toBlocking().single().getDataMobile());
    }
}
