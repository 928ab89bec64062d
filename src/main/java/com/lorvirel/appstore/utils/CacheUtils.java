package com.lorvirel.appstore.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.lorvirel.appstore.json.model.CardFile;
import com.lorvirel.common.ext.AppContextHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The cleaner's helpers: finding junk files, deleting them, caches and running processes.
 * Sizes are in bytes unless noted.
 */
public class CacheUtils {

    public interface OnCacheClearListener {
        void onFailure();
    }

    public static long getFreeSpace() {
        return DeviceUtil.getAvailableInternalSize();
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Deletes a file or a folder with all it holds; returns the bytes of the files deleted. */
    public static float deleteDirectory(File file) {
        float size = 0f;
        File[] children = file.isDirectory() && !Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                size += deleteDirectory(child);
            }
        }
        long length = file.isFile() ? file.length() : 0;
        if (file.delete()) {
            size += length;
        }
        return size;
    }

    private static long sizeOf(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /** Media store files whose path matches one of the LIKE patterns (e.g. "%.log"). */
    public static ArrayList<CardFile> queryFiles(Context context, String[] patterns) {
        ArrayList<CardFile> files = new ArrayList<>();
        if (patterns == null || patterns.length == 0) return files;
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < patterns.length; i++) {
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
        }
        String[] columns = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                columns, selection.toString(), patterns, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) files.add(new CardFile(path, String.valueOf(cursor.getLong(1))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Files and folders under rootPath whose path ends with suffix (a matching folder is listed
     * whole with its total size). An empty suffix matches nothing.
     */
    public static ArrayList<CardFile> scanFiles(String rootPath, String suffix) {
        ArrayList<CardFile> files = new ArrayList<>();
        if (suffix == null || suffix.isEmpty()) return files;
        scan(new File(rootPath), suffix, files);
        return files;
    }

    private static void scan(File dir, String suffix, ArrayList<CardFile> out) {
        File[] children = Files.isSymbolicLink(dir.toPath()) ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.getPath().endsWith(suffix)) {
                out.add(new CardFile(child.getPath(), String.valueOf(sizeOf(child))));
            } else if (child.isDirectory()) {
                scan(child, suffix, out);
            }
        }
    }

    /** Clears Glide's disk cache (call off the main thread); returns the bytes it held. */
    public static float clearImageCache() {
        Context context = AppContextHolder.get();
        File dir = Glide.getPhotoCacheDir(context);
        float size = dir == null ? 0f : sizeOf(dir);
        Glide.get(context).clearDiskCache();
        return size;
    }

    /** Asks the system to free all apps' caches (before API 29); observer hears when it is done. */
    public static void clearAppCache(Context context, IPackageDataObserver observer, OnCacheClearListener listener) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class)
                    .invoke(packageManager, Long.MAX_VALUE, observer);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onFailure();
        }
    }

    /** Running app processes other than this app's and the system's. */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        ArrayList<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
        if (running == null) return processes;
        for (ActivityManager.RunningAppProcessInfo info : running) {
            if (info.uid >= Process.FIRST_APPLICATION_UID && info.processName != null
                    && !info.processName.startsWith(context.getPackageName())) {
                processes.add(info);
            }
        }
        return processes;
    }

    public static ActivityManager.RunningAppProcessInfo findRunningProcess(Context context, String processName) {
        for (ActivityManager.RunningAppProcessInfo info : getRunningProcesses(context)) {
            if (info.processName.equals(processName)) return info;
        }
        return null;
    }

    /** The process's memory (PSS) in KB; with kill, its packages are then killed in the background. */
    public static int getProcessMemory(Context context, ActivityManager.RunningAppProcessInfo info, boolean kill) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(new int[]{info.pid});
        int pss = memoryInfos != null && memoryInfos.length > 0 && memoryInfos[0] != null ? memoryInfos[0].getTotalPss() : 0;
        if (kill) {
            String[] packages = info.pkgList != null ? info.pkgList : new String[]{info.processName};
            for (String packageName : packages) {
                try {
                    activityManager.killBackgroundProcesses(packageName);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return pss;
    }
}
