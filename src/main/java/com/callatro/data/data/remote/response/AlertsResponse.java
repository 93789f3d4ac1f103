/*
 * Alerts reply with no fields beyond the inherited message string.
 */
package com.callatro.data.data.remote.response;

public class AlertsResponse extends BaseFranklinResponse {
}
