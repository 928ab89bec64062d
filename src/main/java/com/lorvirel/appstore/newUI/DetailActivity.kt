/*
 * Loads and shows details for one app, named by a package or an id that comes from intent extras
 * or the data URI's query. handleIntent reads these values, sets the auto-download and auto-open
 * flags, and asks DetailViewModel for data. The detailLiveData observer then sets the lock flag,
 * reports monitor codes, and puts in a fragment tagged by package and title. Key events go to that
 * fragment first, and back handling can post a BackEvent or decide whether to go home. A new
 * intent removes any paid-app dialog, releases the current fragment and loads again. pauseScene
 * and resumeScene keep a counter, so the SceneAppParser is paused and resumed only at the
 * outermost calls.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.ActivityDetailBinding
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.newUI.detail.BaseDetailFragment
import com.lorvirel.appstore.newUI.detail.DetailFragment
import com.lorvirel.appstore.newUI.detail.DetailSpecialFragment
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ReportUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.BackEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.scene.SceneAppParser
import com.lorvirel.appstore.viewmodel.DetailViewModel
import com.lorvirel.appstore.widget.dialog.PaidAppDialog
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.R

/**
 * 详情页activity，只处理数据传送
 */
open class DetailActivity : BaseActivity<DetailViewModel>() {

    /**
     * The fragment currently in detail_fragment_content. It is null after releaseFragment until
     * the next load finishes, and while null, key events skip it.
     */
    private var contentFragment: BaseDetailFragment? = null
    private val fragmentTag = "fragmentTag"
    private lateinit var binding: ActivityDetailBinding
    /**
     * Shows loading and handles the stored intent again. It is the status layout's retry and is
     * cleared in onDestroy.
     */
    private var retryAction: (() -> Unit)? = null
    /**
     * The intent last handled, kept so that retries and onNewIntent work from the same value.
     */
    private var intent: Intent? = null

    private var apkPackage: String? = null
    private var appId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_detail

    override fun getViewModel(): Class<DetailViewModel> = DetailViewModel::class.java

    companion object {

        /**
         * A null model returns early, so the loading layout stays in place.
         */
        private fun onDetailLoaded(
            activity: DetailActivity,
            detailModel: DetailModel?
        ) {
            if (detailModel == null) {
                return
            }
            // Detail is locked when appType is 0 or 1.
            activity.mViewModel.isLocked = detailModel.appType == 1 || detailModel.appType == 0
            activity.mStatusLayoutManager?.showSuccessLayout()
            //数据填充之后进行打点
            detailModel.monitorCodes?.also { codes ->
                ReportUtil.INSTANCE.pointMonitor(codes, activity.getPointType(), activity.getPointTitle())
            }

            /************* 替换fragment *************/
            with(activity.supportFragmentManager.beginTransaction()) {
                // The tag joins package and title, for example "a.b" and "Game" give "a.bGame". A
                // fragment already added under that tag is reused. Otherwise a new one is picked
                // by isAppLayout.
                activity.contentFragment = activity.supportFragmentManager.findFragmentByTag(detailModel.apkpkgname + detailModel.title) as BaseDetailFragment?
                if (activity.contentFragment == null)
                    activity.contentFragment = if (activity.mViewModel.isAppLayout) DetailFragment() else DetailSpecialFragment()
                replace(
                    R.id.detail_fragment_content,
                    activity.contentFragment!!,
                    detailModel.apkpkgname + detailModel.title
                )
                // Commits at once, so the fragment is attached before this method returns.
                commitNow()
            }
        }
    }

    /**
     * Does nothing when no fragment is shown. Otherwise it removes the fragment at once, clears
     * the container's views and nulls the field, so the next load builds or finds a fragment
     * again.
     */
    private fun releaseFragment() {
        contentFragment ?: return
        with(supportFragmentManager.beginTransaction()) {
            remove(contentFragment!!).commitNow()
            binding.detailFragmentContent.removeAllViews()
            contentFragment = null
        }
    }

    /**
     * The fragment gets first chance at each key. Only an unhandled back or escape key-down
     * reaches the checks below.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (contentFragment?.handleKeyEvent(event) == true) return true
        if (event.action == KeyEvent.ACTION_DOWN &&
            (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE)) {
            // While the content is scrolled past its first item, back posts a BackEvent and is
            // consumed instead of leaving the page.
            if (contentFragment?.isScrolledPastFirst() == true) {
                EventBusHolder.get().channel(BackEvent::class.java).value = BackEvent()
                return true
            }

            // When going home is enabled and the app was started from outside, mGoHome is set to
            // false only if pointChannel equals the package and toIndex is 0. In every other case
            // it is true.
            if (AppConfig.isGoHomeEnabled() && applicationContext().isStartedFromOutside()) {
                var popUpMain = pointChannel == apkPackage && mViewModel.detailLiveData.value?.toIndex == 0
                mGoHome = !popUpMain
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private var sceneParser: SceneAppParser? = null
    private var sceneCount = 0

    /**
     * Unbinds the parser's buttons but keeps the parser object.
     */
    fun releaseSceneParser() {
        sceneParser?.unbindButtons()
    }

