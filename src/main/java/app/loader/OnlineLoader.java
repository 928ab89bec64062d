/*
 * Loads a package through an RpkProvider. It requests package info with the requested and
 * installed versions, rejects packages that need a newer host or plugin version, and then
 * downloads, decrypts and installs the rpk. Before any network step, getLocalFile chooses between
 * a bundled assets package and the installed cache, comparing versions with VersionNumber. The
 * provider is created lazily by getDownloader or set through setDownloader. Whether it is a
 * CustomRpkProvider decides if the download callbacks skip decryption. loadRpkFile applies a
 * download only on the first load, when the md5 changes for the same version, or when a refresh is
 * asked for.
 */
package app.loader;

import common.ProgressReporter;
import common.RpkDecryptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrevio.runtime.api.ability.ESAbilityProvider;
import com.jalrevio.runtime.api.ability.plugin.IEsCheckPluginUpgrade;
import com.sunrain.toolkit.bolts.tasks.Task;
import com.sunrain.toolkit.bolts.tasks.TaskCompletionSource;
import com.sunrain.toolkit.utils.FileUtils;
import com.sunrain.toolkit.utils.log.L;

import custom.CustomRpkProvider;

import download.DownloadCallback;
import download.DownloadRequest;

import dradelor.sdk.core.EsData;
import dradelor.sdk.core.entity.InfoEntity;
import dradelor.sdk.core.plugin.PluginEnv;
import dradelor.sdk.core.remote.provider.DefaultRpkProvider;
import dradelor.sdk.core.remote.provider.RpkProvider;
import dradelor.sdk.core.rpk.RpkFetcher;
import dradelor.sdk.support.EsException;
import dradelor.sdk.support.PromiseHolder;
import dradelor.sdk.support.args.EsMap;
import dradelor.sdk.support.core.EsProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 在线rpk加载器
 */
public class OnlineLoader extends BaseLoader {
    /**
     * The download callbacks test this field directly instead of calling getDownloader. The
     * custom-provider shortcut therefore applies only after the field has been assigned, for
     * example by the requestInfo call that fetchRpk makes first.
     */
    private RpkProvider downloader;

    public OnlineLoader(@NonNull EsData esData) {
        super(esData);
    }

    @Override
    @Nullable
    protected File getLocalFile() {
        // A requested version that differs from the installed one rejects the cache. For example,
        // requested "2.0" with "1.5" installed returns null, so a download follows. An empty
        // requested version skips this check.
        if (!TextUtils.isEmpty(localVersion) && !Objects.equals(localVersion, getLocalVersion())) {
            // 指定版本号不同
            return null;
        }
        // A refresh request always bypasses both the assets package and the cache.
        if (esData.isRefresh()) {
            return null;
        }
        File localFile = super.getLocalFile();
        EsData assets = findAssetsData();
        // The bundled package is used when there is no cache file or when its version is newer
        // than the installed one, and only if it is compatible with the lib version.
        if (assets != null && (localFile == null || isNewerThanAssets(assets))) {
            L.iF("loader", "assets version bigger");
            if (isCompatible(assets.getEsVersion(), esData.getLibVersion())) {
                L.iF("loader", "use assets version");
                // A separate AssetsLoader fetches and saves the bundled package. Its cache file is
                // then applied here, so validation and the previouslyCached snapshot happen on
                // this loader too.
                AssetsLoader assetsLoader = new AssetsLoader(assets);
                File assetFile = assetsLoader.fetchRpk();
                applyFile(assetsLoader.getCacheFile());
                return assetFile;
            }
        }
        // Otherwise the installed cache is used only if it exists and its version is compatible.
        // Returning null makes loadCachedFile leave cached false.
        if (localFile != null && isCompatible(getLocalVersion(), esData.getLibVersion())) {
            L.i("loader", "use local cache");
            return localFile;
        } else {
            L.i("loader", "local cache validate");
            return null;
        }
    }

    /**
     * Despite its name, this returns true when the assets version is newer than the installed
     * version, as VersionNumber.isNewerThan judges it.
     */
    private boolean isNewerThanAssets(EsData assets) {
        String version = assets.getEsVersion();
        String localVersion = getLocalVersion();

        VersionNumber vVersion = VersionNumber.parse(version);
        VersionNumber vLocalVersion = VersionNumber.parse(localVersion);
        if (vVersion.isNewerThan(vLocalVersion)) {
            return true;
        }
        return false;
    }

    /**
     * A missing version on either side counts as compatible. Otherwise the answer comes from
     * VersionNumber.isCompatibleWith.
     */
    private boolean isCompatible(String requireVer, String libVer) {
        if (TextUtils.isEmpty(requireVer) || TextUtils.isEmpty(libVer)) {
            return true;
        }

        return VersionNumber.parse(requireVer).isCompatibleWith(VersionNumber.parse(libVer));
    }

