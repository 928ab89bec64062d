/*
 * Holds the state for an app detail screen: getData cancels any still-running load, waits 500 ms,
 * fetches a DetailModel through AppRepository and works out the cloud-disk flag, then hands the
 * model to loadDetail. loadDetail resets per-detail state and builds the ordered item list
 * published in itemsLiveData: a header model, then either description text and image rows or video
 * and image items, an optional recommend row, and finally the model itself. It then publishes
 * detailLiveData and starts background jobs for extension data and related-app records, whose
 * results are kept only while detailLiveData still holds the same model object.
 */
package com.lorvirel.appstore.viewmodel

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.repository.AppRepository
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.DetailAppHeaderModel
import com.lorvirel.appstore.json.model.DetailDescriptionModel
import com.lorvirel.appstore.json.model.DetailRecommendListRow
import com.lorvirel.appstore.json.model.DetailVideoHeaderModel
import com.lorvirel.appstore.json.model.detail.DetailExtModel
import com.lorvirel.appstore.json.model.detail.DetailMenuModel
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.utils.DataManager
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.appstore.widget.presenter.DetailRecommendPresenter
import com.lanbefen.appstore.BuildConfig
import com.lanbefen.appstore.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DetailViewModel : BaseViewModel() {
    /**
     * Current getData request, kept so that a new request can cancel one that is still active.
     */
    private var loadJob: Job? = null
    private val detailRepository: AppRepository = AppRepository()
    val detailLiveData = MutableLiveData<DetailModel>()

    fun getDetail(): LiveData<DetailModel> = detailLiveData
    private var hasRecommend: Boolean = false
    /**
     * 0 when there is no description text, 2 for text only, and 3 when an image row sits between
     * the description model and the text; set by appendDescriptions.
     */
    var descriptionState = 0
        private set
    var hasDescription = false
        private set
    /**
     * Image entries split from apppic; cleared in loadDetail and filled by appendDescriptions or
     * appendVideoAssets.
     */
    val descriptionList = arrayListOf<DetailDescriptionModel>()
    private val detailLabels = arrayOf("版本 ", "大小 ", "下载 ", "更新时间 ", "开发者 ")
    val labelList = arrayListOf<String>()
    /**
     * Related download records for the current detail; reset to null on each load and filled later
     * by saveRelationApp.
     */
    var downloadInfos: ArrayList<DownloadInfo>? = null
    val itemsLiveData = MutableLiveData<List<Any>>()
    var isAppLayout: Boolean = true// true 则为直接显示简介界面，
        private set
    var isCssDetail: Boolean = false

    val adTaskLiveData = MutableLiveData<AdTaskContentModel>()
    private var hasAdTask: Boolean = false
    val adTaskListLiveData = MutableLiveData<List<AdTaskContentModel>>()

    /**
     * Items for the video layout, rebuilt by appendVideoAssets with asset entries first and image
     * entries after them.
     */
    var videoItems: ArrayList<Any>? = null
        private set

    val detailExtLiveData = MutableLiveData<DetailExtModel>()
    var isLocked = false
    var isLoaded = false

    var adRowInserted = false
    /**
     * Set by getData's request: false when the package is installed, otherwise true only if
     * cloudDiskInstallFlag is 1 and VirtualManager reports the package as installed.
     */
    var isCloudDisk = false
    val virtualStatusLiveData = MutableLiveData<Boolean>()
    val menuList = ArrayList<DetailMenuModel>(1)//详情菜单

    private fun getDetailExtData(detailModel: DetailModel, isCssDetail: Boolean) {
        launch {
            val result = withContext(Dispatchers.IO) {
                AdManager.getInstanceLazy().getDetailExtData(detailModel.apkpkgname, detailModel.appid)
            }
            // Drops the result if another detail was loaded meanwhile; this identity check needs
            // loadDetail to set detailLiveData before it calls this method.
            if (detailLiveData.value === detailModel) {
                detailExtLiveData.value = result
            }
        }
    }

    /**
     * Runs the VirtualManager install check on the IO dispatcher and posts the boolean result to
     * virtualStatusLiveData.
     */
    fun checkVirtualAppStatus(packageName: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                VirtualManager.getInstance().checkIsInstall(packageName, 3 * 1000)
            }
            virtualStatusLiveData.value = result
        }
    }

    private fun saveRelationApp(otherApps: ArrayList<App>, app: App) {
        launch {
            val infos = withContext(Dispatchers.IO) {
                val appWhiteRepository = AppWhiteRepository.getInstance()
                // The detail app is stored with relationType 110, and each related app with 111
                // plus the parent package name; all records linked to that package are then read
                // back.
                val mainDownloadInfo: DownloadInfo = DownloadInfo(app)
                mainDownloadInfo.relationType = 110
                appWhiteRepository.saveRelation(mainDownloadInfo)
                otherApps.forEach { relationApp ->
                    val downloadInfo = DownloadInfo(relationApp)
                    downloadInfo.relationParent = app.apkpkgname
                    downloadInfo.relationType = 111
                    appWhiteRepository.saveRelation(downloadInfo)
                }
                appWhiteRepository.getRelatedDownloads(app.apkpkgname)
            }
            // Applied only if this detail is still the one shown, so records from a superseded
            // load do not overwrite downloadInfos.
            if (detailLiveData.value === app) {
                downloadInfos = infos
            }
        }
    }


    fun setAdRowShown(shown: Boolean) {
        hasAdTask = shown
    }

    var autoDownload: Boolean = false
    var autoOpen: Boolean = false
    private fun appendDescriptions(detailModel: DetailModel, models: ArrayList<Any>) {
        val appPic = detailModel.apppic
        // Both flags are reset here, so a detail without text or images leaves them at their
        // initial values.
        hasDescription = false
        descriptionState = 0
        if (!detailModel.description.isNullOrEmpty()) {
            val description = detailModel.description!!
            // The flags say whether images exist, whether an image row follows the text (images
            // present and isShowDescription not 1), and whether isShowDescription is 1.
            models.add(
                DetailDescriptionModel(
                    description,
                    !appPic.isNullOrEmpty(),
                    (!appPic.isNullOrEmpty() && detailModel.isShowDescription != 1),
                    detailModel.isShowDescription == 1
                )
            )
            descriptionState = 1
            // The image row is added only when isShowDescription is not 1; for example, text plus
            // two images sets the state to 2 here, and the increment below makes it 3.
            if (detailModel.isShowDescription != 1 && !appPic.isNullOrEmpty()) {
                val builder = StringBuilder(appPic!!)
                // The last character is dropped before splitting on the R.string.semicolon
                // separator, because apppic is expected to end with one; an empty apppic never
                // reaches this line.
                builder.deleteCharAt(builder.lastIndex)
                builder.split(getString(R.string.semicolon)).forEach {
                    descriptionList.add(DetailDescriptionModel(it))
                }
                val listRowAdapter = ArrayObjectAdapter(BindingPresenter(R.layout.item_detail_description_img))
                listRowAdapter.addAll(0, descriptionList)
                val listRow = ListRow(null, listRowAdapter) //这里的排版和其他模块不一样，详情页HeaderItem不显示
                models.add(listRow)
                descriptionState = 2
            }
            models.add(detailModel.description!!)
            descriptionState += 1
            hasDescription = true
        }
        if (!appPic.isNullOrEmpty()) {
            // Splitting is skipped when the text branch above already filled the list, so the
            // images are not added twice.
            if (descriptionList.isEmpty()) {
                val builder = StringBuilder(appPic!!)
                builder.deleteCharAt(builder.lastIndex)//删除最后的分号
                builder.split(getString(R.string.semicolon)).forEach {
                    descriptionList.add(DetailDescriptionModel(it))
                }
            }
            // With images but no text, a headed row is added instead; with text and
            // isShowDescription 1, no image row is added, but hasDescription is still set.
            if (!hasDescription) {//只有图片没有文字介绍，则直接显示
                val header = HeaderItem("应用简介")
                val listRowAdapter = ArrayObjectAdapter(BindingPresenter(R.layout.item_detail_description_img))
                listRowAdapter.addAll(0, descriptionList)
                val listRow = ListRow(header, listRowAdapter) //这里的排版和其他模块不一样，详情页HeaderItem不显示
                models.add(listRow)
            }
            hasDescription = true
        }
    }

    /**
     * 视频布局，添加视频到item中
     * */
    private fun appendVideoAssets(detailModel: DetailModel) {
        videoItems = arrayListOf()
        detailModel.assets?.let {
            // Assets are added only when the list is non-empty and GlobalConfig.isVideoModel(null,
            // true) is true; images are appended after them either way.
            if (it.isNotEmpty() && GlobalConfig.isVideoModel(null, true)) {//vip 并且是视频模式，则显示视频
                videoItems!!.addAll(0, it)
            }
        }
        val appPic = detailModel.apppic
        if (!appPic.isNullOrEmpty()) {
            val builder = StringBuilder(appPic)
            builder.deleteCharAt(builder.lastIndex)//删除最后的分号
            builder.split(getString(R.string.semicolon)).forEach {
                descriptionList.add(DetailDescriptionModel(it))
            }
            videoItems!!.addAll(videoItems!!.size, descriptionList)
        }
    }

    fun loadDetail(detailModel: DetailModel) {
        // All per-detail state is reset first, so nothing from a previously loaded detail carries
        // over into this one.
        menuList.clear()
        descriptionList.clear()
        detailExtLiveData.value = null
        hasRecommend = false
        adTaskListLiveData.value = null
        hasAdTask = false
        hasDescription = false
        val models = arrayListOf<Any>()
        // Either the property or detailCssType 1 selects the description layout; this local
        // shadows the property and does not change it.
        val isCssDetail: Boolean = this.isCssDetail || detailModel.detailCssType == 1
        isAppLayout = isCssDetail
        if (isCssDetail) {
            models.add(DetailAppHeaderModel())
            appendDescriptions(detailModel, models)
        } else {
            val header = DetailVideoHeaderModel()
            models.add(header)
            appendVideoAssets(detailModel)
        }
        val recommendApp = detailModel.remdapps
        if (null != recommendApp) {
            //过滤出未安装的应用(已安装应用不显示)
            val notInstallRecommendApps = arrayListOf<App>()
            // Installed apps are skipped, and the loop stops once 10 apps are kept; for example,
            // 15 candidates with 3 installed give the first 10 of the 12 that remain.
            for (it in recommendApp) {
                if (PackageUtil.isAppInstalled(pkgName = it.apkpkgname)) {
                    continue
                }
                notInstallRecommendApps.add(it)
                if (notInstallRecommendApps.size == 10) break //只加载10个
            }

            if (notInstallRecommendApps.isNotEmpty()) {
                hasRecommend = true
                val header = HeaderItem(getString(R.string.detail_recommend))
                val listRowAdapter = ArrayObjectAdapter(DetailRecommendPresenter())
                listRowAdapter.addAll(0, notInstallRecommendApps)
                val listRow = DetailRecommendListRow(header, listRowAdapter)
                models.add(listRow)
            }
        }
        // The model itself is always the last item, after the header, the content and the
        // recommend row.
        models.add(detailModel)

        // Cleared before saveRelationApp, so no stale relation records remain when the new detail
        // has no related apps.
        downloadInfos = null
        detailModel.relationApps?.let {
            if (it.size > 0) {
                saveRelationApp(it, detailModel)
            }
        }
        if (models.isNotEmpty()) itemsLiveData.value = models
        // Set after itemsLiveData and before getDetailExtData, whose identity check compares its
        // result against this value.
        detailLiveData.value = detailModel

        getDetailExtData(detailModel, isCssDetail)
    }

    fun getData(subject: String? = null, id: String? = null, packageName: String? = null) {
        // Written by the request block and read by the result block, which copies it onto the
        // model.
        var white = 0
        // Only one load runs at a time: an active earlier request is cancelled before a new one
        // starts.
        if (loadJob != null && loadJob!!.isActive) {
            loadJob?.cancel()
            loadJob = null
        }
        loadJob = launchUI(detailLiveData, { result ->
            val detailModel = result.data
            // A response without data clears detailLiveData instead of keeping the previous
            // detail.
            if (detailModel == null) {
                detailLiveData.value = null
                return@launchUI
            }
            detailModel.white = white
            loadDetail(detailModel)
        }, request = {
            if (!subject.isNullOrEmpty() && BuildConfig.FLAVOR == "hbgd" && DataManager.getLazyInstance().isInWhiteList(subject)) {
                // The white flag is set only for the hbgd flavor when a non-empty subject is found
                // in the DataManager white list.
                white = 1
            }
            delay(500)
            val detailResponse = detailRepository.getDetail(subject, id, null, packageName)
            val data = detailResponse.data
            if (data != null) {
                if (PackageUtil.isAppInstalled(pkgName = data.apkpkgname)) {//已安装
                    isCloudDisk = false
                } else {
                    // isCloudDisk is worked out inside the request, before the response reaches
                    // the result block that calls loadDetail.
                    isCloudDisk = data.cloudDiskInstallFlag == 1 && VirtualManager.getInstance().checkIsInstall(data.apkpkgname, 3 * 1000) // 标记为云安装
                }
            }
            detailResponse
        })
    }
}
