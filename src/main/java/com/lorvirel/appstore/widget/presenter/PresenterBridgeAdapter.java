/*
 * Leanback ItemBridgeAdapter that hands its PresenterListener to each BindingPresenter as the
 * bridge registers it through onAddPresenter. Presenters of other types are left as they are.
 */
package com.lorvirel.appstore.widget.presenter;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;

import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.base.presenter.PresenterListener;

public final class PresenterBridgeAdapter extends ItemBridgeAdapter {

    private final ObjectAdapter objectAdapter;
    private PresenterListener presenterListener;

    /**
     * Only presenters registered after this call get the new listener; those already registered
     * keep the one they received.
     */
    public final void setPresenterListener(PresenterListener presenterListener) {
        this.presenterListener = presenterListener;
    }

    public PresenterBridgeAdapter(ObjectAdapter adapter, PresenterListener presenterListener) {
        super(adapter);
        this.objectAdapter = adapter;
        this.presenterListener = presenterListener;
    }

    @Override
    protected void onAddPresenter(Presenter presenter, int type) {
        super.onAddPresenter(presenter, type);
        PresenterListener listener = this.presenterListener;
        // With no listener set, presenters are registered without changes.
        if (listener != null && (presenter instanceof BindingPresenter)) {
            ((BindingPresenter) presenter).setPresenterListener(listener);
        }
    }
}
