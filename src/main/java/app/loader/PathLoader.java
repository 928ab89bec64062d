/*
 * Installs a package named by the download address. Addresses ending in .rpk or .zip are fetched
 * through RpkFetcher; any other address is read as a local path. Asking for the local file clears
 * the cache, so loadCachedFile always leaves cached false. fetchRpk returns what the paths config
 * reports after applyFile, not the fetched file object.
 */
package app.loader;

import common.ProgressReporter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunrain.toolkit.utils.FileUtils;

import download.DownloadCallback;
import download.DownloadRequest;

import dradelor.sdk.core.EsData;
import dradelor.sdk.core.rpk.RpkFetcher;

import java.io.File;

/**
 * @Description: 本地地址加载器
 */
public class PathLoader extends BaseLoader {
    public PathLoader(@NonNull EsData esData) {
        super(esData);
    }

    @Nullable
    @Override
    protected File getLocalFile() {
        // 清除缓存
        FileUtils.delete(getCacheFile());
        return null;
    }

    @Nullable
    @Override
    public File fetchRpk() {
        String appDownloadUrl = esData.getAppDownloadUrl();
        if (appDownloadUrl.endsWith(".rpk") || appDownloadUrl.endsWith(".zip")) {
            String url = appDownloadUrl;
            File rpkFile = loadRpkFile(url);
            applyFile(rpkFile);
        } else {
            // Drops the first seven characters of the address and uses the rest as a path. That
            // path must be a package directory holding index.android.js, or applyFile throws.
            File rpkFile = new File(appDownloadUrl.substring(7));
            applyFile(rpkFile);
        }
        return config.getRpkFile();
    }

    private File loadRpkFile(String url) {
        return RpkFetcher.fetch(
                new DownloadRequest(esData.getEsPackage(), 0.1F, url),
                new DownloadCallback() {
                    @Override
                    public void onProgress(int i) {
                        ProgressReporter.getInstance().setProgress("download_rpk", i);
                    }
                }
        );
    }

}
