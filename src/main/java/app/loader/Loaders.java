/*
 * Fallbacks that BaseLoader uses: all three return null, meaning no info and no file.
 */
package app.loader;

import dradelor.sdk.core.entity.InfoEntity;

import java.io.File;

/**
 * Loader 方法的默认实现
 */
public final class Loaders {

    public static InfoEntity fetchInfo(Loader loader) {
        return null;
    }

    public static File downloadFile(Loader loader, InfoEntity infoEntity) {
        return null;
    }

    public static File preDownloadFile(Loader loader, InfoEntity infoEntity) {
        return null;
    }
}
