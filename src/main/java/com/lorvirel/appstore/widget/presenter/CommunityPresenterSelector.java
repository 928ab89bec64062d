/*
 * Picks one of two community presenters for each item by whether the item names a bound app
 * package. Both presenters are built once in the constructor and share one play detector and one
 * click listener. Every item therefore reuses one of these two instances.
 */
package com.lorvirel.appstore.widget.presenter;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.lorvirel.appstore.binding.presenter.ItemClickListener;
import com.lorvirel.appstore.json.model.video.CommunityAssetModel;
import com.lorvirel.appstore.widget.video.list.PageListPlayDetector;
import com.lanbefen.appstore.R;

import java.util.ArrayList;

public final class CommunityPresenterSelector extends PresenterSelector {
    private PageListPlayDetector playDetector;
    private ArrayList<Presenter> presenters;
    private ItemClickListener itemCall;

    public CommunityPresenterSelector(PageListPlayDetector playDetector, ItemClickListener itemCall) {
        this.playDetector = playDetector;
        this.itemCall = itemCall;

        // Order matters: getPresenter reads index 0 as the plain presenter and index 1 as the app
        // presenter.
        presenters = new ArrayList<>(2);
        presenters.add(new CommunityPresenter(R.layout.item_community, this.playDetector, this.itemCall));
        presenters.add(new CommunityAppPresenter(R.layout.item_community_app, this.playDetector, this.itemCall));
    }

    @Override
    public Presenter getPresenter(Object item) {
        // Any item that is not a CommunityAssetModel throws ClassCastException here.
        CommunityAssetModel data = (CommunityAssetModel) item;

        // Items without a bound app package use the plain community presenter.
        if (data.getBindAppPkg()==null||data.getBindAppPkg().length()==0){
            return presenters.get(0);
        }else {
            return presenters.get(1);
        }
    }
}
