/*
 * Names four load stages, declared in order from DOWNLOAD to COMPLETE.
 */
package com.lorvirel.appstore.dradelor.base;

public enum LoadStage {
    DOWNLOAD,
    PRELOAD,
    LOAD,
    COMPLETE
}
