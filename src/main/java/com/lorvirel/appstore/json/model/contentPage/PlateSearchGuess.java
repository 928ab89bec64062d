/*
 * Pairs a list of SearchHomeGuessKeyModel labels with a search key string. labels stays null until
 * set, while searchKey starts as "". setSearchKey rejects null by throwing through
 * Intrinsics.checkNotNullParameter, so setter callers keep it non-null.
 */
package com.lorvirel.appstore.json.model.contentPage;

import com.lorvirel.appstore.json.model.SearchHomeGuessKeyModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlateSearchGuess {


    private List<SearchHomeGuessKeyModel> labels;
    private String searchKey = "";

    public final List<SearchHomeGuessKeyModel> getLabels() {
        return this.labels;
    }

    public final String getSearchKey() {
        return this.searchKey;
    }

    public final void setLabels(List<SearchHomeGuessKeyModel> labels) {
        this.labels = labels;
    }

    public final void setSearchKey(String searchKey) {
        Intrinsics.checkNotNullParameter(searchKey, "<set-?>");
        this.searchKey = searchKey;
    }
}
