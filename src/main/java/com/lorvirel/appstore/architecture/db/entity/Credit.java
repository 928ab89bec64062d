/*
 * Stores per-user timing data: a first-login time and a launch time, both 0 until set, plus a user
 * token that starts as an empty string.
 */
package com.lorvirel.appstore.architecture.db.entity;

public final class Credit {

    /**
     *首次登录时间
     */
    private long firstLoginTime;

    /**
     *启动时间
     */
    private long launchTime;

    /**
     *用户token
     */
    private String userToken = "";

    public final long getFirstLoginTime() {
        return firstLoginTime;
    }

    public final long getLaunchTime() {
        return launchTime;
    }

    public final String getUserToken() {
        return userToken;
    }

    public final void setFirstLoginTime(long firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public final void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public final void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