    /**
     * Handles the launch intent, after dropping any fragment left from an earlier load.
     */
    override fun initData() {
        intent = getIntent()
        releaseFragment()
        handleIntent(intent)
    }

    override fun initView() {
        binding = dataBinding as ActivityDetailBinding

        retryAction = {
            mStatusLayoutManager?.showLoadingLayout()
            handleIntent(intent)
        }
        mStatusLayoutManager = getStatusLayoutManager(
            binding.detailFragmentContent,
            com.lorvirel.widget.R.drawable.ic_status_empty,
            onRetry = retryAction
        )
        mStatusLayoutManager?.showLoadingLayout()

        mViewModel.detailLiveData.observe(this) { detailModel ->
            onDetailLoaded(this, detailModel)
        }
    }

    /**
     * Extras come first, and the data URI's query fills in any empty value. The page closes with a
     * toast only when both the package and the id are empty or the literal "null". For example,
     * package "null" with appid "42" still loads.
     */
    fun handleIntent(intent: Intent?) {
        mStatusLayoutManager?.showLoadingLayout()

        apkPackage = intent?.getStringExtra("apkpkgname")
        appId = intent?.getStringExtra("appid")
        if (TextUtils.isEmpty(apkPackage)) {
            apkPackage = intent?.data?.getQueryParameter("apkpkgname")
        }
        if (TextUtils.isEmpty(appId)) {
            appId = intent?.data?.getQueryParameter("appid")
        }
        this.log("loadData", "apkPackage:$apkPackage appId:$appId")
        if (apkPackage.isNullOrEmpty() || apkPackage == "null") {
            if (appId.isNullOrEmpty() || appId == "null") {
                "\u53c2\u6570\u9519\u8bef\uff0c\u8bf7\u8054\u7cfb\u8fd0\u8425".toast()
                finish()
                return
            }
        }

        // directInstall is true when the extra equals 2 (default 1) or when auto is set, either as
        // a boolean extra or as query "1". isOpen is read the same way.
        var directInstall = intent?.getIntExtra("directInstall", 1) == 2
        var voiceAuto = intent?.getBooleanExtra("auto", false) ?: false
        if (!voiceAuto)
            voiceAuto = intent?.data?.getQueryParameter("auto") == "1"
        directInstall = voiceAuto || directInstall
        var isOpen = intent?.getBooleanExtra("isOpen", false) ?: false
        if (!isOpen)
            isOpen = intent?.data?.getQueryParameter("isOpen") == "1"
        mViewModel.autoDownload = directInstall
        mViewModel.autoOpen = isOpen
        this.log("detail", "voiceAuto $voiceAuto - directInstall $directInstall  $isOpen ")
        mViewModel.getData(apkPackage, appId, pointChannel)

    }

    /**
     * Only the first of nested pauses reaches the parser. After two pauses and one resume the
     * count is 1, so the parser stays paused.
     */
    fun pauseScene() {
        this.log("pauseSceneWithAlert", "mSceneCount:$sceneCount")
        if (sceneCount == 0) {
            sceneParser?.onPause()
        }
        sceneCount++
    }

    /**
     * The parser resumes only when the count drops back to 0.
     */
    fun resumeScene() {
        sceneCount--
        this.log("resumeSceneWithAlert", "mSceneCount:$sceneCount")
        if (sceneCount == 0) {
            sceneParser?.onResume()
        }

    }

    /**
     * Creates the parser on first use, and every call resets the pause count to 0.
     */
    fun getSceneParser(): SceneAppParser? {
        if (sceneParser == null) {
            sceneParser = SceneAppParser(this)
        }
        sceneCount = 0
        return sceneParser
    }

    /**
     * Removes the observer, unbinds and drops the scene parser, and clears the retry lambda, which
     * captures this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        sceneCount = 0
        mViewModel.detailLiveData.removeObservers(this)
        releaseSceneParser()
        sceneParser = null
        retryAction = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A PaidAppDialog under this tag is removed at once, before the new intent's data loads.
        val fragment = supportFragmentManager.findFragmentByTag("AppPaidDialogFragment")
        if (fragment != null && fragment is PaidAppDialog) {
            supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
        this.intent = intent
        releaseFragment()
        handleIntent(this.intent)
    }

    override fun onResume() {
        super.onResume()
    }

}
