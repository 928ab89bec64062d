package com.lorvirel.appstore.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.common.ext.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

@SuppressLint("DefaultLocale")
public class DeviceUtil {

    private static final String TAG = "d";

    private static String userAgent;

    /**
     * Runs "chmod -R mod path" as a child process; with wait, API 26 and later wait at most 10
     * seconds, older versions without limit.
     */
    public static void chmodPath(String mod, String path, boolean wait) {
        Process rwxProcess = null;
        try {
            rwxProcess = Runtime.getRuntime().exec("chmod -R " + mod
                    + " " +path);
            if (wait) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    rwxProcess.waitFor(10000, TimeUnit.MILLISECONDS);
                } else {
                    rwxProcess.waitFor();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.INSTANCE.netD("chmodPath fault1 msg=" + e, true);
        } finally {
            // The process is destroyed here only when waiting, so without wait chmod runs on until it
            // finishes.
            try {
                if (rwxProcess != null && wait) {
                    rwxProcess.destroy();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (rwxProcess != null) {
                Logger.INSTANCE.netD("chmodPath rwxProcess.destroyed Status is " + rwxProcess.toString(), true);
            }
        }
    }

    /**
     * 获取内部存储空间剩余可用大小
     */
    public static long getAvailableInternalSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Multiplied as long: 1,000,000 blocks of 4096 bytes give 4,096,000,000, beyond int range.
        return availableBlocks * blockSize;
    }

    /**
     * 判断存储空间是否足够
     * @param installSize 安装包大小
     * @param usedSpace 额外需要空间大小
     */
    public static boolean hasEnoughSpace(long installSize, long usedSpace) {
        // From here all figures are whole megabytes; installSize is in bytes, while usedSpace is
        // compared as megabytes.
        long totalInternalMemorySize = getTotalInternalSize() / 1024 / 1024;//总内存
        long availableInternalMemorySize = getAvailableInternalSize() / 1024 / 1024;//可用内存  可安装的文件大小
        Log.e(TAG, "totalInternalMemorySize is " + totalInternalMemorySize + "Mb  availableInternalMemorySize is:" +availableInternalMemorySize + "MB" + "  installSize is：" + installSize );
        //这里额外加上最低可用大小
        int lowStorageSize = (int) (getLowStorageSize() / 1024 / 1024);
        Log.e(TAG, "lowStorageSize:" + lowStorageSize);

        // The system low-storage threshold replaces usedSpace when larger, so at least that much
        // must stay free.
        if (lowStorageSize > 0 && lowStorageSize > usedSpace) {
            usedSpace = lowStorageSize;
        }

        // Example: 2000 MB available, 300 MB package, 500 MB threshold gives 1700, so the result
        // is true.
        long spaceSize = availableInternalMemorySize - installSize / 1024 / 1024;//安装完成后剩余空间
        Log.e(TAG, "space size is " + spaceSize + "MB");

        return spaceSize > usedSpace;
    }

    /**
     * 获取外部存储空间"{SDCard}/Android/data/{packagename}/files"目录路径
     */
    public static String getExternalFilesPath(Context context) {
        File file = context.getExternalFilesDir(null);
        String path = file.getPath();
        // The path ends with a separator so a file name can be appended directly.
        return path + File.separator;
    }

    public static int getMemoryClass2(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getMemoryClass();
    }

    /**
     * 获取一个控件在屏幕中的位置，返回的数组分别为控制的X,Y坐标；
     * @return int[] {x,y}
     */
    public static int[] getLocationOnScreen(View view) {
        int[] loc = new int[2];
        // A null view yields {0, 0}.
        if (view != null) view.getLocationOnScreen(loc);
        return loc;
    }

    /**
     * 获取系统最低可用存储阈值
     */
    public static long getLowStorageSize() {
        // 500 MB, which still fits in int; kept only until the reflective call replaces it.
        long lowBytes = 500 * 1024 * 1024;
        try {
            final Context context = ContextWrapperKt.applicationContext(DeviceUtil.class);
            StorageManager storageManager =
                    (StorageManager) context.getSystemService(
                            Context.STORAGE_SERVICE);

            // StorageManager does not expose this method publicly, so it is reached by reflection;
            // any exception falls back to a share of total storage.
            Method method = StorageManager.class.getMethod("getStorageLowBytes", File.class);// Returns the minimum free storage requirement in bytes
            lowBytes = (long) method.invoke(storageManager, Environment.getDataDirectory());
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("getLowBytes", "获取系统最低安装阈值失败");
            float totalSize = getTotalInternalSize();
            // 5% of total, 10% on API 26 and below, capped at 500 MB: a 4096 MB volume gives 409.6
            // MB on API 26, 204.8 MB above it.
            lowBytes = (long) (totalSize * 0.05f);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                lowBytes = (long) (totalSize * 0.1f);
            }
            if (lowBytes >= 500 * 1024 * 1024) {
                lowBytes = 500 * 1024 * 1024;
            }
        } catch (Error error) {
            error.printStackTrace();
            Log.v("getLowBytes", "获取系统最低安装阈值失败");
            lowBytes = (long) (getTotalInternalSize() * 0.1f);
            if (lowBytes >= 500 * 1024 * 1024) {
                lowBytes = 500 * 1024 * 1024;
            }
        }

        return lowBytes;
    }

