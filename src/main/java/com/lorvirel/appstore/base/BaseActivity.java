package com.lorvirel.appstore.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A screen with a view model: the ViewModel of getViewModel() is made (or reused) for this
 * activity before initView runs.
 */
public abstract class BaseActivity<VM extends ViewModel> extends BaseActivity2 {
    private VM mViewModel;

    public abstract Class<VM> getViewModel();

    @Override
    public void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(getViewModel());
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public void setMViewModel(VM viewModel) {
        this.mViewModel = viewModel;
    }
}
