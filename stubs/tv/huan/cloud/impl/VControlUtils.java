// Stand-in for the Huan cloud SDK's local bookkeeping (vendor SDK, not served by any registry): per-type cache.json
// and the local queue of virtual apps, kept as JSON files under filesDir/virtual.
package tv.huan.cloud.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import tv.huan.cloud.VirtualControl;
import tv.huan.cloud.entity.HPackageInfo;
import tv.huan.cloud.entity.LocalVirtualCache;
import tv.huan.cloud.entity.VCacheInfo;
import tv.huan.cloud.utils.LogUtils;
import tv.huan.cloud.utils.PackageUtils;

public class VControlUtils {
    public static Context sContext;
    public static String VIRTUAL_CACHE_JSON_PATH;

    private static final Gson GSON = new Gson();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final ExecutorService LOCKED = Executors.newSingleThreadExecutor();

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File cacheDir = new File(sContext.getFilesDir(), "virtual/cache");
        cacheDir.mkdirs();
        VIRTUAL_CACHE_JSON_PATH = cacheDir.getAbsolutePath();
    }

    private static File queueFile() {
        return new File(VIRTUAL_CACHE_JSON_PATH, "local_caches.json");
    }

    private static <T> T read(File file, java.lang.reflect.Type type) {
        if (!file.exists()) return null;
        try (Reader reader = new FileReader(file)) {
            return GSON.fromJson(reader, type);
        } catch (Exception e) {
            LogUtils.e("read " + file + " error : " + e);
            return null;
        }
    }

    private static boolean write(File file, Object value) {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(value, writer);
            return true;
        } catch (Exception e) {
            LogUtils.e("write " + file + " error : " + e);
            return false;
        }
    }

    public static VCacheInfo getCacheJson(String path) {
        return read(new File(path), VCacheInfo.class);
    }

    public static synchronized List<LocalVirtualCache> getCacheApps() {
        List<LocalVirtualCache> list = read(queueFile(), new TypeToken<List<LocalVirtualCache>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    public static synchronized void removeCacheApp(String packageName, int type, boolean save) {
        List<LocalVirtualCache> list = getCacheApps();
        list.removeIf(c -> c.getPackageName().equals(packageName) && c.getType() == type);
        if (save) write(queueFile(), list);
    }

    /** Puts the app first in the local queue; returns the entries that no longer fit (config's max cache size). */
    public static synchronized List<LocalVirtualCache> pushCacheApp(String packageName, int type, int versionCode, String appName, String versionName) {
        List<LocalVirtualCache> list = getCacheApps();
        list.remove(LocalVirtualCache.createTemp(packageName));
        list.add(0, new LocalVirtualCache(packageName, type, versionCode, appName, versionName));
        List<LocalVirtualCache> removed = new ArrayList<>();
        int max = VirtualControl.getHolder().getConfig() != null ? VirtualControl.getHolder().getConfig().getMaxCacheSize() : 0;
        while (max > 0 && list.size() > max) removed.add(list.remove(list.size() - 1));
        write(queueFile(), list);
        return removed;
    }

    /** Adds or replaces the app's record in the type's cache.json. */
    public static synchronized boolean save(String packageName, HPackageInfo info, int type, String apkIcon, String bannerIcon, boolean isOpen) {
        File file = VPathUtils.getCacheJsonByType(type);
        VCacheInfo cache = getCacheJson(file.getAbsolutePath());
        if (cache == null) cache = new VCacheInfo();
        info.setPackageName(packageName);
        info.setType(type);
        if (apkIcon != null) info.setApkIcon(apkIcon);
        if (bannerIcon != null) info.setBannerIcon(bannerIcon);
        cache.getApps().remove(info);
        cache.getApps().add(info);
        return write(file, cache);
    }

    /** 1: the recorded version is the same or newer; 2: the new one is newer. */
    public static int checkInstallVersion(String packageName, int type, int versionCode) {
        VCacheInfo cache = getCacheJson(VPathUtils.getCacheJsonByType(type).getAbsolutePath());
        if (cache == null) return 2;
        for (HPackageInfo info : cache.getApps()) {
            if (packageName.equals(info.getPackageName())) return info.getVersionCode() >= versionCode ? 1 : 2;
        }
        return 2;
    }

    public static void deleteLocalAppData(String packageName) {
        PackageUtils.deleteFolder(VPathUtils.getAppDataDir(packageName));
    }

    /** Drops the app from the type's cache.json (and from the local queue when it is there) and deletes its files. */
    public static synchronized boolean deletePkgAllDataFiles(String packageName, int type, boolean inQueue, boolean deleteData) {
        if (inQueue) removeCacheApp(packageName, type, true);
        if (deleteData) {
            deleteLocalAppData(packageName);
            PackageUtils.deleteFolder(VPathUtils.getAppDir(packageName));
        }
        File file = VPathUtils.getCacheJsonByType(type);
        VCacheInfo cache = getCacheJson(file.getAbsolutePath());
        if (cache == null) return true;
        HPackageInfo probe = new HPackageInfo();
        probe.setPackageName(packageName);
        cache.getApps().remove(probe);
        return write(file, cache);
    }

    public static void executeBackground(String name, Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Tasks given here run one at a time. */
    public static Future<?> asyncTaskWithLock(String name, Runnable task) {
        return LOCKED.submit(task);
    }

    public static HPackageInfo getApkInfoByPath(String apkPath) {
        PackageManager pm = sContext.getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(apkPath, 0);
        if (pi == null) return null;
        HPackageInfo info = new HPackageInfo();
        info.setPackageName(pi.packageName);
        info.setVersionName(pi.versionName);
        info.setVersionCode(pi.versionCode);
        ApplicationInfo ai = pi.applicationInfo;
        if (ai != null) {
            ai.sourceDir = apkPath;
            ai.publicSourceDir = apkPath;
            info.setAppName(String.valueOf(ai.loadLabel(pm)));
        }
        info.setMd5(PackageUtils.getFileMd5(apkPath));
        return info;
    }
}
