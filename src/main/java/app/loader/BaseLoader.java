/*
 * Base class for the package loaders. It keeps the requested version, a LoaderPaths store of the
 * installed package's file, version and md5, and a LoaderInfo description. loadCachedFile asks the
 * subclass hook getLocalFile for a usable local package and records the answer in cached.
 * applyFile copies that flag into previouslyCached, checks that the package holds
 * index.android.js, and saves it. fetchInfo, downloadFile and preDownloadFile go to Loaders unless
 * a subclass overrides them.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunrain.toolkit.utils.Utils;
import com.sunrain.toolkit.utils.log.L;

import dradelor.sdk.core.EsData;
import dradelor.sdk.core.entity.InfoEntity;
import dradelor.sdk.support.EsException;

import java.io.File;

public abstract class BaseLoader implements Loader {
    protected final EsData esData;
    /**
     * The version the caller asked for. It can differ from the installed version that
     * getLocalVersion reads from config.
     */
    protected final String localVersion;
    protected final LoaderPaths config;
    protected LoaderInfo info;

    protected boolean cached;
    protected boolean previouslyCached;

    public BaseLoader(@NonNull EsData esData) {
        this.esData = esData;
        this.localVersion = esData.getEsVersion();
        this.config = new LoaderPaths(esData);
        this.info = new LoaderInfo();
        info.packageName = esData.getEsPackage();
        // info starts with the installed version. OnlineLoader.requestInfo overwrites it with the
        // server's values.
        info.version = this.config.getVersion();
        if(L.DEBUG) {
            L.logD("------- " + esData.getEsPackage());
        }
    }

    /**
     * Treats rpkFile as a directory. The package counts as valid only if it contains
     * index.android.js; otherwise this throws EsException -3004 and nothing is saved.
     */
    private File validatePackage(File rpkFile) {
        File indexAndroid = new File(rpkFile, "index.android.js");
        if (!indexAndroid.exists()) {
            throw new EsException(-3004, "包结构有误");
        }
        return rpkFile;
    }

    protected String getLocalMd5() {
        return config.getMd5();
    }

    protected String getLocalVersion() {
        return config.getVersion();
    }

    @Nullable
    protected File getCacheFile() {
        return config.getRpkFile();
    }

    @Nullable
    @Override
    public final File loadCachedFile() {
        File localCachedFile = getLocalFile();
        // Subclasses read cached when a download fails, to decide whether they may return null and
        // keep the cache.
        this.cached = localCachedFile != null;
        return localCachedFile;
    }

    protected File getLocalFile() {
        return getCacheFile();
    }

    @Override
    public File downloadFile(InfoEntity infoEntity) {
        return Loaders.downloadFile(this, infoEntity);
    }

    @Override
    public File preDownloadFile(InfoEntity infoEntity) {
        return Loaders.preDownloadFile(this, infoEntity);
    }

    @Override
    public InfoEntity fetchInfo() {
        return Loaders.fetchInfo(this);
    }

    public void applyFile(File file) {
        // Taken before the save: it records whether a cache was in use when this file was applied.
        previouslyCached = this.cached;
        config.save(validatePackage(file));
    }

    @Override
    public EsData getEsData() {
        return esData;
    }

    @Override
    public LoaderInfo getInfo() {
        return info;
    }

    @Override
    public @NonNull LoaderPaths getConfig() {
        return config;
    }

    @Nullable
    protected EsData findAssetsData() {
        try {
            String[] fileNames = Utils.getApp().getAssets().list("eslocal");
            if (fileNames != null) {
                String version = "0.1";
                for (String fileName : fileNames) {
                    if (fileName.contains(esData.getEsPackage())) {
                        EsData assetsData = esData.clone();
                        try {
                            // For package com.demo, "com.demo-1.2.rpk" becomes "com.demo-1.2";
                            // splitting on '-' gives "1.2". A name with no dash keeps the default
                            // "0.1".
                            String name = fileName.replace(".rpk", "");
                            String[] vv = name.split("\\-");
                            version = vv.length > 1 ? vv[1] : version;
                            assetsData.setEsVersion(version);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        assetsData.setAssetsUrl("assets://eslocal/" + fileName);
                        return assetsData;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
