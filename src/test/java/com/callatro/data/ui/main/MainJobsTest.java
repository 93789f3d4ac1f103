package com.callatro.data.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.preference.PreferenceManager;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ImageView;


import com.callatro.data.DaggerApplicationComponent;
import com.callatro.data.FranklinApplication;
import com.callatro.data.R;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.DataSourceModule;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.model.busevents.FilterChange;
import com.callatro.data.service.BackgroundFixture;
import com.callatro.data.service.UsageShadows;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.widget.ChartView;
import com.callatro.data.ui.main.dialogs.RequestPhoneDialog;
import com.callatro.data.ui.main.dialogs.RequestStatsDialog;
import com.callatro.data.ui.main.location.LocationContract;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileProvider;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.callatro.data.ui.settings.alerts.AlertsActivity;
import com.callatro.data.ui.settings.plan.PlanActivity;
import com.callatro.data.ui.settings.settings.SettingsActivity;
import com.google.gson.Gson;
import com.hwangjr.rxbus.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's jobs, for a registered user with a 5 GB monthly plan, usage in the app's SQLite (the
 * pre-Marshmallow source; the Apps test also reads the shadowed system counters) and savings from the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private static final String EMAIL = "jane@example.com";
    private static final long DAY = 24 * 3600 * 1000L;
    private static final long MB = 1024 * 1024;

    private final Application app = RuntimeEnvironment.getApplication();
    private DataSource source;

    @Before
    public void setUp() throws Exception {
        BackgroundFixture.installWorkManager(app);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        source = FranklinApplication.get(app).getComponent().dataManager();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        BackgroundFixture.registerPhone(source);

        UserProfile profile = source.provideUserProfile();
        profile.setEmail(EMAIL);
        PlanDetails plan = new PlanDetails();
        plan.getRenewal().setFrequency(PlanDetails.Renewal.FREQUENCY_MONTHLY);
        plan.getRenewal().setDataLimit(5 * 1024 * MB);
        plan.setRenewalDate(CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis()) + 10 * DAY);
        profile.setPlanDetails(plan);
        source.saveUserProfile(profile);

        long today = CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis());
        source.savePeriodDataUsage(usage(1024 * MB, 300 * MB, today - DAY));
        source.savePeriodDataUsage(usage(512 * MB, 100 * MB, today));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        idle();
    }

    @After
    public void tearDown() {
        BackgroundFixture.reset();
        UsageShadows.reset();
    }

    @Test
    public void fourTabsWithTheNewSavingsDotClearedOnTheSavingsPage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return source.hasNewSavings();   // the Home tab fetched the savings
            }
        });
        assertEquals(4, tabs.getTabCount());
        // opening the app sent yesterday's usage to analytics, once a day
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).contains("analytic_time"));
        for (int i = 0; i < 4; i++) {
            assertNotNull(((ImageView) tabs.getTabAt(i).getCustomView()).getDrawable());
        }
        assertTrue(hasDot(tabs.getTabAt(1)));

        pager.setCurrentItem(1);
        idle();
        assertTrue(tabs.getTabAt(1).isSelected());
        assertFalse(hasDot(tabs.getTabAt(1)));
        assertFalse(source.hasNewSavings());
    }

    @Test
    public void homeShowsThePlanStatusTodaysUsageAndTheStatusDialog() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals("1.5 GB", text(activity, R.id.tv_header_data_used));
        assertEquals("3.5 GB (70%) remaining", text(activity, R.id.tv_header_data_remain));
        assertEquals("10 Days left", text(activity, R.id.tv_header_days_left));
        assertEquals("512 MB used today", text(activity, R.id.tv_body_subtitle));
        assertEquals(512, (int) ReflectionHelpers.getField(activity.findViewById(R.id.progress_today), "progress"));

        activity.findViewById(R.id.btn_info).performClick();
        idle();
        assertTrue(visible(activity, activity.getString(R.string.title_status_dialog_what_is_this)));
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        assertWide((DialogFragment) home.getChildFragmentManager().getFragments().get(0));
    }

    @Test
    public void homeSavingsCardUploadsAnAnswerAndOpensARecommendation() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        await(visibleText(activity, "Do you have WiFi at home?"));
        click(activity, "Yes");
        await(visibleText(activity, "What do you stream most on mobile data?"));
        assertFalse(serverSavings().contains("question-home-wifi"));

        click(activity, "Music");
        await(visibleText(activity, "Turn on Data Saver"));
        click(activity, "No");
        await(visibleText(activity, "You could save $120"));
        click(activity, "You could save $120");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/plans", browser.getDataString());
    }

    @Test
    public void notificationOpensTheStatusDialogAlsoAfterARecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        idle();
        controller.pause().newIntent(new Intent(app, MainActivity.class)
                .putExtra(MainActivity.SHOW_STATUS_DIALOG, true)).resume();
        idle();
        assertTrue(visible(controller.get(), app.getString(R.string.title_status_dialog_what_is_this)));
    }

    @Test
    public void overflowMenuOpensAlertsPlanAndSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Class<?>[] screens = {AlertsActivity.class, PlanActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            activity.findViewById(R.id.btn_menu).performClick();
            choose(i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void filterSwitchesHomeToWifiAndTheOtherTabsByDialog() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        activity.findViewById(R.id.btn_filter).performClick();
        choose(1);   // Wi-Fi
        assertEquals("400 MB", text(activity, R.id.tv_header_data_used));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        await(textIs(activity, R.id.tv_chart_title, cycleTitle(0)));
        activity.findViewById(R.id.btn_filter).performClick();
        idle();
        FilterDialog dialog = (FilterDialog) activity.getSupportFragmentManager().getFragments().get(
                activity.getSupportFragmentManager().getFragments().size() - 1);
        ((Spinner) dialog.getView().findViewById(R.id.spr_period)).setSelection(3);   // day
        dialog.getView().findViewById(R.id.rb_mobile).performClick();
        click(dialog.getView(), "Save");
        await(textIs(activity, R.id.tv_chart_title, new SimpleDateFormat("MMM d, yyyy").format(new Date())));
        assertEquals("1.5 GB", text(activity, R.id.tv_header_data_used));
    }

    @Test
    public void savingsListsTheServersCardsTakesAnswersShowsHiddenOnesAndRefreshes() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        View savings = activity.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = savings.findViewById(R.id.rv_savings);
        await(visibleText(activity, "Do you have WiFi at home?"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_menu).performClick();
        idle();
        assertTrue(visible(activity, "These questions help us personalize your savings advice."));

        int shown = list.getAdapter().getItemCount();
        click(list.findViewHolderForAdapterPosition(0).itemView, "Yes");
        assertEquals(shown - 1, list.getAdapter().getItemCount());
        // from the server: the answered question and the recommendation (answered "no" once shown) are gone
        refresh(savings);
        await(itemCount(list, 3));
        assertTrue(visible(list, "What do you stream most") && visible(list, "Data Saver") && visible(list, "Show 2 hidden"));
        View showHidden = list.findViewHolderForAdapterPosition(2).itemView;
        showHidden.performClick();
        showHidden.performClick();   // again, before the list is laid out
        idle();
        assertEquals(4, list.getAdapter().getItemCount());

        for (String name : new String[]{"question-streaming", "question-home-location", "advice-chrome-saver", "advice-autoplay"}) {
            source.savingsAnswer(name, "no", 0).toBlocking().first();
        }
        refresh(savings);
        await(itemCount(list, 0));
        assertTrue(savings.findViewById(R.id.empty_savings).isShown());
    }

    /** On Marshmallow and later: stored days, and the system's counters for days with none. */
    @Test
    @Config(shadows = {UsageShadows.ShadowNetworkStatsManager.class, UsageShadows.ShadowNetworkStats.class})
    public void appsShowsTheChartPerPeriodWithPreviousAndNextAndTheAppsWithBars() throws Exception {
        UsageShadows.publishNetworkStats();
        ReflectionHelpers.setField(app, "component",
                DaggerApplicationComponent.builder().dataSourceModule(new DataSourceModule(app)).build());
        long today = CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis());
        source.saveAppsDataUsage(Arrays.asList(app("Maps", 100 * MB, today), app("Browser", 300 * MB, today)));
        for (int run = 0; run < 3; run++) {   // the cycle before: a day of mobile data only, stored in three rows
            source.savePeriodDataUsage(usage(200 * MB, 0, today - 30 * DAY + run * 3600 * 1000L));
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView apps = activity.findViewById(R.id.rv_apps);
        await(itemCount(apps, 2));
        await(textIs(activity, R.id.tv_chart_title, cycleTitle(0)));
        View browser = apps.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(visible(browser, "Browser") && visible(browser, "300 MB (75%)"));
        await(enabled(activity, R.id.btn_prev));
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());

        // the cycle before that has no stored days: the counters show mobile data only
        UsageShadows.set(ConnectivityManager.TYPE_MOBILE, UsageShadows.DEVICE, 70 * MB);
        activity.findViewById(R.id.btn_prev).performClick();
        await(textIs(activity, R.id.tv_chart_title, cycleTitle(-1)));
        await(enabled(activity, R.id.btn_prev));
        await(enabled(activity, R.id.btn_next));
        activity.findViewById(R.id.btn_next).performClick();
        await(textIs(activity, R.id.tv_chart_title, cycleTitle(0)));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return UsageShadows.openStats.isEmpty();   // each app's stats were closed after reading
            }
        });

        // the cycle, a day and the cycle again: the app's rows that the first two views stored nest, and count once
        UsageShadows.set(ConnectivityManager.TYPE_MOBILE, app.getApplicationInfo().uid, 50 * MB);
        Bus bus = FranklinApplication.get(app).getComponent().bus();
        final String rows = "SELECT COUNT(*) FROM apps_data_usage WHERE app_package = '" + app.getPackageName() + "'";
        for (final int period : new int[]{0, 3}) {
            bus.post(new FilterChange(0, period));
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return BackgroundFixture.queryLong(app, rows) == (period == 0 ? 1 : 2);
                }
            });
        }
        bus.post(new FilterChange(0, 0));
        await(visibleText(activity, "50 MB (11.11%)"));
    }

    /** A weekly plan's cycle chart has the week's seven days, also after the data type changes. */
    @Test
    public void appsChartOfAWeeklyPlanFollowsTheDataTypeAndTheLastPeriodChosen() throws Exception {
        long today = CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis());
        UserProfile profile = source.provideUserProfile();
        profile.getPlanDetails().getRenewal().setFrequency(PlanDetails.Renewal.FREQUENCY_WEEKLY);
        profile.getPlanDetails().setRenewalDate(today + DAY);
        source.saveUserProfile(profile);
        source.savePeriodDataUsage(usage(50 * MB, 0, today - 10 * DAY));   // the week before: mobile data only
        source.saveAppsDataUsage(Arrays.asList(app("Maps", 100 * MB, today), app("Browser", 300 * MB, today - DAY)));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView apps = activity.findViewById(R.id.rv_apps);
        await(itemCount(apps, 2));
        await(enabled(activity, R.id.btn_prev));   // the week before has data

        Bus bus = FranklinApplication.get(app).getComponent().bus();
        bus.post(new FilterChange(1, 0));   // Wi-Fi: yesterday's 300 MB and today's 100 MB, the week's last two days
        final ChartView chart = activity.findViewById(R.id.my_chart);
        await(new Callable<Boolean>() {
            public Boolean call() {
                long[] data = ReflectionHelpers.getField(chart, "data");
                return data.length == 7 && data[5] == 300 * MB && data[6] == 100 * MB;
            }
        });
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        List<Float> points = ReflectionHelpers.getField(chart, "drawingData");
        float x = chart.getPaddingLeft() + (float) ReflectionHelpers.getField(chart, "leftSideMargin")
                + (float) ReflectionHelpers.getField(chart, "chartWidth");
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            chart.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, points.get(6), 0));
        }
        idle();
        assertTrue(visible(activity, CalendarUtil.getDateFromCurrentMillis(today) + ": 100 MB"));

        // mobile data, a day chosen and at once the cycle again: the apps are the cycle's
        bus.post(new FilterChange(0, 3));
        bus.post(new FilterChange(0, 0));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.findViewById(R.id.apps_list_progress_bar).isShown();
            }
        });
        assertEquals(2, apps.getAdapter().getItemCount());
    }

    @Test
    public void locationAsksForTheLocationThenShowsTheHeatmapAndTheCities() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.72);
        here.setLongitude(-9.14);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3);
        idle();
        // a fresh install: no location data yet, so no heatmap (android-maps-utils takes no empty list)
        assertTrue(activity.findViewById(R.id.empty_cities).isShown());
        final Fragment location = activity.getSupportFragmentManager().getFragments().get(3);
        ((LocationContract.View) location).showHeatmap(Collections.<WeightedLatLng>emptyList());
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        await(new Callable<Boolean>() {
            public Boolean call() {
                GoogleMap map = ReflectionHelpers.getField(location, "map");
                return map.getCameraPosition().target.latitude == 38.72;
            }
        });

        CityDataUsage lisbon = new CityDataUsage(System.currentTimeMillis() - 3600 * 1000L, System.currentTimeMillis());
        lisbon.setCity("Lisbon");
        lisbon.setLocation(38.72, -9.14, 0);
        lisbon.setDataMobile(200 * MB);
        lisbon.setDataTotal(200 * MB);
        source.saveLocationDataUsage(lisbon);
        RecyclerView cities = activity.findViewById(R.id.rv_cities);
        await(itemCount(cities, 1));
        assertTrue(visible(cities, "Lisbon"));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ReflectionHelpers.getField(location, "tileProvider") != null;
            }
        });
        TileProvider heatmap = ReflectionHelpers.getField(location, "tileProvider");
        int x = (int) ((-9.14 + 180) / 360 * (1 << 13));
        double sin = Math.sin(Math.toRadians(38.72));
        int y = (int) ((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * (1 << 13));
        assertNotSame(TileProvider.NO_TILE, heatmap.getTile(x, y, 13));
        assertSame(TileProvider.NO_TILE, heatmap.getTile(x + 100, y, 13));
    }

    @Test
    public void permissionPromptsForPhoneStateThenUsageAccess() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        DialogFragment phone = dialog(activity, RequestPhoneDialog.class);
        click(phone.getView(), "OK");
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotNull(shadowOf(activity).getNextStartedActivity());   // the system's permission screen,
        assertNull(shadowOf(activity).getNextStartedActivity());      // the first time once and no app settings

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        DialogFragment stats = dialog(activity, RequestStatsDialog.class);
        assertWide(stats);
        stats.getView().findViewById(R.id.btn_dl_gb).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // back from the settings with usage access: both prompts are done
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        idle();
        assertFalse(phone.isAdded() || stats.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the dialog's check for usage access is over
    }

    /** The icon the tab shows when not selected is the one with the dot (selector_tab_savings_dot). */
    private static boolean hasDot(TabLayout.Tab tab) {
        StateListDrawable icon = (StateListDrawable) ((ImageView) tab.getCustomView()).getDrawable();
        return icon.getStateDrawable(icon.getStateCount() - 1) instanceof LayerDrawable;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a shown view of the activity or of one of its dialogs has the text. */
    private static boolean visible(Activity activity, String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (visible(root, text)) return true;
        }
        return false;
    }

    private static boolean visible(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) return true;
        }
        return false;
    }

    private static Callable<Boolean> textIs(final Activity activity, final int id, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        };
    }

    private static Callable<Boolean> visibleText(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return visible(activity, text);
            }
        };
    }

    private static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                for (View v = view; !v.performClick(); v = (View) v.getParent()) { }
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static void refresh(View tab) {
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(
                tab.findViewById(R.id.swipe_refresh), "mListener").onRefresh();
    }

    /** Picks an item of the pop-up menu shown last. */
    private static void choose(int position) {
        idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = find(windows.get(windows.size() - 1), ListView.class);
        list.performItemClick(null, position, position);
        idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private String serverSavings() {
        return new Gson().toJson(source.savings(true).toBlocking().first());
    }

    /** The chart's title for the plan cycle `cycle` cycles from the current one. */
    private String cycleTitle(int cycle) {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(source.provideUserProfile().getPlanDetails().getRenewalDate());
        end.add(Calendar.MONTH, cycle);
        Date to = end.getTime();
        end.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("MMM d").format(end.getTime()) + " - " + new SimpleDateFormat("MMM d, yyyy").format(to);
    }

    private static DialogFragment dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (DialogFragment) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A dialog takes at least 90 % of the screen's width. */
    private static void assertWide(DialogFragment dialog) {
        assertTrue(dialog.getDialog().getWindow().getDecorView().getWidth()
                >= 0.9 * dialog.getResources().getDisplayMetrics().widthPixels);
    }

    private static Callable<Boolean> itemCount(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        };
    }

    private static Callable<Boolean> enabled(final Activity activity, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(id).isEnabled();
            }
        };
    }

    private static AppDataUsage app(String name, long mobile, long day) {
        AppDataUsage usage = new AppDataUsage(name, "org.example." + name.toLowerCase());
        usage.setDataMobile(mobile);
        usage.setDataTotal(mobile);
        usage.setTimeTo(day + 3600 * 1000L);
        return usage;
    }

    private static DataUsage usage(long mobile, long wifi, long from) {
        DataUsage usage = new DataUsage(mobile + wifi, mobile, from, from + 3600 * 1000L);
        usage.setDataWifi(wifi);
        return usage;
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.call()) return;
        }
        throw new AssertionError("timed out");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
