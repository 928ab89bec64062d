/*
 * Picks a presenter for each search result item: App items go to SearchContentPresenter and
 * SearchKeyModel items go to SearchKeyPresenter.
 */
package com.lorvirel.appstore.widget.search;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.json.model.SearchKeyModel;

import java.util.ArrayList;

public final class SearchResultListener extends PresenterSelector {
    private ArrayList<Presenter> presenters = new ArrayList<>(2);

    public SearchResultListener() {
        this.presenters.add(new SearchContentPresenter());
        this.presenters.add(new SearchKeyPresenter());
    }

    @Override // androidx.leanback.widget.PresenterSelector
    public Presenter getPresenter(Object item) {
        if (item instanceof App) {
            return this.presenters.get(0);
        }
        if (item instanceof SearchKeyModel) {
            return this.presenters.get(1);
        }
        // Any other type, null included, gets no presenter.
        return null;
    }
}
