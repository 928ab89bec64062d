/*
 * Holds the paging state as live data: the item list and the no-more-pages flag. Both have no
 * value until one is set, which the screens' first-load check relies on.
 */
package com.lorvirel.appstore.base;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class PagingViewModel<T> extends BaseViewModel {
    private final MutableLiveData<List<T>> dataLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> noMoreLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<T>> getDataLiveData() {
        return this.dataLiveData;
    }

    public final MutableLiveData<Boolean> getNoMoreLiveData() {
        return this.noMoreLiveData;
    }
}