    public static String getDataPath() {
        // Always points at the com.lanbefen.appstore data folder, whatever package is running.
        return Environment.getDataDirectory() + File.separator + "data" + File.separator
                + "com.lanbefen.appstore" + File.separator;
    }

    //格式化 全局可用
    public static String formatSize(double fileS) {
        // Input is in bytes; 1000 MB or more shows as GB, so 1,048,576,000 bytes gives "0.98GB"; 1
        // TB or more gives "-1".
        double temp = fileS / 1024;
        String unit;
        if (temp < 1024) {
            unit = "KB";
        } else if (temp < 1024 * 1024) {
            temp = temp / 1024;
            if (temp >= 1000) {
                temp = temp / 1024;
                unit = "GB";
            } else {
                unit = "MB";
            }
        } else if (temp < 1024 * 1024 * 1024) {
            temp = temp / 1024;
            temp = temp / 1024;
            unit = "GB";
        } else {
            unit = "";
            temp = -1;
        }
        // Uses the default locale, so the decimal separator follows the device language.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(2);
        return formatter.format(temp) + unit;
    }

    /**
     * 获取内部存储空间总大小
     */
    public static long getTotalInternalSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    public static String getUserAgent(Context context) {

        // Cached for the process once a non-empty value is found.
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }

        try {
            // Tries the http.agent property first, then WebView's default agent; may return null
            // or empty if both fail.
            userAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(userAgent)) {
                return userAgent;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (TextUtils.isEmpty(userAgent)) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(context);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return userAgent;
    }

    public static boolean isActivityTranslucent(Activity activity) {
        boolean isTranslucent = false;
        TypedArray typedArray = null;
        try {
            // Reads the Window styleable and ActivityInfo.isTranslucentOrFloating by reflection;
            // any failure yields false.
            typedArray = activity.obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        return isTranslucent;
    }

    public static int getTotalMemory(Context context) {

        /**系统总内存*/
        int totalMemoryM = 0;
        /**可用内存*/
        float availMem = 0;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Bytes to whole megabytes, truncated; availMem is only logged.
        totalMemoryM = (int) (mi.totalMem / 1024f / 1024f);
        availMem = mi.availMem / 1024f / 1024f;
        Log.v(TAG, "totalMemoryM : " + totalMemoryM + "| availMem : " + availMem);
        return totalMemoryM;
    }

    public static String getDownloadType(boolean compel) {
        return compel ? "compel_download" : "normal_download";
    }

}
