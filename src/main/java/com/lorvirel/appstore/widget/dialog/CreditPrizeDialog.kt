/*
 * Shows the outcome of a credit prize draw in a dialog built on the FocusPairBinding layout.
 * Callers assign prizeModel and may set the listeners and the background URL before the dialog
 * creates its view. initData then reads prizeModel.code, and for code 1 the prize type, to pick
 * the icon, title and button labels. Each button is shown only if its listener was set, and a
 * click dismisses the dialog before calling that listener. The destroy-view listener runs once the
 * view is torn down.
 */
package com.lorvirel.appstore.widget.dialog

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorvirel.appstore.databinding.FocusPairBinding
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.credit.CreditPrizeModel
import com.lorvirel.appstore.json.model.credit.PrizeInfoModel
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

open class CreditPrizeDialog : BaseBindingDialogFragment() {
    private lateinit var mBinding: FocusPairBinding
    private var onConfirmClick: ((Int) -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    /**
     * Must be assigned before initData runs, since reading an unassigned lateinit property throws.
     */
    lateinit var prizeModel: ApiResponseModel<CreditPrizeModel>
    private var dismissCallback: (() -> Unit)? = null
    private var backgroundUrl: String? = null

    private fun loadBackground(url: String?) {
        // Null or empty URLs are skipped. Otherwise the bitmap is set as the buttonContainer
        // background whenever Glide delivers it, which can be after the dialog is already visible.
        if (url.isNullOrEmpty().not()) {
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mBinding.buttonContainer.setBackgroundDrawable(BitmapDrawable(resource))
                    }
                })
        }
    }

    /**
     * Dismisses first, then passes the response code, so one listener can react differently to,
     * for example, 1 versus 20.
     */
    private fun handleConfirmClick(onConfirmClick: (code: Int) -> Unit, view: View) {
        dismiss()
        onConfirmClick(prizeModel.code)
    }

    private fun handleCancelClick(onCancelClick: () -> Unit, view: View) {
        dismiss()
        onCancelClick()
    }

    private fun prizeText(prizeInfoModel: PrizeInfoModel?): String {
        // When prize info or its name is missing, an empty string is inserted into the get_prize
        // format instead of null.
        return String.format(getString(R.string.get_prize), prizeInfoModel?.prizeName ?: "")
    }

    private fun loadPrizeImage(prizeInfoModel: PrizeInfoModel?) {
        // Both the placeholder and the error image are the white_10 color.
        GlideLoader.loadImage(
            prizeInfoModel?.cardPic,
            mBinding.icon,
            com.lorvirel.widget.R.color.white_10,
            com.lorvirel.widget.R.color.white_10,
            false
        )
    }

    /**
     * Codes not matched below, and code 1 with a prize type other than 1, 2, 4 or 5, leave the
     * title and icon as the layout defines them and keep the default labels.
     */
    override fun initData() {
        mBinding = dataBinding as FocusPairBinding
        mBinding.lifecycleOwner = this
        loadBackground(backgroundUrl)
        val prize = prizeModel.data
        val prizeInfo = prize?.prizeInfo
        // These are the default labels. Only prize type 1 and codes 20 and 22 replace them.
        confirmText = getString(R.string.credit_gift)
        cancelText = getString(R.string.s_back)
        when (prizeModel.code) {
            1 -> {
                when (prize?.prizeInfo?.prizeType) {
                    1 -> {
                        loadPrizeImage(prizeInfo)
                        confirmText = getString(R.string.credit_receice_now)
                        mBinding.title.text = prizeText(prizeInfo)
                    }
                    2 -> {
                        loadPrizeImage(prizeInfo)
                        mBinding.title.text = prizeText(prizeInfo)
                    }
                    4 -> {
                        mBinding.icon.setImageResource(R.drawable.ic_credit_prize)
                        // Only prize type 4 uses the fixed credit icon and reveals the subtitle.
                        mBinding.subtitle.visibility = View.VISIBLE
                        mBinding.title.text = prizeText(prizeInfo)
                    }
                    5 -> {
                        loadPrizeImage(prizeInfo)
                        mBinding.title.text = prizeText(prizeInfo)
                    }
                }
            }
            2 -> {
                mBinding.icon.setImageResource(R.drawable.ic_no_prize)
                mBinding.title.text = getString(R.string.credit_no_prize)
            }
            // For 20 and 22 the icon is hidden and the buttons become download and cancel.
            20, 22 -> {
                confirmText = getString(R.string.once_download)
                cancelText = getString(R.string.s_cancel)
                mBinding.icon.visibility = View.GONE
                mBinding.title.text = getString(R.string.credit_empty)
            }
            23, 24 -> {
                mBinding.icon.setImageResource(R.drawable.ic_no_prize)
                mBinding.title.text = getString(R.string.no_draw_count)
            }
        }
        // Inside run, this is the listener, and it is handed on to the click handler.
        onConfirmClick?.run {
            mBinding.positiveButton.text = confirmText
            mBinding.positiveButton.visibility = View.VISIBLE
            mBinding.positiveButton.setOnClickListener {
                handleConfirmClick(this, it)
            }
        }
        onCancelClick?.run {
            mBinding.negativeButton.text = cancelText
            mBinding.negativeButton.visibility = View.VISIBLE
            mBinding.negativeButton.setOnClickListener {
                handleCancelClick(this, it)
            }
        }
    }

    fun setOnCancelClickListener(listener: () -> Unit) {
        onCancelClick = listener
    }

    fun setOnConfirmClickListener(listener: (Int) -> Unit) {
        onConfirmClick = listener
    }

    // Only stored here; the image is loaded in initData.
    fun setBackgroundImage(url: String?) {
        backgroundUrl = url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_credit_prize)
    }

    override fun onDestroyView() {
        // The callback fires after super.onDestroyView, so the binding's views are no longer
        // attached when it runs.
        super.onDestroyView()
        dismissCallback?.invoke()
    }

    fun setOnDestroyViewListener(listener: () -> Unit) {
        dismissCallback = listener
    }
}
