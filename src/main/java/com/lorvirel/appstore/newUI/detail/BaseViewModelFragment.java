package com.lorvirel.appstore.newUI.detail;

import androidx.lifecycle.ViewModelProvider;

import com.lorvirel.appstore.base.PagingFragment;
import com.lorvirel.appstore.viewmodel.SearchVideoViewModel;

public abstract class BaseViewModelFragment extends PagingFragment<Object, SearchVideoViewModel> {

    @Override
    public void initViewModel() {
        Class<SearchVideoViewModel> viewModelClazz = getViewModel();
        SearchVideoViewModel viewModel = new ViewModelProvider(requireActivity()).get(viewModelClazz);
        setMViewModel(viewModel);
    }

    @Override
    public Class<SearchVideoViewModel> getViewModel() {
        return SearchVideoViewModel.class;
    }

    /** Called before the search screen removes this result page; the shared results are dropped. */
    public void release() {
        getDataLiveData().setValue(null);
    }

    /** Down from the result tabs enters the results. */
    public void onTabKeyDown() {
        requestItemFocus(0);
    }

    public void requestItemFocus(int index) {
        if (getRecyclerView() != null) {
            getRecyclerView().requestFocus();
        }
    }
}
