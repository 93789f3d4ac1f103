/*
 * Decides whether two UserProfile objects hold the same values for one settings group, picked by
 * an int type from Constants.SettingsType. areSettingsEqual is the only public entry point. It
 * hands off to a private comparer for the general, plan or alerts fields, and a null-safe equals
 * helper backs the general comparison. The private constructor keeps the class from being
 * instantiated.
 */
package com.callatro.data.util;

import com.callatro.data.Constants;
import com.callatro.data.model.UserProfile;

public class SettingsUtils {

    private SettingsUtils() {
    }

    public static boolean areSettingsEqual(UserProfile settingsOne, UserProfile settingsTwo,
                                           int type) {
        switch (type) {
            // The type picks which field group is compared, and fields outside that group are
            // ignored.
            case Constants.SettingsType.GENERAL:
                return compareSettings(settingsOne, settingsTwo);

            case Constants.SettingsType.PLAN:
                return comparePlan(settingsOne, settingsTwo);

            case Constants.SettingsType.ALERTS:
                return compareAlerts(settingsOne, settingsTwo);

            // Any other type is rejected. For example, type 7 gives the message "argument: '7' is
            // not in a SettingsType".
            default:
                throw new IllegalArgumentException("argument: '".concat(String.valueOf(type))
                        .concat("' is not in a ").concat(Constants.SettingsType.class
                                .getSimpleName()));
        }
    }

    private static boolean compareSettings(UserProfile settingsOne, UserProfile settingsTwo) {
        // Profiles match only when both flags and the home and work values all match. Home and
        // work go through the null-safe helper, so two nulls count as equal.
        return (settingsOne.isPrevent() == settingsTwo.isPrevent())
                && (settingsOne.isStatusBar() == settingsTwo.isStatusBar())
                && equals(settingsOne.getHome(), settingsTwo.getHome())
                && equals(settingsOne.getWork(), settingsTwo.getWork());
    }

    private static boolean comparePlan(UserProfile settingsOne, UserProfile settingsTwo) {
        // Both profiles must carry plan details with a renewal, since these are dereferenced
        // directly. The data limits are compared with ==.
        return ApiUtils.getPlanRenewalPeriodString(settingsOne.getPlanDetails())
                .equals(ApiUtils.getPlanRenewalPeriodString(settingsTwo.getPlanDetails()))
                && ApiUtils.getPlanRenewalDate(settingsOne.getPlanDetails())
                .equals(ApiUtils.getPlanRenewalDate(settingsTwo.getPlanDetails()))
                && settingsOne.getPlanDetails().getRenewal().getDataLimit()
                == settingsTwo.getPlanDetails().getRenewal().getDataLimit();
    }

    private static boolean compareAlerts(UserProfile settingsOne, UserProfile settingsTwo) {
        // The two containsAll calls make alert lists compare as sets, so order and repeat counts
        // are ignored: [a, a, b] matches [b, a].
        return settingsOne.isRecAlertsEnabled() == settingsTwo.isRecAlertsEnabled()
                && settingsOne.isCustomAlertsEnabled() == settingsTwo.isCustomAlertsEnabled()
                && settingsOne.getAlerts().containsAll(settingsTwo.getAlerts())
                && settingsTwo.getAlerts().containsAll(settingsOne.getAlerts());
    }

    private static boolean equals(final Object lhs, final Object rhs) {
        // True when both refer to the same object, including both null. Otherwise a null left side
        // gives false, and equals decides the rest.
        return lhs == rhs || lhs != null && lhs.equals(rhs);
    }

}
