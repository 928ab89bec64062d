/*
 * Shows an app detail page by hosting a DetailFragment as a child inside fragment_content. Its
 * DetailViewModel is shared with the activity. onResume calls loadApp only when no detail is
 * loaded yet. loadApp reads the package name and app id from HomeActivity's jump URL and asks the
 * view model to fetch the detail. The detailLiveData observer then swaps the status layout, adds
 * or shows the child, and sets up scrolling 300 ms later. The row adapter, grid view and key
 * handling are passed to the child fragment whenever it exists.
 */
package com.lorvirel.appstore.newUI.detail

import com.lorvirel.appstore.base.initStatusLayoutManager
import android.net.Uri
import android.view.KeyEvent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.FragmentContainerBindingBase
import com.lorvirel.appstore.newUI.HomeActivity
import com.lorvirel.appstore.utils.ReportUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.BackEvent
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.viewmodel.DetailViewModel
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.R

class DynamicAppFragment : BaseGridFragment<DetailViewModel>() {
    private var apkPackage: String? = null
    private var appId: String? = null
    private var dynamicFragment: DetailFragment? = null
    private lateinit var binding: FragmentContainerBindingBase
    private val fragmentTag = "fragmentTag"
    private val dynamicFragmentTag = "DynamicAppFragment"

    override fun getLayoutId() = R.layout.fragment_dynamic_app

    override fun getViewModel(): Class<DetailViewModel> {
        return DetailViewModel::class.java
    }
    override fun initViewModel() {
        // Share the detail view model with the hosting activity
        mViewModel = ViewModelProvider(requireActivity()).get(DetailViewModel::class.java)
    }

    override fun initData() {

    }