    /**
     * Passes when the info is null or the requirement is empty. The requirement is esMinSdk, or
     * minPluginVerCode in plugin mode. A requirement above the current version throws EsException
     * -1005.
     */
    private void checkMinSdk(InfoEntity infoEntity) {
        if (infoEntity == null) {
            return;
        }
        String fixVer = infoEntity.esMinSdk;
        if(PluginEnv.isPluginMode()) {
            fixVer = infoEntity.minPluginVerCode;
        }
        if (!TextUtils.isEmpty(fixVer)) {
            L.logIF("min sdk " + fixVer);
            // An unparsable requirement stays 0.0, so it fails only against a negative current
            // version.
            double fixVerInt = 0.0;
            try {
                fixVerInt = Double.parseDouble(fixVer);
            } catch (Exception e) {
                L.logW("parse min sdk", e);
            }

            double curSdk = EsProxy.get().getDradeLorVersionCode();
            if(PluginEnv.isPluginMode()) {
                IEsCheckPluginUpgrade checkPluginUpgrade = (IEsCheckPluginUpgrade) ESAbilityProvider.get()
                        .getAbility("check_dradelor_plugin_upgrade");
                curSdk = checkPluginUpgrade.getCurrentPluginVersion();
                // In plugin mode, a requirement of -1 is replaced by the latest plugin version. If
                // that lookup throws, the error is logged and the requirement stays -1.
                if(fixVerInt == -1.0) {
                    try{
                        fixVerInt = fetchLatestPluginVersion(checkPluginUpgrade);
                    }catch(Exception e) {
                        L.logEF("getLatestPluginVersion err", e);
                    }
                }
            }
            L.logIF("cur sdk " + curSdk);
            // Example: requirement "3.5" with current 3.2 throws "require sdk version not
            // support(3.5>3.2)". The data holds both values, the parsed double and fixed=true.
            if (fixVerInt > curSdk) {
                EsMap res = PromiseHolder.create()
                        .put("sdkVer", curSdk)
                        .put("sdkRequire", fixVer)
                        .put("sdkRequireDouble", fixVerInt)
                        .put("fixed", true)
                        .getData();
                throw new EsException(
                        -1005,
                        "require sdk version not support(" + fixVer + ">" + curSdk + ")",
                        res
                );
            }
        }
    }

    /**
     * Turns the callback API into a blocking call that waits at most 5 seconds. Failures propagate
     * to checkMinSdk, which catches them.
     */
    private double fetchLatestPluginVersion(IEsCheckPluginUpgrade checkPluginUpgrade) throws InterruptedException {
        TaskCompletionSource<Double> taskCompletionSource = new TaskCompletionSource<>();
        checkPluginUpgrade.getLatestPluginVersion((newVerCode) -> taskCompletionSource.setResult(newVerCode));
        Task<Double> task = taskCompletionSource.getTask();
        task.waitForCompletion(5L, TimeUnit.SECONDS);
        return task.getResult();
    }

    /**
     * Same minimum-version check as fetchRpk, but without a download.
     */
    @Override
    public InfoEntity fetchInfo() {
        InfoEntity infoEntity = requestInfo();
        checkMinSdk(infoEntity);
        return infoEntity;
    }

