/*
 * Contract for a package loader: fetch or reuse the rpk package, describe it, and expose its
 * EsData, info and stored paths.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dradelor.sdk.core.EsData;
import dradelor.sdk.core.entity.InfoEntity;

import java.io.File;

public interface Loader {
    @Nullable
    File fetchRpk();

    EsData getEsData();

    LoaderInfo getInfo();

    @NonNull
    LoaderPaths getConfig();

    @Nullable
    File loadCachedFile();

    InfoEntity fetchInfo();
    File downloadFile(InfoEntity infoEntity);
    File preDownloadFile(InfoEntity infoEntity);
}
