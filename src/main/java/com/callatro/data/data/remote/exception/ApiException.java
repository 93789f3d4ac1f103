/*
 * Checked exception that carries a status code, a local error description and the message the
 * remote API returned, each kept so callers can read them separately.
 */
package com.callatro.data.data.remote.exception;

public class ApiException extends Exception {

    private final int statusCode;
    private final String errorDescription;
    private final String apiMessage;

    public ApiException(int statusCode, String errorDescription, String apiMessage) {
        // Both strings must be non-null, because String.concat dereferences its receiver and
        // rejects a null argument. The two are joined with no separator, so "Bad request" and
        // "quota" give "Bad requestquota".
        super(errorDescription.concat(apiMessage));

        this.statusCode = statusCode;
        this.errorDescription = errorDescription;
        this.apiMessage = apiMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
