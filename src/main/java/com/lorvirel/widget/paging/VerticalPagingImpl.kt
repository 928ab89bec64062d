package com.lorvirel.widget.paging

import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

class VerticalPagingImpl<T>(
    gridView: VerticalGridView,
    data: LiveData<out List<T>?>,
    lifecycleOwner: LifecycleOwner,
    pageSize: Int,
    startPage: Int
) : GridPagingImpl<T>(gridView, data, lifecycleOwner, pageSize, startPage)
