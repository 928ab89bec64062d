package com.lorvirel.appstore.base.presenter;

/** Screen that a PresenterBridgeAdapter hands to each BindingPresenter it registers. */
public interface PresenterListener {
}
