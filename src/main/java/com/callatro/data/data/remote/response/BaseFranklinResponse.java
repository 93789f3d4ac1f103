/*
 * Common reply base whose message defaults to an empty string rather than null.
 */
package com.callatro.data.data.remote.response;

public class BaseFranklinResponse {
    public String message = "";
}
