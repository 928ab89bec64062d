package com.lorvirel.appstore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the content fragments: inflates getLayoutId() through data binding, makes the
 * ViewModel, runs initView, and runs initData once the view is created, or on the first resume
 * when isLazy is set.
 */
public abstract class StatusLayoutHelper<VM extends ViewModel> extends Fragment {
    private VM mViewModel;
    private ViewDataBinding dataBinding;
    private StatusLayoutManager mStatusLayoutManager;
    private boolean isLazy = true;
    private boolean dataLoaded;

    public abstract Class<VM> getViewModel();

    public int getLayoutId() {
        return 0;
    }

    public void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(getViewModel());
    }

    public void initView() {
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return dataBinding != null ? dataBinding.getRoot() : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        initViewModel();
        initView();
        observeDataState();
        if (!isLazy) {
            dataLoaded = true;
            initData();
        }
    }

    /** The view model's dataState picks the status layout: loading, the content, empty or error. */
    private void observeDataState() {
        if (!(mViewModel instanceof BaseViewModel) || ((BaseViewModel) mViewModel).getDataState() == null) {
            return;
        }
        ((BaseViewModel) mViewModel).getDataState().observe(getViewLifecycleOwner(), state -> {
            StatusLayoutManager manager = mStatusLayoutManager;
            if (manager != null) {
                manager.showState(state);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
        mStatusLayoutManager = null;
    }

    /** Lets a list drop its adapter and recycled views when its screen goes away. */
    public void lowMemory(View view) {
        BaseActivity2.releaseList(view);
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public void setMViewModel(VM viewModel) {
        this.mViewModel = viewModel;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public StatusLayoutManager getMStatusLayoutManager() {
        return mStatusLayoutManager;
    }

    public void setMStatusLayoutManager(StatusLayoutManager statusLayoutManager) {
        this.mStatusLayoutManager = statusLayoutManager;
    }

    public boolean isLazy() {
        return isLazy;
    }

    public void setLazy(boolean lazy) {
        this.isLazy = lazy;
    }
}
