package com.lorvirel.appstore.thirdlogin.fragment;

import androidx.lifecycle.ViewModelProvider;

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
        Class<ThirdLoginViewModel> viewModelClass = getViewModel();
        // Shared with the hosting activity
        setMViewModel(new ViewModelProvider(requireActivity()).get(viewModelClass));
    }
}
