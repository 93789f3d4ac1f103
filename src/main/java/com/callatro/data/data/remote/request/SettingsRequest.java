/*
 * Request body for user settings: two boolean toggles and home and work values as strings,
 * serialized under the keys prevent_inaccuracies, status_bar, home and work.
 */
package com.callatro.data.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class SettingsRequest extends BaseRequest {

    @SerializedName("prevent_inaccuracies")
    public final boolean preventInaccuracies;
    /**
     * The field name showStatusBar maps to the shorter JSON key status_bar.
     */
    @SerializedName("status_bar")
    public final boolean showStatusBar;
    @SerializedName("home")
    public final String home;
    @SerializedName("work")
    public final String work;

    public SettingsRequest(boolean preventInaccuracies, boolean showStatusBar, String home, String work) {
        this.preventInaccuracies = preventInaccuracies;
        this.showStatusBar = showStatusBar;
        this.home = home;
        this.work = work;
    }
}
