/*
 * Wraps one list of RankAppModel entries under the JSON key app; the list is null until set.
 */
package com.lorvirel.appstore.json.model;

import java.util.List;

/**
 *    desc   : rank model
 */
public final class RankConvertModel {
    private List<RankAppModel> app;

    public final List<RankAppModel> getApp() {
        return this.app;
    }

    public final void setApp(List<RankAppModel> app) {
        this.app = app;
    }
}
