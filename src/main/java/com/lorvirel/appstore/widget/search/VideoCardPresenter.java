/*
 * Chooses a video card presenter from the item's model type: ShortVideoAppModel goes to
 * SearchShortVideoPresenter and LongVideoAppModel goes to SearchLongVideoPresenter.
 */
package com.lorvirel.appstore.widget.search;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.lorvirel.appstore.json.model.videoapp.LongVideoAppModel;
import com.lorvirel.appstore.json.model.videoapp.ShortVideoAppModel;

import java.util.ArrayList;

public final class VideoCardPresenter extends PresenterSelector {
    private ArrayList<Presenter> presenters = new ArrayList<>(2);

    public VideoCardPresenter() {
        this.presenters.add(new SearchShortVideoPresenter());
        this.presenters.add(new SearchLongVideoPresenter());
    }

    @Override // androidx.leanback.widget.PresenterSelector
    public Presenter getPresenter(Object item) {
        // The short-video check runs first, so an item matching both types gets the short
        // presenter.
        if (item instanceof ShortVideoAppModel) {
            return this.presenters.get(0);
        }
        if (item instanceof LongVideoAppModel) {
            return this.presenters.get(1);
        }
        // Items of any other type, or null, get no presenter.
        return null;
    }
}
