/*
 * Holds one cached API response: response text stored under a key, together with the time of the
 * request. apiKey and value start as empty strings, and requestTime starts at 0 until it is set.
 */
package com.lorvirel.appstore.architecture.db.entity;

public final class ApiCache {

    private String apiKey = "";

    private String value = "";
    private long requestTime;

    public final String getApiKey() {
        return this.apiKey;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
