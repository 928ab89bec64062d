/*
 * Shows device model items in a vertical grid, with each item drawn by a BindingPresenter using
 * item_device_info. initView takes the binding, makes this the lifecycle owner and wraps the grid
 * in a status layout. getRecyclerView reads the binding, so it needs initView to have run first.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.TextGridBinding
import com.lorvirel.appstore.json.model.DeviceModel
import com.lorvirel.appstore.viewmodel.DeviceInfoViewModel
import com.lanbefen.appstore.R

class DeviceInfoActivity : BasePagingFragment<DeviceModel, DeviceInfoViewModel>() {
    private lateinit var binding: TextGridBinding

    override fun getLayoutId(): Int = R.layout.activity_device_info
    override fun getViewModel(): Class<DeviceInfoViewModel> = DeviceInfoViewModel::class.java
    override fun getRecyclerView(): VerticalGridView = binding.verticalGridView

    override fun createRowAdapter(): ArrayObjectAdapter {
        return ArrayObjectAdapter(BindingPresenter(R.layout.item_device_info))
    }

    override fun initView() {
        binding = dataBinding as TextGridBinding
        binding.let {
            it.lifecycleOwner = this
            mStatusLayoutManager = getStatusLayoutManager(
                it.verticalGridView
            )
        }
    }

}
