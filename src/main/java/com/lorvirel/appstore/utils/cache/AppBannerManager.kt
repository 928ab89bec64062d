/*
 * Downloads banner images for installed apps into a permanent disk cache, starting a new run only
 * when the last completed run is at least 72 hours old. Creating the shared instance fetches a
 * banner list on an IO coroutine, and that list becomes a queue. startCache takes one banner at a
 * time, skips any that already has a temp or permanent file, and downloads the rest to a temp
 * file. The download callback promotes a finished file to the permanent cache and calls startCache
 * again, so downloads run strictly one after another. When the queue is empty, the time is stored
 * as the completion mark.
 */
package com.lorvirel.appstore.utils.cache

import com.lorvirel.appstore.download.entity.FileDownloadEvent
import com.lorvirel.appstore.download.file.FileDownloader
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.AppBannerModel
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.currentTimeMillis
import com.lorvirel.appstore.utils.upgrade.InstallAppModel
import com.lorvirel.common.ext.logDebug
import com.lorvirel.common.glide.diskcache.ApkIconCache
import com.lorvirel.common.glide.diskcache.DiskLruCacheWrapper
import com.lorvirel.common.utils.NetworkUtils
import com.lorvirel.common.utils.SpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 应用 banner 缓存工具
 */
class AppBannerManager {
	private val logTag = "downloadBannerTAG"
	private var repository: BannerRepository? = null
	private var downloadListener: ((FileDownloadEvent) -> Unit)? = null

	//待缓存的任务列表
	private var downTaskList: ArrayList<AppBannerModel>? = null
	/** 当前正在缓存的任务 */
	private var currentBanner: AppBannerModel? = null

	private val cacheKey = "bannerCache"
	/**
	 * 72 h = 259,200,000 ms, added to the timestamp that startCache stores when the queue runs
	 * dry.
	 */
	private val cacheExpireMillis = 72L * 60 * 60 * 1000

	init {
		// Construction alone starts the fetch, and getInstance's synchronized lazy holder limits
		// this to one instance.
		requestBannerData()
	}

	/**
	 * The callback is built once and shared by every FileDownloader. It reads currentBanner when
	 * each event fires, which matches the active download because only one runs at a time.
	 */
	private fun ensureDownloadListener() {
		if (downloadListener == null) {
			downloadListener = {
				when (it) {
					is FileDownloadEvent.Connected -> {
						logDebug(logTag, "开始缓存banner package:${currentBanner?.apkpkgname}")
					}
					is FileDownloadEvent.Failure -> {
						logDebug(logTag, "banner缓存失败，package:${currentBanner?.apkpkgname} err:${it.code}")
						// A failed banner is not retried; the chain moves on to the next queued
						// item.
						startCache()
					}
					is FileDownloadEvent.Success -> {
						logDebug(logTag, "package:${currentBanner?.apkpkgname} banner缓存成功")
						// The finished temp file is promoted to permanent storage, keyed by URL,
						// package and version code.
						currentBanner?.let { bannerModel ->
							ApkIconCache.saveToPermanent(
								bannerModel.banner,
								bannerModel.apkpkgname,
								bannerModel.apkvercode
							)
						}
						startCache()
					}
					else -> {}
				}
			}
		}
	}

	/** 从待下载列表中取出一个banner，空列表时返回null */
	private fun pollNextBanner(): AppBannerModel? {
		// A null or empty queue returns null, which startCache treats as the end of the run.
		if (downTaskList.isNullOrEmpty()) {
			logDebug("getCurrentTaskInfo", "任务列表为null，跳过", tag = logTag)
			return null
		}
		val model = downTaskList!![0]
		downTaskList!!.removeAt(0)
		// Entries with an empty banner URL are dropped and polling recurses, so a non-null result
		// always has a URL.
		return if (model.banner.isEmpty()) {
			pollNextBanner()
		} else {
			model
		}
	}

