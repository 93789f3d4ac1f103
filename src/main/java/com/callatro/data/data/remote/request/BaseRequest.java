/*
 * Empty common supertype so that request bodies can be handled as one type.
 */
package com.callatro.data.data.remote.request;

public class BaseRequest {
}
