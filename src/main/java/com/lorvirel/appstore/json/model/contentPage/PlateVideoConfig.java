package com.lorvirel.appstore.json.model.contentPage;

import j0.k_2;

/**
 * Gson fills screenPoster only when parsing into this type; a PlateDetailConfig target drops it.
 */
@k_2
public final class PlateVideoConfig extends PlateDetailConfig {

    private String screenPoster;

    public final String getScreenPoster() {
        return this.screenPoster;
    }

    public final void setScreenPoster(String screenPoster) {
        this.screenPoster = screenPoster;
    }
}
