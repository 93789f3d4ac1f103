package com.callatro.data.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.callatro.data.FranklinApplication;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherSendsANewUserToOnboardingAndARegisteredUserToMain() throws Exception {
        assertEquals(OnboardingActivity.class.getName(), launch());

        UserProfile profile = new UserProfile();
        profile.setEmail("user@example.com");
        profile.setPlanDetails(new PlanDetails());
        FranklinApplication.get(app).getComponent().dataManager().saveUserProfile(profile);

        assertEquals(MainActivity.class.getName(), launch());
    }

    /** Starts the launcher activity the way the home screen does; returns the screen it opened. */
    private String launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