    override fun initView() {
        super.initView()
        (dataBinding as FragmentContainerBindingBase).also { binding = it }
        // Retry buttons are turned off for the empty and error layouts. onRetry shows the loading
        // layout and runs loadApp again.
        initStatusLayoutManager(
            binding.fragmentContent,
            emptyImgResId = com.lorvirel.widget.R.drawable.ic_status_empty,
            emptyText = null,
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                loadApp()
            },
            showEmptyRetry = false,
            showErrorRetry = false
        )
        mViewModel.detailLiveData.observe(this) { detailBean ->
            try {
                // A null detail shows the empty layout and adds no child fragment.
                if (detailBean == null) {
                    mStatusLayoutManager?.showEmptyLayout()
                    return@observe
                }

                mStatusLayoutManager?.showSuccessLayout()
                // isLocked becomes true only for appType 0 or 1.
                mViewModel.isLocked = (detailBean.appType == 1 || detailBean.appType == 0)

                // Clean up any previously hosted fragment before adding a new one
                removeDynamicFragment()

                // Report monitor code if present
                val monitorCode = detailBean.monitorCodes
                if (monitorCode != null) {
                    val activity = requireActivity()
                    if (activity is BaseActivity2) {
                        ReportUtil.INSTANCE.pointMonitor(monitorCode, activity.getPointType(), activity.getPointTitle())
                    }
                }

                // Add DetailFragment as a child fragment, or show the existing one
                val transaction = childFragmentManager.beginTransaction()
                // The removal above already cleared any child held in dynamicFragment. So a
                // fragment can only be found here under the tag when the field was null while a
                // tagged child still existed, and that child is then shown again in compact
                // layout.
                dynamicFragment = childFragmentManager.findFragmentByTag(dynamicFragmentTag) as DetailFragment?
                if (dynamicFragment == null) {
                    dynamicFragment = DetailFragment(true)
                    transaction.add(R.id.fragment_content, dynamicFragment!!, dynamicFragmentTag)
                } else {
                    dynamicFragment?.updateCompactLayout(true)
                    transaction.show(dynamicFragment!!)
                }
                transaction.commit()

                // commit() does not run at once, so the scroll listener is set up after a 300 ms
                // delay, giving the child time to create its views.
                binding.fragmentContent.postDelayed({
                    setupScrollListener()
                }, 300)

            } catch (th: Throwable) {
                // Failures are printed and the error layout is shown.
                th.printStackTrace()
                mStatusLayoutManager?.showErrorLayout()
            }
        }
    }

    private fun removeDynamicFragment() {
        // commitNow makes the removal finish before the observer adds a new DetailFragment under
        // the same tag.
        val f = dynamicFragment ?: return
        childFragmentManager.beginTransaction()
            .remove(f)
            .commitNow()
        // The container's views are cleared at once as well.
        binding.fragmentContent.removeAllViews()
        dynamicFragment = null
    }

    fun loadApp(){
        removeDynamicFragment()
        // The loading layout is shown before validation. Every early return below replaces it
        // with the error layout behind the toast.
        mStatusLayoutManager?.showLoadingLayout()
        // Only HomeActivity supplies the jump URL, so any other host ends in the error layout.
        if(requireActivity() !is HomeActivity){
            mStatusLayoutManager?.showErrorLayout()
            getString(R.string.open_failed).toast()
            return
        }
        val homeActivity = requireActivity() as HomeActivity
        val url = homeActivity.getJumpUrl()
        if(url.isNullOrEmpty()){
            mStatusLayoutManager?.showErrorLayout()
            getString(R.string.open_failed).toast()
            return
        }
        // Example: a query of "apkpkgname=a.b&appid=12&auto=1" gives apkPackage "a.b", appId "12",
        // autoDownload true and autoOpen false.
        val parse = Uri.parse(url)
        apkPackage = parse.getQueryParameter("apkpkgname")
        appId = parse.getQueryParameter("appid")
        log("loadData", "apkPackage:$apkPackage appId:$appId")

        // The literal text "null" counts as missing. Loading fails only when both the package name
        // and the app id are missing.
        if((apkPackage.isNullOrEmpty() || apkPackage == "null") && (appId.isNullOrEmpty() || appId == "null")){
            mStatusLayoutManager?.showErrorLayout()
            "参数错误，请联系运营".toast()
            return
        }
        // Only the exact value "1" turns these flags on. An absent parameter leaves them false.
        val directInstall = parse.getQueryParameter("auto")?.equals("1") ?: false
        val startApp = parse.getQueryParameter("isOpen")?.equals("1") ?: false
        mViewModel.autoDownload = directInstall
        mViewModel.autoOpen = startApp
        log("detail", "directInstall $directInstall  $startApp ")
        mViewModel.isCssDetail = true
        mViewModel.getData(apkPackage, appId, apkPackage)
    }

    override fun getRowAdapter(): ArrayObjectAdapter? {
        return dynamicFragment?.getRowAdapter()
    }

    override fun getGridView2(): VerticalGridView? {
        return dynamicFragment?.getGridView2()
    }

    override fun backToTop() {
        super.backToTop()
    }

    /**
     * The nested DetailFragment gets the key first. If it does not consume the key, a Back or
     * Escape key-down while the child is scrolled past its first row posts a BackEvent and is
     * consumed. Every other key goes to the base class.
     */
    override fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        // Let the nested DetailFragment handle the key first
        if (dynamicFragment?.handleKeyEvent(keyEvent) == true) {
            return true
        }
        // Back while the nested DetailFragment is scrolled posts a BackEvent
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK
                || keyEvent.keyCode == KeyEvent.KEYCODE_ESCAPE) {
                if (dynamicFragment?.isScrolledPastFirst() == true) {
                    EventBusHolder.get().channel(BackEvent::class.java)
                        .setValue(BackEvent())
                    return true
                }
            }
        }
        return super.handleKeyEvent(keyEvent)
    }

    override fun onNetworkRetry() {
        super.onNetworkRetry()
    }

    override fun onResume() {
        super.onResume()
        // A detail already present in the shared model stops onResume from reloading, for example
        // when returning to this screen.
        if(mViewModel.detailLiveData.value != null){
            return
        }
        loadApp()
    }
}
