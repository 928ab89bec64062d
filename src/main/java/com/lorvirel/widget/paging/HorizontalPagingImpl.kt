package com.lorvirel.widget.paging

import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

class HorizontalPagingImpl<T>(
    gridView: HorizontalGridView,
    data: LiveData<out List<T>?>,
    lifecycleOwner: LifecycleOwner,
    pageSize: Int,
    startPage: Int
) : GridPagingImpl<T>(gridView, data, lifecycleOwner, pageSize, startPage)
