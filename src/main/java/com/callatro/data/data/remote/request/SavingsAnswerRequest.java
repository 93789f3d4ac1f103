package com.callatro.data.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class SavingsAnswerRequest extends BaseRequest {
    @SerializedName("name")
    public final String name;
    @SerializedName("response")
    public final String response;
    @SerializedName("time")
    public final long time;

    public SavingsAnswerRequest(long time, String name, String response) {
        this.time = time;
        this.name = name;
        this.response = response;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SavingsAnswerRequest)) return false;
        SavingsAnswerRequest other = (SavingsAnswerRequest) o;
        return time == other.time && name.equals(other.name) && response.equals(other.response);
    }

    @Override
    public int hashCode() {
        return (31 * name.hashCode() + response.hashCode()) * 31 + (int) (time ^ (time >>> 32));
    }
}
