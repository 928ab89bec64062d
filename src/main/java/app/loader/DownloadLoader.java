/*
 * Loads a package straight from the download address, with no info request. The download never
 * overwrites and reports its progress. The result is installed only when loadCachedFile found no
 * cache. When a cache exists, fetchRpk returns null even though the download has run.
 */
package app.loader;

import common.ProgressReporter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import download.DownloadCallback;
import download.DownloadRequest;

import dradelor.sdk.core.EsData;
import dradelor.sdk.core.rpk.RpkFetcher;

import java.io.File;

/**
 * @Description: 直接从下载链加载，无服务交互
 */
public class DownloadLoader extends BaseLoader {

    public DownloadLoader(@NonNull EsData esData) {
        super(esData);
    }

    @Nullable
    @Override
    public File fetchRpk() {
        // The plan argument is raised to 0.2 only when a cache exists and its installed version is
        // the default "0.1".
        float plan = 0.1F;
        if (cached && "0.1".equals(getLocalVersion())) {
            plan = 0.2F;
        }
        String url = esData.getAppDownloadUrl();
        File rpk = loadRpkFile(plan, url);
        if (!cached){
            // 第一次
            applyFile(rpk);
        } else {
            return null;
        }
        return rpk;
    }

    private File loadRpkFile(float plan, String url) {
        return RpkFetcher.fetch(
                new DownloadRequest(esData.getEsPackage(), plan, url).overwrite(false),
                new DownloadCallback() {
                    @Override
                    public void onProgress(int i) {
                        ProgressReporter.getInstance().setProgress("download_rpk", i);
                    }
                });
    }

}
