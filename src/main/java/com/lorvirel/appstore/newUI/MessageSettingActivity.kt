package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.ReadableSettingBaseBinding
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R

/**
 * Message box settings: hide read messages ("message_readable", read by MessageBoxActivity) and
 * message recommendation ("message_recommend", as on SettingActivity). A change of the first
 * returns 1001, on which the message box reloads.
 */
class MessageSettingActivity : BaseActivity2() {

    private lateinit var binding: ReadableSettingBaseBinding

    override fun getLayoutId(): Int = R.layout.activity_message_setting

    override fun initView() {
        binding = dataBinding as ReadableSettingBaseBinding
        binding.switchReadable.isChecked = SpUtils.getBoolean(applicationContext, "message_readable", false)
        binding.switchTip.isChecked = SpUtils.getBoolean(applicationContext, "message_recommend", true)
        binding.readableContainer.setOnClickListener {
            binding.switchReadable.toggle()
            SpUtils.putBoolean(applicationContext, "message_readable", binding.switchReadable.isChecked)
            setResult(1001)
        }
        binding.tipContainer.setOnClickListener {
            binding.switchTip.toggle()
            SpUtils.putBoolean(applicationContext, "message_recommend", binding.switchTip.isChecked)
        }
        binding.readableContainer.requestFocus()
    }
}
