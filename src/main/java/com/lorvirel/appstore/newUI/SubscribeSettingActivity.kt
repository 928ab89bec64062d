package com.lorvirel.appstore.newUI

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.lorvirel.appstore.adapter.presenter.ItemBindingListener
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.SubscribeItemBinding
import com.lorvirel.appstore.databinding.TitleGridBinding
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.widget.dialog.SubscribeChangeDialog
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R

/**
 * Subscription settings (SettingActivity): the apps whose messages the user subscribed to, as
 * SubscribeManager keeps them; a click opens SubscribeChangeDialog to change or drop the app's
 * WeChat and TV message switches.
 */
class SubscribeSettingActivity : BaseActivity2() {

    private lateinit var binding: TitleGridBinding
    private val rows = ArrayObjectAdapter(BindingPresenter(R.layout.item_subscribe_content, ItemBindingListener { holder, item, _ ->
        val row = holder.dataBinding as SubscribeItemBinding
        val model = item as SubscribeModel
        holder.view.isFocusable = true
        row.titleText.text = model.appName ?: model.packageName
        GlideLoader.loadImage(model.icon, row.iconImage)
    }, ItemClickListener { _, item -> showChangeDialog((item as SubscribeModel).packageName) }))

    override fun getLayoutId(): Int = R.layout.activity_subscribe_setting

    override fun initView() {
        binding = dataBinding as TitleGridBinding
        binding.textTitle.text = getString(R.string.setting_subscribed)
        binding.verticalGridView.adapter = ItemBridgeAdapter(rows)
    }

    override fun onResume() {
        super.onResume()
        rows.setItems(subscribes(), null)
    }

    /** SubscribeManager's store: its prefs file "SubscribeManager", key "subscribes". */
    private fun subscribes(): List<SubscribeModel> =
        GsonUtils.parseList(SpUtils.getString(this, "subscribes", "", "SubscribeManager"), SubscribeModel::class.java)
            ?: emptyList()

    private fun showChangeDialog(packageName: String) {
        val model = subscribes().firstOrNull { it.packageName == packageName } ?: return
        val dialog = SubscribeChangeDialog().apply {
            setAppId(model.packageName)
            setTitle(model.appName)
            setIconUrl(model.icon)
            setCheckedState(model.wxSubType)
            setWxState(model.tvSubType)
        }
        compatShowDialog(false) { dialog.show(supportFragmentManager, "SubscribeChangeDialog") }
    }
}
