package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.binding.adapter.DataBindingAdapter
import com.lorvirel.appstore.json.BaseGlobalConfig
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.EnvDevModel
import com.lanbefen.appstore.R

/**
 * Lists the addresses one service type (BaseGlobalConfig.Config) can switch to; the picked one goes
 * to the result callback and the dialog closes.
 */
class EnvServicesDialog : BaseBindingDialogFragment() {

    var type: Int = BaseGlobalConfig.Config.BASE
    var typeName: String? = null
    private var resultCallback: ((EnvDevModel) -> Unit)? = null

    fun setResultCallback(callback: (EnvDevModel) -> Unit) {
        resultCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_env_services)
    }

    /** Base and plugin addresses are the named servers of api_list_key/value; report has its own. */
    private fun choices(): List<EnvDevModel> {
        val release = getString(R.string.release_url)
        return when (type) {
            BaseGlobalConfig.Config.REPORT -> listOf(EnvDevModel(release, GlobalConfig.REPORT_URL))
            BaseGlobalConfig.Config.PLUGIN -> listOf(EnvDevModel(release, GlobalConfig.PLUGIN_URL))
            else -> {
                val keys = resources.getStringArray(R.array.api_list_key)
                val values = resources.getStringArray(R.array.api_list_value)
                keys.indices.map { EnvDevModel(keys[it], values[it]) }
            }
        }
    }

    override fun initData() {
        val adapter = DataBindingAdapter(MutableLiveData(choices()), R.layout.item_env_service_content)
        adapter.setBinder(BindableItem { binding, data, _ ->
            binding.root.isFocusable = true
            binding.root.setOnClickListener {
                resultCallback?.invoke(data)
                dismiss()
            }
        })
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        (dataBinding.root as ViewGroup).addView(list)
        adapter.setFocusOnNextBind(true)
    }
}
