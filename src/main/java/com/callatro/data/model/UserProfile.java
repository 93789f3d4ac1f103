/*
 * Holds a user's email, home and work strings, plan details and alert settings, including a list
 * of custom alert values. getNotificatonsDataList uses the plan and both alert flags to return a
 * sorted copy of the custom alerts. It returns an empty list when the plan renewal is unlimited or
 * both alert flags are off.
 */
package com.callatro.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserProfile {
    private String email;
    private String home;
    private String work;
    private PlanDetails planDetails;

    private boolean isPrevent;
    private List<Long> alerts;
    private boolean isCustomAlertsEnabled;
    private boolean isRecAlertsEnabled;
    /**
     * This flag defaults to true, while the other flags start false.
     */
    private boolean isStatusBar = true;

    public PlanDetails getPlanDetails() {
        return planDetails;
    }

    public void setPlanDetails(PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public boolean isStatusBar() {
        return isStatusBar;
    }

    public void setStatusBar(boolean statusBar) {
        isStatusBar = statusBar;
    }

    public boolean isPrevent() {
        return isPrevent;
    }

    public void setPrevent(boolean prevent) {
        isPrevent = prevent;
    }

    public List<Long> getAlerts() {
        // The list is created lazily, so callers can add to the returned list before setAlerts.
        // Every call then returns that same list.
        if (alerts == null)
            alerts = new ArrayList<>();
        return alerts;
    }

    public void setAlerts(List<Long> alerts) {
        this.alerts = alerts;
    }

    public boolean isCustomAlertsEnabled() {
        return isCustomAlertsEnabled;
    }

    public void setCustomAlertsEnabled(boolean customAlertsEnabled) {
        isCustomAlertsEnabled = customAlertsEnabled;
    }

    public boolean isRecAlertsEnabled() {
        return isRecAlertsEnabled;
    }

    public void setRecAlertsEnabled(boolean recAlertsEnabled) {
        isRecAlertsEnabled = recAlertsEnabled;
    }

    public List<Long> getNotificatonsDataList() {
        List<Long> notificatonsData = new ArrayList<>();
        // planDetails must already be set, because it is used here before any flag is checked.
        if (planDetails.getRenewal().isUnlimited() ||
                !isCustomAlertsEnabled && !isRecAlertsEnabled) {
            return notificatonsData;
        }

        // When only isRecAlertsEnabled is set, nothing is added and the result stays empty.
        if (isCustomAlertsEnabled) {
            notificatonsData.addAll(getAlerts());
        }

        // The copy is sorted in ascending order, so alerts 300 and 100 come out as 100, 300. The
        // stored list keeps its order.
        Collections.sort(notificatonsData);

        return notificatonsData;
    }
}
