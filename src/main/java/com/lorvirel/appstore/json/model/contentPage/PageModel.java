/*
 * Holds the page's "homeArrange" JSON object for Gson; it stays null when the key is absent.
 */
package com.lorvirel.appstore.json.model.contentPage;

import com.google.gson.annotations.SerializedName;

public final class PageModel {
    @SerializedName(value = "homeArrange")
    private HomeArrange homeArrange;

    public final HomeArrange getHomeArrange() {
        return homeArrange;
    }

    public final void setHomeArrange(HomeArrange homeArrange) {
        this.homeArrange = homeArrange;
    }
}
