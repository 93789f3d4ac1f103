package com.callatro.data.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.UserProfile;
import com.callatro.data.model.busevents.FilterChange;
import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.model.busevents.PermissionResult;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.ui.settings.alerts.AlertsActivity;
import com.callatro.data.ui.settings.plan.PlanActivity;
import com.callatro.data.ui.settings.settings.SettingsActivity;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.util.PermissionUtil;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the main screen. It keeps the current filter (data type, period, cycle flag) and
 * the current page, reacts to view calls and bus events, and posts filter changes, page changes
 * and permission results on the bus. On construction it logs analytics, and when the data source
 * says so it also logs yesterday's mobile and Wi‑Fi usage in megabytes. On attach it asks for
 * phone-state permission first and for usage access only once that is granted. A user-profile
 * event sets the cycle flag and default period; later filter events overwrite the fields.
 */
public class MainPresenter extends BasePresenter<MainContract.View>
        implements MainContract.Presenter {

    private final Context context;
    private final DataSource source;
    private final AmplitudeClient amplitude;

    /**
     * Page indices; they must match the order in which MainActivity.setupViewPager adds pages.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_SAVINGS = 1;
    public static final int PAGE_APPS = 2;
    public static final int PAGE_LOCATION = 3;

    /**
     * 0 is mobile and 1 is Wi‑Fi, the same codes FilterDialog uses.
     */
    private int dataType = 0;
    private boolean withCycle;
    /**
     * With a cycle the first period is 0; without one periods start at 1, as getUserProfile sets.
     */
    private int period = 0;
    private int page = PAGE_HOME;

    @Inject
    public MainPresenter(Bus bus, DataSource source, @MvpViewContext Context context,
                         AmplitudeClient amplitudeClient) {
        super(bus);
        this.context = context;
        this.source = source;
        this.amplitude = amplitudeClient;

        // Runs at construction, before any view is attached, so only the bus, source and analytics
        // client are used.
        amplitudeClient.setUserId(source.provideUserProfile().getEmail());
        amplitudeClient.logEvent("open_app");

        if (source.needToSendAnalytic()) {
            // Both bounds fall on the day before now, giving the start and end of yesterday.
            long startTime = CalendarUtil.getTimeOnStartOfDay(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
            long endTime = CalendarUtil.getTimeOnEndOfDay(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);

            long mobileUsage = source.getTotalUsageMobileByPeriod(startTime, endTime);
            // Divides by 1,048,576 and drops the remainder: 5,242,880 becomes 5, and any value
            // below 1,048,576 becomes 0.
            mobileUsage = mobileUsage / (1024*1024);
            long wifiUsage = source.getTotalUsageWifiByPeriod(startTime, endTime);
            wifiUsage = wifiUsage / (1024*1024);

            JSONObject dataJson = new JSONObject();
            try {
                dataJson.put("wifi_data", wifiUsage);
                dataJson.put("mobile_data", mobileUsage);
            } catch (JSONException e) {}

            amplitudeClient.logEvent("daily_data_usage", dataJson);
            source.setLastAnalyticTime();
        }
    }

    @Override
    protected void onViewAttached(MainContract.View view) {
        super.onViewAttached(view);

        // At most one request per attach. Usage access is asked only once phone state is granted,
        // and onPermissionResult chains that second request after a grant.
        if (!PermissionUtil.checkReadPhoneState(context)) {
            this.view.requestReadPhoneStatePermission();
        } else if (!PermissionUtil.hasUsageStats(context)) {
            this.view.requestUsageStatsPermission();
        }
    }

    @Override
    public void onMenuItemSelected(int item) {
        // Each order is matched by its own check; any other value opens nothing.
        if (item == 1) {
            view.openScreen(new Intent(context, AlertsActivity.class));
        }
        if (item == 2) {
            view.openScreen(new Intent(context, PlanActivity.class));
        }
        if (item == 3) {
            view.openScreen(new Intent(context, SettingsActivity.class));
        }
    }

    @Override
    public void onFilterItemSelected(int item) {
        // The popup item's order is taken as the data type, so the filter menu's order must follow
        // the 0 and 1 codes.
        dataType = item;
        bus.post(new FilterChange(dataType, period));
    }

    @Subscribe
    public void getUserProfile(UserProfile profile) {
        // Daily renewal means no cycle. The period then defaults to 1, otherwise 0, and the new
        // filter is broadcast so listeners reload.
        withCycle = !profile.getPlanDetails().getRenewal().isDaily();
        period = withCycle ? 0 : 1;
        bus.post(new FilterChange(dataType, period));
    }

    @Subscribe
    public void getFilter(FilterChange filterChange) {
        // Keeps the fields in step with whatever filter is posted, such as the one FilterDialog
        // sends on save.
        dataType = filterChange.getDataType();
        period = filterChange.getPeriod();
    }

    @Override
    public void onFilterPressed() {
        // The home page gets the type-only popup; the other pages get the full dialog with period
        // and cycle.
        if (page == PAGE_HOME) {
            view.showFilterPopup(dataType);
        } else {
            view.showFilterDialog(dataType, period, withCycle);
        }
    }

    @Override
    public void onPageChanged(int page) {
        this.page = page;

        // Clears the stored flag and the tab dot only when the source still reports new savings.
        if (page == PAGE_SAVINGS && source.hasNewSavings()) {
            source.setHasNewSavings(false);
            view.setHasNewSavings(false);
        }

        if (page == PAGE_SAVINGS) {
            amplitude.logEvent("open_savings");
        }

        // Posts the page under the "pager page" tag for subscribers of that tag.
        bus.post("pager page", page);
    }

    @Override
    public void onUsageAccessResult() {
        // Reposts the current filter only when access was granted, so listeners reload with data
        // now available.
        if (PermissionUtil.hasUsageStats(context)) {
            bus.post(new FilterChange(dataType, period));
        }
    }

    @Override
    public void onPermissionResult(int requestCode, int[] grantResults) {
        // An empty result array, as when a request is interrupted, counts as denied.
        boolean accessGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // A grant for request code 2 chains the usage-access request if that access is still
        // missing; the result is posted either way.
        if (requestCode == 2 && accessGranted && !PermissionUtil.hasUsageStats(context)) {
            view.requestUsageStatsPermission();
        }

        bus.post("permission result", new PermissionResult(requestCode, accessGranted));
    }

    @Subscribe(
            tags = {
                    @Tag("permission request")
            }
    )
    public void getPermissionRequest(PermissionRequest request) {
        view.requestPermission(request);
    }

    @Subscribe(
            tags = {
                    @Tag("new savings")
            }
    )
    public void setSavingsTabIcon(Boolean hasNew) {
        // The dot is shown only when the user is not on the savings page, because onPageChanged
        // clears it on arrival.
        if (hasNew && page != PAGE_SAVINGS) {
            view.setHasNewSavings(hasNew);
        }
    }

}
