/*
 * Carries two nullable strings, pig and url, read and written through plain getters and setters
 * with no checks or defaults.
 */
package com.lorvirel.appstore.json.model;

/**
 *    desc   : 注销账号
 */
public final class LogoffModel {

    private String pig;
    private String url;

    public final String getPig() {
        return this.pig;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setPig(String pig) {
        this.pig = pig;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
