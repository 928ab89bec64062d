/*
 * Shows an app's cover and title with two on/off choices, and saves changes through
 * SubscribeManagerHolder when the positive button is pressed. The setters must run before
 * initData, which copies checkedState and wxState into their initial values and draws the checkbox
 * and check image from them. Clicks on the two layouts toggle the checkbox and agreeChecked.
 * onClick encodes both as 1 or 0 and sends a SubscribeModel only if either differs from its
 * initial value.
 */
package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.databinding.AppCardBinding4
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel
import com.lorvirel.appstore.utils.subscribe.SubscribeManagerHolder
import com.lanbefen.appstore.R

class SubscribeChangeDialog : BaseBindingDialogFragment(), View.OnClickListener {

    private var title: String? = null
    private var iconUrl: String? = null
    private var appId: String? = null
    private var initialCheckedState = 0
    /**
     * Both states default to 1, so if the setters are never called, both choices start on.
     */
    private var checkedState = 1
    private var initialWxState = 0
    private var wxState = 1
    private var agreeChecked = false

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setIconUrl(iconUrl: String?) {
        this.iconUrl = iconUrl
    }

    fun setAppId(appId: String?) {
        this.appId = appId
    }

    fun setWxState(wxState: Int) {
        this.wxState = wxState
    }

    fun setCheckedState(checkedState: Int) {
        this.checkedState = checkedState
    }

    private var binding: AppCardBinding4? = null

    override fun initData() {
        val b = dataBinding as AppCardBinding4
        binding = b
        b.buttonRight.setOnClickListener(this)
        b.buttonLeft.setOnClickListener(this)

        b.layoutLeft.setOnClickListener(this)
        b.layoutRight.setOnClickListener(this)

        b.layoutLeft.setOnFocusChangeListener { view, hasFocus ->
            applyTvFocusColor(b, view, hasFocus)
        }

        b.layoutRight.setOnFocusChangeListener { view, hasFocus ->
            applySubFocusColor(b, view, hasFocus)
        }
        // A non-empty iconUrl wins; otherwise the cover is loaded by appId.
        if (!iconUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(b.cover, iconUrl)
        } else {
            ImageLoader.loadAppIcon(b.cover, appId)
        }

        b.tvDescription.text = title ?: ""

        initialCheckedState = checkedState
        if (initialCheckedState == 1) {
            b.checkBox.isChecked = true

        }

        initialWxState = wxState
        // Only the checked image is set here; when unchecked, the layout's own drawable stays.
        agreeChecked = initialWxState == 1
        if (agreeChecked) {
            b.cardIcon.setImageResource(R.drawable.ic_check_checked)
        }
    }

    /**
     * Focus on layoutRight turns tvPrice black, and white again on blur; applyTvFocusColor does
     * the same for tvName on layoutLeft.
     */
    private fun applySubFocusColor(b: AppCardBinding4, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            b.tvPrice.setTextColor(resources.getColor(R.color.black))
        } else {
            b.tvPrice.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
        }
    }

    private fun applyTvFocusColor(b: AppCardBinding4, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            b.tvName.setTextColor(resources.getColor(R.color.black))
        } else {
            b.tvName.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_negative -> dismiss()
            R.id.button_positive -> {
                binding?.let {
                    // Example with both states 1: the user unchecks the box, so checkState 0
                    // differs from 1 and one SubscribeModel(appId, title, 0, 1, iconUrl) is sent.
                    // Toggling a choice twice restores it and sends nothing. The non-null
                    // assertion leans on this isNullOrEmpty check.
                    if (!appId.isNullOrEmpty()) {
                        val checkState = if (it.checkBox.isChecked) 1 else 0
                        val agreeState = if (agreeChecked) 1 else 0
                        if (checkState != initialCheckedState || agreeState != initialWxState) {
                            SubscribeManagerHolder.getInstance().subscribe(
                                SubscribeModel(
                                    appId!!,
                                    title,
                                    checkState,
                                    agreeState,
                                    iconUrl
                                )
                            )
                        }
                    }
                }
                // Dismisses even when nothing was sent or the binding is already cleared.
                dismiss()
            }
            R.id.ly_tv_subscribe -> {
                // onClick reads this flag, not the image, so the image is redrawn to match it.
                agreeChecked = !agreeChecked
                binding?.let {
                    if (agreeChecked) {
                        it.cardIcon?.setImageResource(R.drawable.ic_check_checked)
                    } else {
                        it.cardIcon?.setImageResource(R.drawable.ic_check_normal)
                    }
                }
            }
            R.id.ly_wx_subscribe -> {
                binding?.let {
                    it.checkBox.isChecked = !it.checkBox.isChecked
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_subscribe_change
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, later onClick calls skip their binding work instead of
        // touching a destroyed view.
        binding?.unbind()
        binding = null
    }
}