    @Nullable
    @Override
    public File fetchRpk() {
        // Info is requested on every fetch, and checkMinSdk may throw before any download starts.
        InfoEntity infoEntity = requestInfo();

        checkMinSdk(infoEntity);

        try {
            File rpkFile = loadRpkFile(infoEntity);
            L.logIF("rpk文件下载成功" + rpkFile);
            return rpkFile;
        } catch (Exception e) {
            // A failure is swallowed (null returned) only when loadCachedFile found a cache and no
            // applyFile has run since while cached. Any other failure propagates.
            if (cached && !previouslyCached) {
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Same failure policy as fetchRpk, using info the caller already has, with no request and no
     * version check.
     */
    @Override
    public File downloadFile(InfoEntity infoEntity) {
        try {
            return loadRpkFile(infoEntity);
        } catch (Exception e) {
            if (cached && !previouslyCached) {
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Downloads ahead of time with the same decrypt step but never applies the file. Any failure
     * is logged and gives null.
     */
    @Override
    public File preDownloadFile(InfoEntity infoEntity) {
        try {
            return RpkFetcher.fetch(
                    new DownloadRequest(infoEntity.esPackage, 0.0F, infoEntity.esUrl)
                            .md5(infoEntity.esMd5)
                            .version(infoEntity.esVersion)
                            .overwrite(false),
                    new DownloadCallback() {
                        @Override
                        public File onDownloaded(File targetFile) {
                            // Downloads from a custom provider are returned as they are, without a
                            // decrypt check.
                            if (OnlineLoader.this.downloader instanceof CustomRpkProvider) {
                                return targetFile;
                            }
                            File decryptFile = new File(targetFile.getParent(), "2_" + targetFile.getName());
                            // A result of 1 means the file must be decrypted with RpkDecryptor and
                            // the original deleted. For any other value, the decryptFile path is
                            // returned as checkEncrypt left it.
                            int rw = getDownloader().checkEncrypt(targetFile, decryptFile);
                            if (rw == 1) {
                                RpkDecryptor.decrypt(targetFile, decryptFile);
                                FileUtils.delete(targetFile);
                            }
                            return decryptFile;
                        }

                        @Override
                        public void onProgress(int progress) {
                            if (L.DEBUG) {
                                L.logD("预下载rpk进度 is :" + progress);
                            }
                        }
                    }
            );
        } catch (Exception e){
            L.logIF(e.toString());
            return null;
        }
    }

    private File loadRpkFile(InfoEntity infoEntity) {
        File rpkFile = RpkFetcher.fetch(
                new DownloadRequest(infoEntity.esPackage, 0.0F, infoEntity.esUrl)
                        .md5(infoEntity.esMd5)
                        .version(infoEntity.esVersion)
                        .overwrite(false),
                new DownloadCallback() {

                    @Override
                    public File onDownloaded(File targetFile) {
                        if (OnlineLoader.this.downloader instanceof CustomRpkProvider) {
                            return targetFile;
                        }
                        File decryptFile = new File(targetFile.getParent(), "2_" + targetFile.getName());
                        int rw = getDownloader().checkEncrypt(targetFile, decryptFile);
                        if (rw == 1) {
                            RpkDecryptor.decrypt(targetFile, decryptFile);
                            FileUtils.delete(targetFile);
                        }
                        // After decryption, rpk progress is forced to 100.
                        ProgressReporter.getInstance().setProgress("download_rpk", 100.0);
                        return decryptFile;
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (L.DEBUG) {
                            L.logD("下载rpk进度 is :" + progress);
                        }
                        // Every progress tick also marks "download_so" as complete.
                        ProgressReporter.getInstance().setProgress("download_so", 100.0);
                        ProgressReporter.getInstance().setProgress("download_rpk", progress);
                    }
                });

        // First load, when loadCachedFile found no cache: the download is installed at once.
        if (!cached){
            if (L.DEBUG) {
                L.logD("没加载过");
            }
            applyFile(rpkFile);
            return rpkFile;
        }

        // Same version: the file is reapplied only if the md5 differs. For example, installed 1.2
        // with md5 a and a server reply of 1.2 with md5 b leads to applyFile.
        if (Objects.equals(getLocalVersion(), infoEntity.esVersion)) {
            // 版本号相同， 但md5变了，需要重新加载
            if (Objects.equals(getLocalMd5(), infoEntity.esMd5)) {
                String loaded = "already load " + infoEntity.esVersion;
                L.logIF(loaded);
                return null; // 已经加载
            }
            L.logIF("reload with md5 changed ");
        } else if (infoEntity.refresh || esData.isRefresh()){
            L.logEF("reload with refresh");
        } else {
            String loaded = "reload next time";
            L.logIF(loaded);
            return null;
        }

        applyFile(rpkFile);
        return rpkFile;
    }

    /**
     * Created once and kept: a custom provider when EsData asks for one, otherwise the default
     * provider.
     */
    private RpkProvider getDownloader() {
        if (downloader == null) {
            if(esData.useCustomProvider()){
                downloader = new CustomRpkProvider();
            }else {
                downloader = new DefaultRpkProvider();
            }
        }
        return downloader;
    }

    public void setDownloader(RpkProvider downloader) {
        this.downloader = downloader;
    }

    /**
     * Sends the package name, the requested version (es_package_ver) and the installed version
     * (clientEsPackageVer). A non-null reply overwrites info, with displayVersion set equal to
     * version. A null reply leaves info unchanged and is returned as null.
     */
    private InfoEntity requestInfo() {
        Map<String, String> params = new HashMap<>(3);
        params.put("es_package", esData.getEsPackage());
        params.put("es_package_ver", localVersion);
        params.put("clientEsPackageVer", getLocalVersion());
        InfoEntity infoEntity = getDownloader().requestInfo(params);
        if(infoEntity != null) {
            info.name = infoEntity.esName;
            info.packageName = infoEntity.esPackage;
            info.version = infoEntity.esVersion;
            info.displayVersion = info.version;
            info.icon = infoEntity.esIcon;
            info.circleLogo = infoEntity.circleLogo;
        }
        return infoEntity;
    }
}
