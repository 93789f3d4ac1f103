/*
 * Login reply that adds a token string to the inherited message.
 */
package com.callatro.data.data.remote.response;

public class LoginResponse extends BaseFranklinResponse {
    public String token;

}
