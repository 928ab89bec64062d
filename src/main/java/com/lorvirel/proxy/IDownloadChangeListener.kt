package com.lorvirel.proxy

/** Told of every download change: package, download state (IDownloadManager.MODEL_*) and progress. */
interface IDownloadChangeListener {
    fun change(packageName: String, state: Int, progress: Int)
}