	/** 读取服务器数据 */
	private fun requestBannerData() {
		// Without a network nothing is scheduled and the stored timestamp stays unchanged.
		if (!NetworkUtils.isNetworkAvailable(applicationContext())) {
			return
		}
		CoroutineScope(Dispatchers.IO).launch {
			//三天内不再请求
			val cacheTime = SpUtils.getLong(applicationContext(), cacheKey, 0L)
			// A stored 0 means no run has finished yet. Otherwise, with a stored time T, a request
			// at T+71h is skipped and one at T+73h proceeds.
			if (cacheTime != 0L && currentTimeMillis() < cacheTime + cacheExpireMillis) {
				logDebug("requestBannerData", "刷新时间未到，跳过 $cacheTime", tag = logTag)
				return@launch
			}
			// The installed-app scan starts only after a 10-second delay.
			delay(1000 * 10)

			//只处理已安装app
			val appList = PackageUtil.getAllApps(false, isFilterPackage = false, isFilterHide = false)
			if (appList.isNullOrEmpty()) return@launch
			val requestParam = ArrayList<InstallAppModel>(appList.size).apply {
				appList.forEach {
					add(InstallAppModel(it.apkpkgname, it.apkvercode.toInt()))
				}
			}

			if (repository == null) {
				repository = BannerRepository()
			}

			var responseBean: ApiResponseModel<out List<AppBannerModel>>? = null
			// A thrown error is only printed and leaves responseBean null, so downTaskList becomes
			// null and caching stops.
			runCatching {
				responseBean = repository?.getBannerListData(requestParam)
			}.onFailure {
				it.printStackTrace()
			}
			// The as? cast yields null unless data is an ArrayList, which also ends the run at the
			// empty check below.
			downTaskList = responseBean?.data as? ArrayList<AppBannerModel>

			logDebug("requestBannerData", "downTaskList size:${downTaskList?.size}", tag = logTag)

			if (downTaskList.isNullOrEmpty()) return@launch

			startCache()
		}
	}

	/** 缓存图片 */
	private fun startCache() {
		val currentTaskInfo = pollNextBanner()
		if (currentTaskInfo == null) {
			logDebug("startCache", "cacheToPermanent over", tag = logTag)
			// The timestamp is written only here, so the 72-hour window is measured from the end
			// of a run, even when every banner was skipped.
			SpUtils.putLong(applicationContext(), cacheKey, currentTimeMillis())
			return
		}

		currentBanner = currentTaskInfo

		//是否存在未缓存完成的临时文件
		if (ApkIconCache.hasTempFile(
				currentTaskInfo.banner,
				currentTaskInfo.apkpkgname,
				currentTaskInfo.apkvercode
			)
		) {
			logDebug(
				"startCache",
				"cacheToPermanent，package:${currentTaskInfo.apkpkgname} 本地存在临时缓存文件，跳过",
				tag = logTag
			)
			// The item is left for whatever produced the temp file, and the next one is tried.
			startCache()
			return
		}

		//判断本地是否已存在此banner
		if (ApkIconCache.hasPermanentFile(currentTaskInfo.banner)) {
			logDebug(
				"startCache",
				"cacheToPermanent，package:${currentTaskInfo.apkpkgname} 文件已存在，跳过 ",
				tag = logTag
			)
			startCache()
			return
		}

		// The download target is the temp file; the Success branch of the listener moves it to
		// permanent storage.
		val tmpFile = ApkIconCache.getTempFile(currentTaskInfo.banner)
		val filePath = tmpFile?.path

		if (filePath.isNullOrEmpty()) {
			logDebug(
				"cacheToPermanent",
				"package:${currentTaskInfo.apkpkgname} 临时文件路径异常，跳过 ${DiskLruCacheWrapper.peekInstance()}",
				tag = logTag
			)
			startCache()
			return
		}

		logDebug(
			"cacheToPermanent",
			"package:${currentTaskInfo.apkpkgname} 开始缓存  ${DiskLruCacheWrapper.peekInstance()}",
			tag = logTag
		)

		with(
			FileDownloader(currentTaskInfo.banner, filePath, null)
		) {
			ensureDownloadListener()
			setCallback(downloadListener!!)
			start()
		}
	}

	companion object {
		private val sharedInstance: AppBannerManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			AppBannerManager()
		}

		fun getInstance(): AppBannerManager = sharedInstance
	}
}
