package com.callatro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.DataSourceModule;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UsageByCycle;
import com.callatro.data.model.UsageByDay;
import com.callatro.data.model.UserProfile;
import com.callatro.data.util.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ApplicationComponentTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final FranklinApplication app = (FranklinApplication) RuntimeEnvironment.getApplication();

    @Test
    public void oneDataSourceKeepsTheProfileForTheNextComponent() {
        ApplicationComponent component = app.getComponent();
        DataSource source = component.dataManager();
        assertSame(source, component.dataManager());

        UserProfile profile = new UserProfile();
        profile.setEmail("ann@example.com");
        source.saveUserProfile(profile);

        DataSource next = newComponent().dataManager();
        assertNotSame(source, next);
        assertEquals("ann@example.com", next.provideUserProfile().getEmail());
    }

    /** Usage stored in the database (the pre-Marshmallow source) comes to the Home tab by cycle and by day. */
    @Test
    public void savedUsageIsProducedByCycleAndByDay() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        ApplicationComponent component = newComponent();
        DataSource source;
        try {
            source = component.dataManager();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        UserProfile profile = new UserProfile();
        profile.setEmail("ann@example.com");
        PlanDetails plan = new PlanDetails();
        plan.getRenewal().setFrequency(PlanDetails.Renewal.FREQUENCY_MONTHLY);
        plan.getRenewal().setDataLimit(1000);
        plan.setRenewalDate(System.currentTimeMillis() + 10 * DAY);
        profile.setPlanDetails(plan);
        source.saveUserProfile(profile);

        long today = CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis());
        source.savePeriodDataUsage(usage(100, 50, today - DAY));
        source.savePeriodDataUsage(usage(300, 200, today));

        HomeTab home = new HomeTab();
        component.bus().register(home);
        long deadline = System.currentTimeMillis() + 5000;
        while ((home.cycle == null || home.day == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(400, home.cycle.getUsedMobile(1));
        assertEquals(250, home.cycle.getUsedWifi(1));
        assertEquals(600, home.cycle.getRemain(1));
        assertEquals(300, home.day.getUsedMobile(1));
        assertEquals(200, home.day.getUsedWifi(1));
    }

    private ApplicationComponent newComponent() {
        return DaggerApplicationComponent.builder().dataSourceModule(new DataSourceModule(app)).build();
    }

    private static DataUsage usage(long mobile, long wifi, long from) {
        DataUsage usage = new DataUsage(mobile + wifi, mobile, from, from + 60 * 60 * 1000L);
        usage.setDataWifi(wifi);
        return usage;
    }

    public static class HomeTab {
        volatile UsageByCycle cycle;
        volatile UsageByDay day;

        @Subscribe
        public void onCycle(UsageByCycle usage) {
            cycle = usage;
        }

        @Subscribe
        public void onDay(UsageByDay usage) {
            day = usage;
        }
    }
}
