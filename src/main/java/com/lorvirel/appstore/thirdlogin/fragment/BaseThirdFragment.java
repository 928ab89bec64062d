package com.lorvirel.appstore.thirdlogin.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.lorvirel.appstore.base.BaseViewModel;
import com.lorvirel.appstore.base.StatusLayoutHelper;
import com.lorvirel.appstore.thirdlogin.viewmodel.ThirdLoginViewModel;

public abstract class BaseThirdFragment extends StatusLayoutHelper<ThirdLoginViewModel> {

    @Override
    public Class<ThirdLoginViewModel> getViewModel() {
        return ThirdLoginViewModel.class;
    }

    @Override
    public void initViewModel() {
        // Must be called while attached, since requireActivity throws otherwise; every fragment of
        // one activity then gets the same ThirdLoginViewModel instance.
        Class<ThirdLoginViewModel> viewModel = getViewModel();
        // Shared with the hosting activity
        ThirdLoginViewModel model = new ViewModelProvider(requireActivity()).get(viewModel);
        setMViewModel(model);
    }
}
