/*
 * Shows one authorized app from the "AuthModel" intent extra and lets the user revoke its
 * authorization. The confirm button opens an AuthorizeRelieveDialog, and confirming it calls
 * relieveAuth on the view model. The view model's result observable closes the screen after every
 * result. On success it first posts an AuthorizeRelieveEvent carrying the model, which the
 * authorize list screen observes to drop the row.
 */
package com.lorvirel.appstore.newUI

import android.view.View
import androidx.lifecycle.Observer
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.AuthorizeRelieveBinding
import com.lorvirel.appstore.json.model.ConsumerAuthModel
import com.lorvirel.appstore.utils.eventBus.event.AuthorizeRelieveEvent
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.viewmodel.AuthorizeViewModel
import com.lorvirel.appstore.widget.dialog.AuthorizeRelieveDialog
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class AuthorizeRelieveActivity : BaseActivity<AuthorizeViewModel>() {
    lateinit var mBinding: AuthorizeRelieveBinding

    /**
     * 某个授权app的bean数据
     */
    private var model: ConsumerAuthModel? = null

    override fun getLayoutId(): Int = R.layout.activity_authorize_relieve

    override fun getViewModel(): Class<AuthorizeViewModel> = AuthorizeViewModel::class.java

    override fun initView() {
        mBinding = dataBinding as AuthorizeRelieveBinding
        mBinding.lifecycleOwner = this

        //本地数据--appName/packageName
        model = intent.getSerializableExtra("AuthModel") as ConsumerAuthModel
        // The model is bound to the layout, and the banner decides which image view is used.
        model?.let {
            mBinding.setConsumerAuth(it)

            // With no banner, the logo view shows the app icon, using icon_def while loading and
            // on error. With a banner, the logo is hidden and the banner goes into the avatar
            // view.
            if (model?.banner.isNullOrEmpty()) {
                mBinding.logoImage.visibility = View.VISIBLE
                GlideLoader.loadImage(
                    model?.appIcon,
                    mBinding.logoImage,
                    R.drawable.icon_def,
                    R.drawable.icon_def
                )
            } else {
                mBinding.logoImage.visibility = View.GONE
                GlideLoader.loadApp(model?.banner, mBinding.avatarImage)
            }
        }

        //授权解绑
        mBinding.confirmButton.setOnClickListener {
            val tag = AuthorizeRelieveDialog::class.java.simpleName
            val ft = supportFragmentManager.beginTransaction()
            val authDialog = supportFragmentManager.findFragmentByTag(tag)
            // The same tag is reused: an added dialog is removed and shown again in this
            // transaction, otherwise a new one is built through its declared constructor.
            val dialog = if (authDialog != null && authDialog.isAdded) {
                ft.remove(authDialog)
                authDialog as AuthorizeRelieveDialog
            } else {
                val constructor = AuthorizeRelieveDialog::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                constructor.newInstance()
            }
            ft.addToBackStack(null)

            // The model!! calls here and in the confirm listener rely on the extra having been
            // present.
            dialog.setAccountName(model!!.appName)
            // Revocation is requested by package name and app name, and its result comes back
            // through authResultObservable, observed in initData.
            dialog.setOnConfirmListener {
                //点击确认按钮
                mViewModel.relieveAuth(model!!.appPkgName, model!!.appName)
            }
            // Cancelling does nothing beyond closing the dialog.
            dialog.setOnCancelListener {}

            compatShowDialog(false) { dialog.show(ft, tag) }
        }
    }

    /**
     * A true result posts the event before the screen closes, and the screen closes on false as
     * well, so a failed revocation also leaves this page.
     */
    override fun initData() {
        //授权解绑监听
        mViewModel.authResultObservable.observe(
            this, Observer { isSucess ->
                //发送授权解绑事件
                if (isSucess) {
                    //发送liveData数据
                    EventBusHolder.get().channel(AuthorizeRelieveEvent::class.java).value = AuthorizeRelieveEvent(isSucess, model!!)
                }
                //关闭当前页面
                finish()
            })
    }
}
