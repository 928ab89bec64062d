/*
 * Returns one shared SearchHomeAppPresenter for every item, whatever its type.
 */
package com.lorvirel.appstore.widget.search;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;

public final class SearchHomeAppPresenterSelector extends PresenterSelector {
    private ArrayList<Presenter> presenters = new ArrayList<>(2);

    public SearchHomeAppPresenterSelector() {
        this.presenters.add(new SearchHomeAppPresenter());
    }

    @Override // androidx.leanback.widget.PresenterSelector
    public Presenter getPresenter(Object item) {
        // The item is ignored, and the list holds exactly one presenter, so index 0 is always
        // valid.
        return this.presenters.get(0);
    }
}
