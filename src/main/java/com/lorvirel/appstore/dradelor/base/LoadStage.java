package com.lorvirel.appstore.dradelor.base;

import kotlin.Metadata;

/**
 * SlotPackageChecker starts its last stage at DOWNLOAD.
 */
@Metadata
public enum LoadStage {
    DOWNLOAD,
    PRELOAD,
    LOAD,
    COMPLETE
}
