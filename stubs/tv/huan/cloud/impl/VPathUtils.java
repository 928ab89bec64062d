// Stand-in for the Huan cloud SDK's folder layout (vendor SDK, not served by any registry); all under filesDir/virtual.
package tv.huan.cloud.impl;

import java.io.File;

public class VPathUtils {
    private static File root() {
        return new File(VControlUtils.sContext.getFilesDir(), "virtual");
    }

    /** One folder per virtual app, named by its package. */
    public static File getAppRootDir() {
        return new File(root(), "apps");
    }

    public static File getAppDir(String packageName) {
        return new File(getAppRootDir(), packageName);
    }

    public static File getBaseApkDir(String packageName) {
        return new File(getAppDir(packageName), "base.apk");
    }

    public static File getAppDataDir(String packageName) {
        return new File(new File(root(), "data"), packageName);
    }

    public static File getTypeRootDir(int type) {
        File dir = new File(root(), "type_" + type);
        dir.mkdirs();
        return dir;
    }

    public static File getCacheJsonByType(int type) {
        return new File(getTypeRootDir(type), "cache.json");
    }

    public static File getTopJsonByType(int type) {
        return new File(getTypeRootDir(type), "top.json");
    }
}
