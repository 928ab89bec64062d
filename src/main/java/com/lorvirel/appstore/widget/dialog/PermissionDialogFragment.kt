/*
 * Full-screen dialog that lists an app's sensitive and normal permissions with their descriptions.
 * initData starts a main-thread coroutine that fetches the permission data for appPackage on the
 * IO dispatcher, then builds styled text in contentView, sensitive section first, and hides the
 * progress bar. The coroutine's Job is kept so that both dismiss and onDestroyView can cancel it.
 * Once cancelled, the resumed withContext throws a cancellation exception, so the rendering steps
 * never touch a destroyed view. appPackage is lateinit and must be set before initData, or reading
 * it throws.
 */
package com.lorvirel.appstore.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.databinding.MessageDialogBinding
import com.lorvirel.appstore.json.model.PermissionDescriptionModel
import com.lorvirel.appstore.repository.PermissionApi
import com.lanbefen.appstore.R as AppR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionDialogFragment : BaseBindingDialogFragment() {

    private lateinit var mBinding: MessageDialogBinding
    /**
     * Cancelled and cleared in both dismiss and onDestroyView, since the view can be destroyed
     * without dismiss being called.
     */
    private var permissionJob: Job? = null

    override fun getDialogTheme(): Int {
        return AppR.style.FullScreenDialog
    }

    lateinit var appPackage: String

    override fun dismiss() {
        super.dismiss()
        permissionJob?.cancel()
        permissionJob = null
    }

    override fun onDestroyView() {
        permissionJob?.cancel()
        permissionJob = null
        super.onDestroyView()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun renderPermissionSection(list: List<PermissionDescriptionModel>?, isSensitive: Boolean = true) {
        if (list.isNullOrEmpty()){
            return
        }

        val img = if (isSensitive) AppR.drawable.ic_sensitive else AppR.drawable.ic_purview
        val group = if (isSensitive) getString(AppR.string.sensitivePermission) else getString(AppR.string.normalPermission)
        // Text runs are built in this order: icon placeholder, coloured group heading at size 24,
        // then per item a title at size 20 and an indented description at size 17.
        mBinding.contentView.spanedable(
                if (isSensitive) "img1" else "img2").image(
                img,
                3,
                resources.getDimensionPixelSize(AppR.dimen.dp_5)
        ).commit()
        mBinding.contentView.spanedable("\r$group")
                .color(this.resources.getColor(com.lorvirel.widget.R.color.color_3188ff))
                .absoluteSize(24, true)
                .commit()

        // Items are numbered from index plus one, so the first entry reads "1、" followed by its
        // title.
        list.forEachIndexed { index, item ->
            mBinding.contentView.spanedable("\n\t\t\r${index + 1}、${item.title}")
                    .color(resources.getColor(com.lorvirel.widget.R.color.white))
                    .absoluteSize(20, true)
                    .commit()

            mBinding.contentView.spanedable("\n\r\t\t\t\t\r\r${item.desc}")
                    .color(resources.getColor(AppR.color.white_50))
                    .absoluteSize(17, true)
                    .commit()
        }

        // Trailing line breaks keep this section apart from the one rendered after it.
        mBinding.contentView.spanedable("\n\r\n\r").commit()
    }
    override fun initData() {
        mBinding = getDataBinding() as MessageDialogBinding


        permissionJob = CoroutineScope(Dispatchers.Main).launch {
            val appPermission = withContext(Dispatchers.IO){
                PermissionApi().getAppPermission(appPackage).data
            }
            // With no data the coroutine ends without rendering anything, and the progress bar
            // stays visible.
            if (appPermission == null){

                return@launch
            }
            val sensitiveList = appPermission.sensitivePermissionList
            val normalList = appPermission.permissionList
            // An empty sensitive list skips only its own section; the normal list still renders
            // with the other icon and heading.
            renderPermissionSection(sensitiveList)
            renderPermissionSection(normalList, false)
            // Reached only when data arrived and the job was not cancelled.
            mBinding.progressBar.visibility = View.GONE
        }




    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = AppR.layout.dialog_permission
    }
}
