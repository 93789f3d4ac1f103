package com.callatro.data.data.remote.response;

/**
 * Only the inherited message field is read from this response.
 */
public class UsageResponse extends BaseFranklinResponse {
}
