/*
 * Holds shared network settings: connect and read timeouts and the base URL for Google Maps web
 * APIs.
 */
package com.callatro.data.data.remote.api;

public class Config {

  /**
   * Seconds.
   */
  public static final int CONNECT_TIMEOUT_SECONDS = 130;

  public static final int READ_TIMEOUT_SECONDS = 130;

  public static final String GOOGLE_API_URL = "https://maps.googleapis.com/maps/api/";

  private Config() {
  }
}
