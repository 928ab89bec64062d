/*
 * Contract for one download: start it, pause it by mode, destroy it, and receive progress and
 * state changes from a download manager along with the download's info.
 */
package com.lorvirel.appstore.download;

import com.lorvirel.appstore.download.entity.DownloadInfo;

public interface DownloadTask {
    final class DefaultImpls {
        /**
         * Mask bit 1 replaces the mode with the manager's pause mode; a non-null marker always
         * throws.
         */
        public static void pause(DownloadTask downloadTask, int mode, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pause");
            } else if ((mask & 1) != 0) {
                mode = IDownloadManager.Companion.getMODEL_PAUSE();
            }
            downloadTask.pause(mode);
        }
    }

    void destroy();

    DownloadInfo getDownloadInfo();

    void onProgressChanged(IDownloadManager iDownloadManager, DownloadInfo downloadInfo);

    void onStateChanged(IDownloadManager iDownloadManager, DownloadInfo downloadInfo);

    void pause(int mode);

    void start();
}
