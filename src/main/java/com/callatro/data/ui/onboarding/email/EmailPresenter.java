/*
 * Drives a two-step onboarding: the user first enters an email, and if login answers 401 the
 * screen switches to code entry. curState records the step, tempEmail keeps the email across both
 * steps, and profile arrives through a bus subscription. Both steps end in phones, which registers
 * the device with the plan details. On success it saves the profile, reports analytics and opens
 * the main screen. Network calls run on the IO scheduler and report on the main thread, and each
 * callback returns early once the view is detached.
 */
package com.callatro.data.ui.onboarding.email;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.callatro.data.R;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.exception.ApiException;
import com.callatro.data.data.remote.response.LoginResponse;
import com.callatro.data.data.remote.response.PhonesResponse;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.util.ApiUtils;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.util.FormatUtil;
import com.callatro.data.util.PermissionUtil;
import com.callatro.data.util.UserEmailUtil;
import com.callatro.data.util.Utils;

import java.net.UnknownHostException;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmailPresenter extends BasePresenter<EmailContract.View> implements EmailContract.Presenter {

    public static final short EMAIL_INPUT_STATE = 1;
    public static final short TOKEN_INPUT_STATE = 2;
    /**
     * Starts at email entry. Only login's 401 branch changes it, to TOKEN_INPUT_STATE, and nothing
     * here moves it back.
     */
    private short curState = EMAIL_INPUT_STATE;

    private DataSource source;
    private Context context;
    private AmplitudeClient amplitude;
    private UserProfile profile;
    /**
     * The email accepted in the first step, reused for login, for the code token and for the saved
     * profile.
     */
    private String tempEmail;
    /**
     * Runs the permission polling below on the thread that created the presenter.
     */
    private final Handler handler = new Handler();

    @Inject
    public EmailPresenter(Bus bus, DataSource source, @MvpViewContext Context context, AmplitudeClient amplitude) {
        super(bus);
        this.source = source;
        this.context = context;
        this.amplitude = amplitude;
    }

    /**
     * Resumes after the permission info dialog and goes straight to createPermissionRequest. That
     * method repeats the email check because this path bypasses onInputSubmitted.
     */
    public void onPermissionRequiredInfoClosed(String value) {
        createPermissionRequest(value);
    }

    @Override
    public void onInputSubmitted(final String value) {
        // An invalid email stops here. Otherwise, a missing READ_PHONE_STATE permission pauses
        // either step at the info dialog, and only a granted permission continues at once.
        if (curState == EMAIL_INPUT_STATE && !UserEmailUtil.validate(value)) {
            view.toggleErrorMessage(true, context.getString(R.string.text_email_error));
            return;
        } else if (!PermissionUtil.checkReadPhoneState(context)) {
            view.requestReadPhoneStatePermission();
        } else {
            createPermissionRequest(value);
        }
    }

    private void createPermissionRequest(final String value) {
        // Clears any earlier error before either branch starts.
        view.toggleErrorMessage(false, "");
        if (curState != EMAIL_INPUT_STATE) {
            // In code input state the API token is derived from the entered code and the stored email
            String token = value.toUpperCase() + tempEmail;
            source.saveApiToken(Utils.md5(token));

            // Identifier preference: the device id when permission allows and it is non-null, then
            // the Android id, and the typed code only when both are null.
            if (PermissionUtil.checkReadPhoneState(context) && Utils.getDeviceId(context) != null) {
                phones(Utils.getDeviceId(context));
            } else if (Utils.getAndroidId(context) != null) {
                phones(Utils.getAndroidId(context));
            } else {
                phones(value);
            }
        } else if (!UserEmailUtil.validate(value)) {
            view.toggleErrorMessage(true, context.getString(R.string.text_email_error));
        } else {
            // Stored before login because login sends tempEmail, not its own argument, as the
            // email.
            tempEmail = value;
            if (PermissionUtil.checkReadPhoneState(context)) {
                if (Utils.getDeviceId(context) != null) {
                    login(Utils.getDeviceId(context));
                } else {
                    login(tempEmail);
                }
            } else {
                // Drops any poller left from an earlier submit so repeated taps do not stack
                // loops.
                handler.removeCallbacksAndMessages(null);
                // Poll until the requested permissions are granted, then log in, while the screen is there
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the loop for good once the view is gone, since it returns without
                        // reposting.
                        if (!isAttached()) return;
                        // Login waits for location as well as phone state, the two permissions
                        // requested below. Until both are granted it rechecks every 100 ms after
                        // the first 500 ms.
                        if (PermissionUtil.checkReadPhoneState(context) && PermissionUtil.checkLocation(context)) {
                            if (Utils.getDeviceId(context) != null) {
                                login(Utils.getDeviceId(context));
                            } else {
                                login(tempEmail);
                            }
                        } else {
                            handler.postDelayed(this, 100);
                        }
                    }
                }, 500);
                String[] permissions = {Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION};
                // Posts the permission request on the bus. The poll above notices when both
                // permissions are granted.
                bus.post("permission request", new PermissionRequest(6,
                        permissions));
            }
        }
    }

    /**
     * Logs in with tempEmail and value, which is the device id or else the email. On success it
     * saves the returned token and calls phones with the same value as the device identifier.
     */
    private void login(final String value) {
        view.toggleProgress(true);
        bus.post("onboarding progres state", true);

        source.login(tempEmail, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (!isAttached()) return;

                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            // A 401 means the server wants a code. The screen is repurposed for
                            // code entry with the API message as title, and the next submit takes
                            // the code branch.
                            if (ae.getStatusCode() == 401) {
                                view.setTitleText(ae.getApiMessage());
                                view.setFragmentName(context.getString(R.string.title_email_enter_code));
                                view.setInputHint(context.getString(R.string.hint_code));
                                view.clearInput();
                                curState = TOKEN_INPUT_STATE;
                            } else {
                                view.toggleErrorMessage(true, ae.getApiMessage());
                            }
                        }

                        // A missing network is reported as a toast rather than inline. Other
                        // non-API errors only reset progress.
                        if (e instanceof UnknownHostException) {
                            view.showErrorMessage(R.string.error_bad_internet_connection);
                        }
                        // Progress is cleared on every error, which also makes the input editable
                        // again.
                        view.toggleProgress(false);
                        bus.post("onboarding progres state", false);
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        source.saveApiToken(response.token);
                        phones(value);
                    }
                });
    }

    private void phones(final String deviceId) {
        // Normalises the plan dates first, so the renewal date sent below is after today. profile
        // must already have arrived on the bus, since it is used without a null check.
        resettingProfileWrongOrMissedData();

        view.toggleProgress(true);
        bus.post("onboarding progres state", true);

        final String carrier = Utils.getCarrier(context);
        // Without phone state permission, the literal "nil" is sent as the number.
        final String number = PermissionUtil.checkReadPhoneState(context) ?
                Utils.getPhoneNumber(context) : "nil";
        final String planType = ApiUtils.getPlanTypeString(profile.getPlanDetails());
        final String renewalPeriod = ApiUtils.getPlanRenewalPeriodString(profile.getPlanDetails());
        final String renewalDate = ApiUtils.getPlanRenewalDate(profile.getPlanDetails());
        // Converts the data limit from bytes to whole mebibytes, truncating. For example,
        // 5368709120 bytes gives 5120, and 1572864 gives 1.
        final int planLimit = (int) (profile.getPlanDetails().getRenewal().getDataLimit() / (1024 * 1024));

        source.phones(deviceId, carrier, planType, renewalPeriod, renewalDate, planLimit, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PhonesResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (!isAttached()) return;

                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            if (ae.getStatusCode() == 401) {
                                // Here a 401 is shown as a wrong-code error, unlike login's 401,
                                // which switches to code entry.
                                view.toggleErrorMessage(true, context.getString(R.string.text_code_error));
                            } else {
                                view.toggleErrorMessage(true, ae.getApiMessage());
                            }
                        }

                        view.toggleProgress(false);
                        bus.post("onboarding progres state", false);
                    }

                    @Override
                    public void onNext(PhonesResponse response) {
                        view.toggleProgress(false);
                        bus.post("onboarding progres state", false);

                        // The profile gets the email only after the server accepted the device,
                        // and is then saved along with the returned id.
                        profile.setEmail(tempEmail);

                        source.saveDeviceId(String.valueOf(response.id));
                        source.saveUserProfile(profile);

                        amplitude.logEvent("registration_finished");
                        amplitude.setUserId(profile.getEmail());

                        // Analytics receive the limit as a formatted byte string, while the server
                        // received the whole-mebibyte number.
                        String lim = FormatUtil.getStringFromBytes(profile.getPlanDetails().getRenewal().getDataLimit());
                        Identify identify = new Identify().set("email", profile.getEmail())
                                .set("country", Locale.getDefault().getCountry())
                                .set("device_name", Build.MODEL)
                                .set("carrier", carrier)
                                .set("plan_type", planType)
                                .set("renewal_period", renewalPeriod)
                                .set("plan_limit", lim);
                        amplitude.identify(identify);

                        view.openMainScreen();
                    }
                });
    }

    /**
     * Mutates the shared profile's plan in place. It fills a missing renewal date, moves it to a
     * future start date, then steps it forward whole cycles until it is after the start of today.
     * For example, a renewal date equal to today moves one cycle ahead, because the loop uses <=.
     * A data limit of zero marks the plan unlimited.
     */
    private void resettingProfileWrongOrMissedData() {
        PlanDetails planDetails = profile.getPlanDetails();
        long currentDate = CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis());

        if (planDetails.getRenewalDate() == 0) {
            planDetails.setRenewalDate(CalendarUtil.getOneCycleForwardDate(currentDate, planDetails.getRenewal().getFrequency()));
        }
        // A plan that starts after today renews on its start date, overriding any value set just
        // above.
        if (planDetails.getStartDate() > currentDate) {
            planDetails.setRenewalDate(planDetails.getStartDate());
        }
        while (planDetails.getRenewalDate() <= currentDate) {
            planDetails.setRenewalDate(CalendarUtil.getOneCycleForwardDate(planDetails.getRenewalDate(),
                    planDetails.getRenewal().getFrequency()));
        }
        if (planDetails.getRenewal().getDataLimit() == 0) {
            planDetails.getRenewal().setUnlimited(true);
        }
    }

    /**
     * Subscribes to the "user profile" bus tag. The last profile delivered is the one phones reads
     * and later saves.
     */
    @Subscribe(tags = {@Tag("user profile")})
    public void getUserProfile(UserProfile profile) {
        this.profile = profile;
    }
}
