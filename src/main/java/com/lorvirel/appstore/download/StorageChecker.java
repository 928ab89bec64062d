/*
 * Decides whether a download fits on the device. hasEnoughStorage converts the reported size into
 * bytes for sizeMultiplier copies plus a reserve, optionally adds bytes already downloaded, and
 * asks DeviceUtil. It falls back to a megabyte comparison only for downloads marked for virtual
 * install. leavesTooLittleStorage applies only when virtual install is supported and server limits
 * are set, and reports whether installing would bring free space down to the server threshold. The
 * $default helpers fill in three copies and included downloads.
 */
package com.lorvirel.appstore.download;

import android.util.Log;

import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.utils.AppConfig;
import com.lorvirel.appstore.utils.DeviceUtil;
import com.lorvirel.appstore.utils.virtual.VirtualManager;
import com.lorvirel.common.ext.LogExtKt;

public final class StorageChecker {

    public static boolean hasEnoughStorage$default(DownloadInfo downloadInfo, boolean includeDownloads, int sizeMultiplier, int mask, Object marker) {
        if ((mask & 1) != 0) {
            includeDownloads = true;
        }
        if ((mask & 2) != 0) {
            sizeMultiplier = 3;
        }
        return hasEnoughStorage(downloadInfo, includeDownloads, sizeMultiplier);
    }

    public static boolean hasEnoughStorage(DownloadInfo downloadInfo) {
        // Mask 3 overrides both passed values, so this checks with downloads included and a
        // multiplier of 3.
        return hasEnoughStorage$default(downloadInfo, false, 0, 3, null);
    }

    public static boolean hasEnoughStorage(DownloadInfo downloadInfo, boolean includeDownloads) {
        // Mask 2 keeps the caller's includeDownloads and uses a multiplier of 3.
        return hasEnoughStorage$default(downloadInfo, includeDownloads, 0, 2, null);
    }

    public static final boolean hasEnoughStorage(DownloadInfo downloadInfo, boolean includeDownloads, int sizeMultiplier) {
        // The size is given in KB: room for sizeMultiplier copies plus a fifth as reserve
        long reserveSize = downloadInfo.getSize() * 1024L / 5;
        // With a size of 10000 and multiplier 3, the reserve is 2,048,000 and the install size is
        // 30,720,000 + 2,048,000 = 32,768,000 bytes.
        long installSize = downloadInfo.getSize() * 1024L * sizeMultiplier + reserveSize;
        LogExtKt.logOf(downloadInfo, "checkStorageSpace", "APK SIZE " + installSize);
        if (includeDownloads) {
            installSize += TaskManager.Companion.getInstance().getDownloadedBytesTotal(downloadInfo);
        }
        if (DeviceUtil.hasEnoughSpace(installSize, 300L)) {
            return true;
        }
        LogExtKt.logOf(downloadInfo, "checkStorageSpace", downloadInfo.getApkpkgname() + " userVirtualInstall:" + downloadInfo.getUserVirtualInstall());
        // Without enough regular space, only downloads whose userVirtualInstall equals 1 get the
        // second check; all others fail.
        if (downloadInfo.getUserVirtualInstall() != 1) {
            return false;
        }
        return hasEnoughVirtualStorage(downloadInfo, sizeMultiplier, includeDownloads);
    }

