/*
 * Holds one package's credit data for a user token: version name and code, an app state, an active
 * id, a credit flag and code and score strings. It only stores values, and it defines no equals or
 * hashCode. Two instances with the same token and package are therefore distinct in collections.
 */
package com.lorvirel.appstore.architecture.db.entity;

public final class CreditApp {
    private String userToken = "";

    private String packageName = "";

    /**
     * appState, versionCode and creditActiveId all start at -1 rather than 0, so a value that was
     * never set reads -1.
     */
    private int appState = -1;

    /**
     * hasCredit starts true and is read through getHasCredit().
     */
    private boolean hasCredit = true;

    private String versionName = "";

    private int versionCode = -1;

    private int creditActiveId = -1;

    /**
     * code and score have no initializer and stay null until set, unlike the other strings, which
     * start empty.
     */
    private String code;

    private String score;

    public final int getAppState() {
        return appState;
    }

    public final String getCode() {
        return code;
    }

    public final int getCreditActiveId() {
        return creditActiveId;
    }

    public final boolean getHasCredit() {
        return hasCredit;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getScore() {
        return score;
    }

    public final String getUserToken() {
        return userToken;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final void setAppState(int appState) {
        this.appState = appState;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setCreditActiveId(int creditActiveId) {
        this.creditActiveId = creditActiveId;
    }

    public final void setHasCredit(boolean hasCredit) {
        this.hasCredit = hasCredit;
    }

    public final void setPackageName(String packageName) {

        this.packageName = packageName;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final void setUserToken(String userToken) {

        this.userToken = userToken;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
