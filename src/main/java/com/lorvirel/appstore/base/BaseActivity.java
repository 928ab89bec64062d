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
        observeDataState();
    }

    /** The view model's dataState picks the status layout: loading, the content, empty or error. */
    private void observeDataState() {
        if (!(mViewModel instanceof BaseViewModel) || ((BaseViewModel) mViewModel).getDataState() == null) {
            return;
        }
        ((BaseViewModel) mViewModel).getDataState().observe(this, state -> {
            StatusLayoutManager manager = getMStatusLayoutManager();
            if (manager != null) {
                manager.showState(state);
            }
        });
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public void setMViewModel(VM viewModel) {
        this.mViewModel = viewModel;
    }
}
