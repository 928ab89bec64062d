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
}
