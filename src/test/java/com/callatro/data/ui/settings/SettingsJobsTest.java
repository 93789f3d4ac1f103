package com.callatro.data.ui.settings;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.callatro.data.FranklinApplication;
import com.callatro.data.R;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.service.BackgroundFixture;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.settings.alerts.AlertDialog;
import com.callatro.data.ui.settings.alerts.AlertsActivity;
import com.callatro.data.ui.settings.place.PlaceActivity;
import com.callatro.data.ui.settings.place.PlacePresenter;
import com.callatro.data.ui.settings.plan.PlanActivity;
import com.callatro.data.ui.settings.plan.PlanDetailsDialog;
import com.callatro.data.ui.settings.plan.PlanTypeDialog;
import com.callatro.data.ui.settings.plan.RenewalDateDialog;
import com.callatro.data.ui.settings.plan.ResetUsageDialog;
import com.callatro.data.ui.settings.settings.SettingsActivity;
import com.callatro.data.util.CalendarUtil;
import com.samsistemas.calendarview.widget.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings jobs: each saves what the user changes and uploads it to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static final String EMAIL = "jane@example.com";
    private static final long MB = 1024 * 1024;
    private static final long GB = 1024 * MB;

    private DataSource source;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BackgroundFixture.installWorkManager(context);
        // no usage access: Robolectric has no NetworkStatsManager to read the device's usage from
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        source = FranklinApplication.get(context).getComponent().dataManager();
        BackgroundFixture.registerUser(source, EMAIL);
        idle();
    }

    @After
    public void tearDown() {
        BackgroundFixture.reset();
    }

    @Test
    public void alertsAreSavedAndUploaded() throws Exception {
        ActivityController<AlertsActivity> controller = openFromMenu(AlertsActivity.class, 1);
        AlertsActivity activity = controller.get();
        idle();

        click(activity.findViewById(R.id.swRecAlerts));
        click(activity.findViewById(R.id.swCustomAlerts));
        addAlert(activity, ".", R.id.btn_used_mb);   // not a number: nothing is saved
        click(dialog(activity, AlertDialog.class).findViewById(R.id.btn_cancel));
        addAlert(activity, "2", R.id.btn_used_gb);
        addAlert(activity, "500", R.id.btn_used_mb);
        assertEquals(Arrays.asList(500 * MB, 2 * GB), source.provideUserProfile().getAlerts());

        RecyclerView list = activity.findViewById(R.id.rvAlerts);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(1));
        click(dialog(activity, AlertDialog.class).findViewById(R.id.btn_delete));

        UserProfile profile = source.provideUserProfile();
        assertTrue(profile.isRecAlertsEnabled() && profile.isCustomAlertsEnabled());
        assertEquals(Collections.singletonList(500 * MB), profile.getAlerts());
        assertUploaded(controller);
    }

    @Test
    public void planIsSavedAndUploaded() throws Exception {
        ActivityController<PlanActivity> controller = openFromMenu(PlanActivity.class, 2);
        PlanActivity activity = controller.get();
        idle();

        click(activity.findViewById(R.id.cntPlanType));
        View typeDialog = dialog(activity, PlanTypeDialog.class);
        click(typeDialog.findViewById(R.id.btn_prepaid));
        click(typeDialog.findViewById(R.id.btn_save));

        click(activity.findViewById(R.id.cntPlanDetails));
        View detailsDialog = dialog(activity, PlanDetailsDialog.class);
        ((EditText) detailsDialog.findViewById(R.id.et_data_limit)).setText("800");
        click(detailsDialog.findViewById(R.id.btn_dl_mb));
        ((Spinner) detailsDialog.findViewById(R.id.spr_frequency)).setSelection(PlanDetails.Renewal.FREQUENCY_WEEKLY);
        ((EditText) detailsDialog.findViewById(R.id.et_used)).setText("300");
        click(detailsDialog.findViewById(R.id.btn_used_mb));
        click(detailsDialog.findViewById(R.id.btn_save));

        PlanDetails plan = source.provideUserProfile().getPlanDetails();
        assertEquals(1, plan.getPlanType());
        assertEquals(800 * MB, plan.getRenewal().getDataLimit());
        assertTrue(plan.getRenewal().isWeekly());
        assertEquals(300 * MB, plan.getRenewal().getUsed());
        assertTrue(plan.getRenewalDate() > System.currentTimeMillis());
        click(activity.findViewById(R.id.cntPlanDetails));
        detailsDialog = dialog(activity, PlanDetailsDialog.class);
        ((EditText) detailsDialog.findViewById(R.id.et_used)).setText(".");   // not a number: as an empty field
        click(detailsDialog.findViewById(R.id.btn_save));
        plan = source.provideUserProfile().getPlanDetails();
        assertEquals(800 * MB, plan.getRenewal().getDataLimit());
        assertEquals(0, plan.getRenewal().getUsed());

        long renewal = CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        click(activity.findViewById(R.id.cntRenewalDate));
        View dateDialog = dialog(activity, RenewalDateDialog.class);
        ((CalendarView) dateDialog.findViewById(R.id.calendar)).setSelectedDate(renewal);
        click(dateDialog.findViewById(R.id.btn_save));
        assertEquals(renewal, source.provideUserProfile().getPlanDetails().getRenewalDate());

        click(activity.findViewById(R.id.cntResetUsage));
        click(dialog(activity, ResetUsageDialog.class).findViewById(R.id.btn_save));
        plan = source.provideUserProfile().getPlanDetails();
        assertEquals(0, plan.getRenewal().getUsed());
        assertTrue(plan.getResetDate() > 0);
        assertUploaded(controller);
    }

    @Test
    public void settingsAreSavedAndUploaded() throws Exception {
        ActivityController<SettingsActivity> controller = openFromMenu(SettingsActivity.class, 3);
        SettingsActivity activity = controller.get();
        idle();

        click(activity.findViewById(R.id.swPrevent));
        click(activity.findViewById(R.id.swStatusBar));
        UserProfile profile = source.provideUserProfile();
        assertTrue(profile.isPrevent());
        assertFalse(profile.isStatusBar());

        click(activity.findViewById(R.id.cntWork));
        assertEquals(PlacePresenter.STATE_WORK, shadowOf(activity).getNextStartedActivity()
                .getIntExtra(PlaceActivity.KEY_PLACE_SCREEN_STATE, 0));
        assertUploaded(controller);
    }

    @Test
    public void placeListsMatchesAndSavesTheChosenOne() throws Exception {
        ActivityController<PlaceActivity> controller = Robolectric.buildActivity(PlaceActivity.class,
                PlaceActivity.getIntent(RuntimeEnvironment.getApplication(), PlacePresenter.STATE_HOME)).setup();
        PlaceActivity activity = controller.get();
        idle();

        RecyclerView places = activity.findViewById(R.id.rcPlaces);
        search(activity, "street, lon", 2);
        search(activity, "Reykjavik", 0);   // no match: no places, and the search goes on
        search(activity, "street, lon", 2);

        places.measure(0, 0);
        places.layout(0, 0, 1000, 1000);
        click(places.getChildAt(0));
        assertEquals("Baker Street London, UK", source.provideUserProfile().getHome());
        assertTrue(activity.isFinishing());
        assertUploaded(controller);
    }

    /** Types the query and waits for the places listed to be count. */
    private static void search(Activity activity, String query, int count) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.etInput)).setText(query);
        RecyclerView places = activity.findViewById(R.id.rcPlaces);
        for (long end = System.currentTimeMillis() + 10000; places.getAdapter().getItemCount() != count
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(count, places.getAdapter().getItemCount());
    }

    /** The overflow menu's item (by its order) opens the screen. */
    private static <T extends Activity> ActivityController<T> openFromMenu(Class<T> screen, int order) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getPresenter().onMenuItemSelected(order);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private void addAlert(FragmentActivity activity, String amount, int unit) {
        click(activity.findViewById(R.id.cntAddAlert));
        View dialog = dialog(activity, AlertDialog.class);
        ((EditText) dialog.findViewById(R.id.et_used)).setText(amount);
        click(dialog.findViewById(unit));
        click(dialog.findViewById(R.id.btn_save));
    }

    private static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(type.getSimpleName());
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaving the screen runs the upload; the worker drops the queued type only once the server took it. */
    private void assertUploaded(ActivityController<?> controller) throws Exception {
        controller.pause().stop();
        idle();
        List<WorkInfo> work = WorkManager.getInstance().getWorkInfosByTag("SettingsUploadingWorker").get();
        assertFalse(work.isEmpty());
        for (WorkInfo info : work) {
            assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        }
        for (long end = System.currentTimeMillis() + 5000; !source.getSettingsToUpdate().isEmpty()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        assertEquals(Collections.emptySet(), source.getSettingsToUpdate());
    }
}
