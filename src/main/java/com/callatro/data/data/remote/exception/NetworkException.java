/*
 * Checked exception that wraps a lower-level failure, reusing its message and keeping it as the
 * cause.
 */
package com.callatro.data.data.remote.exception;

public class NetworkException extends Exception {

    public NetworkException(Throwable cause) {
        // cause must be non-null, since its message is read while building the super call.
        super(cause.getMessage(), cause);
    }
}
