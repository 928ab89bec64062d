package app.loader;

import common.ProgressReporter;
import common.RpkDecryptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunrain.toolkit.utils.FileUtils;

import download.DownloadCallback;
import download.DownloadRequest;

import dradelor.sdk.core.EsData;
import dradelor.sdk.core.rpk.RpkFetcher;

import java.io.File;

/**
 * @Description: es assets 包加载
 */
public class AssetsLoader extends BaseLoader {
    public AssetsLoader(@NonNull EsData esData) {
        super(esData);
    }

    /**
     * Because this returns null, loadCachedFile leaves cached false, so the later applyFile
     * records previouslyCached as false.
     */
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
        String url = esData.getAppDownloadUrl();
        File rpkFile = loadRpkFile(url);
        applyFile(rpkFile);

        // Returns what the paths config reports after the save, not the fetched file object
        // itself.
        return config.getRpkFile();
    }

    private File loadRpkFile(String url) {
        return RpkFetcher.fetch(
                new DownloadRequest(esData.getEsPackage(), 0.0F, url)
                        .version(localVersion),
                new DownloadCallback() {
                    // onDownloaded only reads this flag, so decryption happens only if
                    // onEncryption has set it for this download beforehand.
                    private boolean encrypted = false;
                    @Override
                    public File onDownloaded(File targetFile) {
                        if (encrypted) {
                            // The decrypted copy goes beside the download with a "2_" prefix; for
                            // example, app.rpk becomes 2_app.rpk. The encrypted original is then
                            // deleted.
                            File decryptFile = new File(targetFile.getParent(), "2_" + targetFile.getName());
                            RpkDecryptor.decrypt(targetFile, decryptFile);
                            FileUtils.delete(targetFile);
                            return decryptFile;
                        } else {
                            return super.onDownloaded(targetFile);
                        }
                    }

                    @Override
                    public String onEncryption(String encryptFlag) {
                        // A null or empty flag means plain. Any flag that contains "enc" counts as
                        // encrypted.
                        encrypted = !TextUtils.isEmpty(encryptFlag) && encryptFlag.contains("enc");
                        return super.onEncryption(encryptFlag);
                    }

                    @Override
                    public void onProgress(int progress) {
                        ProgressReporter.getInstance().setProgress("download_rpk", progress);
                    }
                });
    }

}
