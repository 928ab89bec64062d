/*
 * Shows the connection and debug settings screen through data binding and also binds each
 * EnvServiceModel row. A row's submit button opens an EnvServicesDialog, and the item picked there
 * is written back into that row's model. When the view model's envChanged stream emits, the
 * activity logs out, clears API cache, downloads, stored records, upgrade info and controller data
 * in order on an IO coroutine. It then waits three seconds, finishes all activities in the task
 * and ends the process.
 */
package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.EnvActivityBinding
import com.lorvirel.appstore.databinding.EnvSettingBinding
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.EnvServiceModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.upgrade.UpgradeManager
import com.lorvirel.appstore.viewmodel.EnvViewModel
import com.lorvirel.appstore.widget.dialog.EnvServicesDialog
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class AppEnvActivity : BaseActivity<EnvViewModel>(), BindableItem<EnvServiceModel> {

    private lateinit var mBinding: EnvActivityBinding

    override fun getLayoutId(): Int = R.layout.activity_env

    override fun getViewModel(): Class<EnvViewModel> = EnvViewModel::class.java

    override fun initView() {
        // The layout must generate an EnvActivityBinding, or this cast throws at startup; the view
        // model and the activity are then handed to the layout's binding expressions.
        mBinding = dataBinding as EnvActivityBinding
        mBinding.setEnvViewModel(mViewModel)
        mBinding.setActivity(this)
    }

    override fun initData() {
//        链接设置&调试模式 获取数据，状态监听
        GlobalConfig.refresh()
        mViewModel.loadEnvServices()
        mViewModel.loadEnvDevs()
        // Every emission starts its own cleanup coroutine, and that scope is not tied to this
        // activity's lifecycle.
        mViewModel.envChanged().observe(this, Observer {
            CoroutineScope(Dispatchers.IO).launch {
//                清理老的数据，异步
                LoginManager.instance.logout()
                AppWhiteRepository.getInstance().clearApiCache()
                AppWhiteRepository.getInstance().clearDownloads()
                AppWhiteRepository.getInstance().deleteAll()
                UpgradeManager.getInstance().clearUpgradeInfo()
                ControllerManager.getInstance().clearData()
                // The cleanup calls above run one after another before this three-second wait, and
                // only then is exitApp reached.
                delay(3000)
                exitApp()
            }
        })
    }

    override fun bind(dataBinding: ViewDataBinding, data: EnvServiceModel, position: Int) {
        // Rows bound with any other binding type get no click handling.
        if (dataBinding !is EnvSettingBinding) {
            return
        }

        dataBinding.buttonSubmit.setOnClickListener {
            showEnvDialog(this, data,view = it)
        }
    }


    private fun showEnvDialog(
        activity: AppEnvActivity,
        data: EnvServiceModel,
        view: View
    ) {
        val tag = EnvServicesDialog::class.java.simpleName
        val transaction = activity.supportFragmentManager.beginTransaction()
        val previousDialog = activity.supportFragmentManager.findFragmentByTag(tag)
        // If a dialog with this tag is already added, it is removed in the same transaction and
        // shown again, so only one copy stays in the fragment manager. Otherwise one is built
        // through its declared no-argument constructor, made accessible first.
        val dialog = if (previousDialog != null && previousDialog.isAdded) {
            transaction.remove(previousDialog)
            previousDialog as EnvServicesDialog
        } else {
            val constructor = EnvServicesDialog::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance()
        }
        // Because the transaction is on the back stack, pressing back pops it and dismisses the
        // dialog.
        transaction.addToBackStack(null)

        dialog.type = data.arrayResType
        dialog.typeName = data.typeName
        // The callback changes the row's model in place, copying the chosen item's name and value.
        dialog.setResultCallback {
            data.name = it.name
            data.value = it.value
        }

        activity.compatShowDialog(false) { dialog.show(transaction, tag) }
    }

    /**
     * finishAffinity closes every activity of this task, and exitProcess(0) ends the process, so
     * the next launch starts in a new process.
     */
    @SuppressLint("NewApi")
    fun exitApp() {
        finishAffinity()
        exitProcess(0)
    }
}
