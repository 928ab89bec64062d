/*
 * Contract for one file download job: register an event callback, start it, or cancel it with a
 * mode.
 */
package com.lorvirel.appstore.download.file;

import com.lorvirel.appstore.download.entity.FileDownloadEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DownloadJob {
    void cancel(int mode);

    void setCallback(Function1<? super FileDownloadEvent, Unit> call);

    void start();
}
