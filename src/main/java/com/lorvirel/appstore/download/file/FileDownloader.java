/*
 * Holds the URL, target path and download info, and forwards setCallback, start and cancel to a
 * DownloadJobImpl built in the constructor. Each forward is skipped if the job is null.
 */
package com.lorvirel.appstore.download.file;

import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.download.entity.FileDownloadEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileDownloader {
    private DownloadInfo downloadInfo;
    private String filePath;
    private DownloadJob job;
    private String url;

    public FileDownloader(String httpUrl, String filePath, DownloadInfo downloadInfo) {
        this.url = httpUrl;
        this.filePath = filePath;
        this.downloadInfo = downloadInfo;
        this.job = new DownloadJobImpl(httpUrl, filePath, downloadInfo);
    }

    public FileDownloader(String httpUrl, String filePath, DownloadInfo downloadInfo, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces the URL with an empty string and bit 4 replaces the info with null.
        // Bit 2 is unused, so the file path is always taken as passed; mask 5 gives ("", filePath,
        // null).
        this((mask & 1) != 0 ? "" : httpUrl, filePath, (mask & 4) != 0 ? null : downloadInfo);
    }

    public final void setCallback(Function1<? super FileDownloadEvent, Unit> call) {
        if (this.job != null) {
            this.job.setCallback(call);
        }
    }

    public final void start() {
        if (this.job != null) {
            this.job.start();
        }
    }

    public final void cancel(int mode) {
        if (this.job != null) {
            this.job.cancel(mode);
        }
    }
}
