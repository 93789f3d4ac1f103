package com.callatro.data.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;

import com.callatro.data.FranklinApplication;
import com.callatro.data.R;
import com.callatro.data.databinding.DialogPermissionRequiredInfoBinding;
import com.callatro.data.databinding.FragmentEmailBinding;
import com.callatro.data.databinding.FragmentPlanDetailsBinding;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.onboarding.email.EmailFragment;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsFragment;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import franklinserver.FranklinServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    public static class EmailStep {
        UserProfile profile;

        @Subscribe(tags = {@Tag("user profile")})
        public void getUserProfile(UserProfile profile) {
            this.profile = profile;
        }
    }

    @Test
    public void planDetailsStepHandsItsProfileToTheEmailStep() {
        OnboardingActivity activity = Robolectric.setupActivity(OnboardingActivity.class);
        FragmentPlanDetailsBinding plan = DataBindingUtil.bind(fragment(activity, PlanDetailsFragment.class).getView());

        plan.etDataLimit.setText("2");
        plan.sprFrequency.setSelection(PlanDetails.Renewal.FREQUENCY_WEEKLY);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_next).performClick();

        EmailStep email = new EmailStep();
        FranklinApplication.get(activity).getComponent().bus().register(email);
        shadowOf(Looper.getMainLooper()).idle();
        PlanDetails.Renewal renewal = email.profile.getPlanDetails().getRenewal();
        assertEquals(2L << 30, renewal.getDataLimit());
        assertTrue(renewal.isWeekly());

        plan.btnDlMb.performClick();
        assertEquals(2L << 20, renewal.getDataLimit());
        plan.btnDlUnlimited.performClick();
        assertTrue(renewal.isUnlimited());
    }

    @Test
    public void emailStepRegistersTheUserWithTheCodeTheServerSent() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        startServer();
        try {
            OnboardingActivity activity = Robolectric.setupActivity(OnboardingActivity.class);
            ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
            phone.setDeviceId("356938035643809");
            phone.setLine1Number(null);   // the SIM keeps no line number
            activity.findViewById(R.id.btn_next).performClick();
            EmailFragment fragment = fragment(activity, EmailFragment.class);
            final FragmentEmailBinding email = DataBindingUtil.bind(fragment.getView());

            submit(email, "new-user");
            assertEquals(activity.getString(R.string.text_email_error), email.tvError.getText().toString());

            submit(email, "new@user.com");
            acceptPermissionInfo(fragment);
            assertEquals(6, shadowOf(activity).getLastRequestedPermission().requestCode);
            submit(email, "new@user.com");   // denied, and asked once more: one login, so one code
            acceptPermissionInfo(fragment);
            shadowOf(activity).clearNextStartedActivities();   // the system's permission screen
            shadowOf(activity.getApplication()).grantPermissions(
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);

            // login answers 401 with its message and mails a code
            await(() -> email.tvTitle.getText().toString().contains("We sent a code to new@user.com"));
            assertEquals(activity.getString(R.string.title_email_enter_code), email.tvFragmentName.getText().toString());

            submit(email, "WRONG1");
            await(() -> email.tvError.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.text_code_error), email.tvError.getText().toString());

            Matcher code = Pattern.compile("Your Franklin code is (\\w+)").matcher(console.toString());
            assertTrue(code.find());
            String sent = code.group(1);
            assertFalse(code.find());
            phone.setDeviceId(null);   // the code is entered where the device ID can't be read
            submit(email, sent);
            final Intent[] next = new Intent[1];
            await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals("new@user.com", FranklinApplication.get(activity).getComponent().dataManager()
                    .provideUserProfile().getEmail());
        } finally {
            FranklinServer.stop();
            System.setOut(stdout);
        }
    }

    @Test
    public void emailStepStopsWaitingForThePermissionsWhenTheScreenCloses() {
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        OnboardingActivity activity = controller.get();
        activity.findViewById(R.id.btn_next).performClick();
        EmailFragment fragment = fragment(activity, EmailFragment.class);
        submit(DataBindingUtil.<FragmentEmailBinding>bind(fragment.getView()), "new@user.com");
        acceptPermissionInfo(fragment);
        controller.pause().stop().destroy();

        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // no login for the closed screen
    }

    private static void acceptPermissionInfo(EmailFragment fragment) {
        DialogFragment info = (DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("PermissionRequiredInfoDialogFragment");
        ((DialogPermissionRequiredInfoBinding) DataBindingUtil.bind(info.getView())).btnDlGb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The replacement server on its port, which other test runs on this machine may hold for a moment. */
    private static void startServer() throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                FranklinServer.start(FranklinServer.PORT);
                return;
            } catch (BindException e) {
                if (attempt == 60) throw e;
                Thread.sleep(1000);
            }
        }
    }

    private static void submit(FragmentEmailBinding email, String value) {
        email.etInput.setText(value);
        email.btnOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the io work's results have arrived. */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) return;
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        fail("timed out");
    }

    private static <T extends Fragment> T fragment(OnboardingActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
