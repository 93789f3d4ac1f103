/*
 * Phones reply that adds an integer id to the inherited message.
 */
package com.callatro.data.data.remote.response;

public class PhonesResponse extends BaseFranklinResponse {
    public int id;
}
