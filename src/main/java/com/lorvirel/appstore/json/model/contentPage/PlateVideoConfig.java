/*
 * Extends PlateDetailConfig with one string, screenPoster, which is null until set; every
 * inherited field keeps its parent's keys and defaults.
 */
package com.lorvirel.appstore.json.model.contentPage;

public final class PlateVideoConfig extends PlateDetailConfig {

    private String screenPoster;

    public final String getScreenPoster() {
        return this.screenPoster;
    }

    public final void setScreenPoster(String screenPoster) {
        this.screenPoster = screenPoster;
    }
}
