/*
 * Turns a billing-cycle usage record and the current network type into a display status.
 * getForecast reduces them to one int code: wifi wins over everything, then an unlimited plan,
 * then being over the limit, and otherwise the cycle's forecast percentage. getStatusFromForecast
 * maps that code to a Status carrying a localized title, message, color and normalized value.
 */
package com.callatro.data.ui.main.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.callatro.data.R;
import com.callatro.data.model.UsageByCycle;

public final class StatusFactory {

  /**
   * The two negative codes and Short.MAX_VALUE are sentinels outside the normal percentage range,
   * so they can share one int with a forecast percent.
   */
  public static final short STATUS_WIFI = -1;
  public static final short STATUS_UNLIM = -2;
  public static final short STATUS_SAFE = 0;
  public static final short STATUS_RISKY = 90;
  public static final short STATUS_DANGER = 100;
  public static final short STATUS_OVER = Short.MAX_VALUE;

  public static Status getStatus(UsageByCycle cycle, int networkType, Context context) {
    return getStatusFromForecast(context, getForecast(networkType, cycle));
  }

  @NonNull
  public static Status getStatusFromForecast(Context context, int forecast) {
    Status status;
    // Sentinels are tested before the thresholds because STATUS_OVER is also >= STATUS_DANGER and
    // would otherwise show as danger. For example, 95 gives risky with value 90, 100 or 140 gives
    // danger with value 100, and any other negative value falls through to safe.
    if (forecast == STATUS_OVER)
      status = new Status(context.getString(R.string.title_status_over),
              context.getString(R.string.text_status_over),
              ContextCompat.getColor(context, R.color.status_danger),
              STATUS_OVER);
    else if (forecast == STATUS_UNLIM)
      status = new Status(context.getString(R.string.title_status_unlim),
              context.getString(R.string.text_status_unlim),
              ContextCompat.getColor(context, R.color.status_wifi),
              STATUS_UNLIM);
    else if (forecast == STATUS_WIFI)
      status = new Status(context.getString(R.string.title_status_wifi),
              context.getString(R.string.text_status_wifi),
              ContextCompat.getColor(context, R.color.status_wifi),
              STATUS_WIFI);
    else if (forecast >= STATUS_DANGER)
      status = new Status(context.getString(R.string.title_status_danger),
              context.getString(R.string.text_status_danger),
              ContextCompat.getColor(context, R.color.status_danger),
              STATUS_DANGER);
    else if (forecast >= STATUS_RISKY)
      status = new Status(context.getString(R.string.title_status_risky),
              context.getString(R.string.text_status_risky),
              ContextCompat.getColor(context, R.color.status_risky),
              STATUS_RISKY);
    else
      status = new Status(context.getString(R.string.title_status_safe),
              context.getString(R.string.text_status_safe),
              ContextCompat.getColor(context, R.color.status_safe),
              STATUS_SAFE);
    return status;
  }

  public static int getForecast(int networkType, UsageByCycle cycle) {
    // The wifi test comes first, so on wifi the cycle is never dereferenced.
    return networkType == ConnectivityManager.TYPE_WIFI
            ? STATUS_WIFI
            : cycle.isUnlimited() ? STATUS_UNLIM : cycle.isOver() ? STATUS_OVER : cycle.getForecast();
  }

  public static class Status {
    private String statusName;
    private String statusMessage;
    private int statusColor;
    /**
     * Holds the normalized code (a sentinel or a threshold such as 90), not the raw forecast.
     */
    private int statusValue;

    public Status(String statusName, String statusMessage, int statusColor, int statusValue) {
      this.statusName = statusName;
      this.statusMessage = statusMessage;
      this.statusColor = statusColor;
      this.statusValue = statusValue;
    }

    public String getStatusName() {
      return statusName;
    }

    public String getStatusMessage() {
      return statusMessage;
    }

    public String getStatusMessage(UsageByCycle cycle) {
      // For example, a risky status on a cycle forecasting 95 yields the message followed by
      // "95%". Wifi and unlimited statuses get an empty suffix. The suffix uses the cycle's raw
      // forecast, not statusValue.
      String forecast = (statusValue != STATUS_WIFI && statusValue != STATUS_UNLIM) ? cycle.getForecast() + "%" : new String();
      return statusMessage + forecast;
    }

    public int getStatusColor() {
      return statusColor;
    }

    public int getStatusValue() {
      return statusValue;
    }
  }
}