    public static final boolean hasEnoughVirtualStorage(DownloadInfo downloadInfo, int sizeMultiplier, boolean includeDownloads) {
        long reserveSize = downloadInfo.getSize() * 1024L / 5;
        long apkSize = downloadInfo.getSize() * 1024L * sizeMultiplier + reserveSize;
        // Integer division truncates to whole megabytes: 32,768,000 bytes gives 31 MB. The
        // downloaded total is truncated separately.
        long installSizeMb = (apkSize / 1024) / 1024;
        LogExtKt.logOf(downloadInfo, "checkStorageSpace", downloadInfo.getApkpkgname() + " userVirtual apkSize:" + installSizeMb);
        if (includeDownloads) {
            installSizeMb += (TaskManager.Companion.getInstance().getDownloadedBytesTotal(downloadInfo) / 1024) / 1024;
        }
        long availableMb = (DeviceUtil.getAvailableInternalSize() / 1024) / 1024;
        LogExtKt.logOf(downloadInfo, "checkStorageSpace", downloadInfo.getApkpkgname() + " userVirtual availableInternalMemorySize:" + availableMb + "  installSize:" + installSizeMb);
        // The comparison is strictly less than, so equal sizes fail.
        return installSizeMb < availableMb;
    }

    /**
     * Same defaults as hasEnoughStorage$default, but the marker is never checked.
     */
    public static boolean leavesTooLittleStorage$default(DownloadInfo downloadInfo, boolean includeDownloads, int sizeMultiplier, int mask, Object marker) {
        if ((mask & 1) != 0) {
            includeDownloads = true;
        }
        if ((mask & 2) != 0) {
            sizeMultiplier = 3;
        }
        return leavesTooLittleStorage(downloadInfo, includeDownloads, sizeMultiplier);
    }

    public static final boolean leavesTooLittleStorage(DownloadInfo downloadInfo, boolean includeDownloads, int sizeMultiplier) {
        // Returns false, meaning no concern, unless the virtual manager reports 1.
        if (VirtualManager.Companion.getInstance().supportInstall(downloadInfo, true, true) != 1) {
            return false;
        }
        AppConfig appConfig = AppConfig.INSTANCE;
        // A non-positive limit or ratio turns the check off.
        if (appConfig.getServerStorageLimit() <= 0 || appConfig.getServerStorageRatio() <= 0.0f) {
            LogExtKt.logOf(downloadInfo, "checkServerSpace", "serverStorageLimit: " + appConfig.getServerStorageLimit() + " serverStorageRatio:" + appConfig.getServerStorageRatio());
            return false;
        }
        long reserveSize = downloadInfo.getSize() * 1024L / 5;
        long installSize = downloadInfo.getSize() * 1024L * sizeMultiplier + reserveSize;
        LogExtKt.logOf(downloadInfo, "checkServerSpace", "APK SIZE " + installSize);
        if (includeDownloads) {
            installSize += TaskManager.Companion.getInstance().getDownloadedBytesTotal(downloadInfo);
            LogExtKt.logOf(downloadInfo, "checkServerSpace", "installSize: " + installSize);
        }
        // If the install does not fit at all, this check reports false.
        if (!DeviceUtil.hasEnoughSpace(installSize, 300L)) {
            return false;
        }
        long totalInternalSize = DeviceUtil.getTotalInternalSize();
        long totalMb = totalInternalSize / 1024 / 1024;
        float ratio = appConfig.getServerStorageRatio();
        // The ratio is capped at 1 and the limit at the total, and the smaller of the two becomes
        // the threshold. For example, 32768 MB total, ratio 0.1 and limit 2048 give 3276 and 2048,
        // so the threshold is 2048 MB.
        int ratioStorage = (int) (totalMb * (ratio > 1.0f ? 1.0f : ratio));
        int limitStorage = appConfig.getServerStorageLimit();
        if (limitStorage > totalMb) {
            limitStorage = (int) totalMb;
        }
        int minStorage = Math.min(ratioStorage, limitStorage);
        Log.e("checkServerSpace", "totalInternalMemorySize:" + totalMb + " MB,serverRatioStorage:" + ratioStorage + " MB,serverLimitStorage:" + limitStorage + " MB");
        // Returns true when free megabytes after the install would be at or below the threshold.
        // With 5000 MB free and a 31 MB install, 4969 exceeds 2048, so the result is false.
        return (DeviceUtil.getAvailableInternalSize() / 1024) / 1024 - ((installSize / 1024) / 1024) <= minStorage;
    }
}
