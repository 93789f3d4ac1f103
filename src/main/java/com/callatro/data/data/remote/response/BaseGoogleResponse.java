package com.callatro.data.data.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseGoogleResponse {

    @Expose
    private String status;
    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
