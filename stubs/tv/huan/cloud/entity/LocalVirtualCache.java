// Stand-in for the Huan cloud SDK's entry of the local virtual-app cache queue (vendor SDK, not served by any registry).
package tv.huan.cloud.entity;

import java.util.Objects;

/** Entries are the same app when the package names match. */
public class LocalVirtualCache {
    private String packageName;
    private int type;
    private int versionCode;
    private String appName;
    private String versionName;

    public LocalVirtualCache(String packageName, int type, int versionCode, String appName, String versionName) {
        this.packageName = packageName;
        this.type = type;
        this.versionCode = versionCode;
        this.appName = appName;
        this.versionName = versionName;
    }

    /** A probe that carries only the package name. */
    public static LocalVirtualCache createTemp(String packageName) {
        return new LocalVirtualCache(packageName, 0, 0, null, null);
    }

    public String getPackageName() { return packageName; }
    public int getType() { return type; }
    public int getVersionCode() { return versionCode; }
    public String getAppName() { return appName; }
    public String getVersionName() { return versionName; }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalVirtualCache && Objects.equals(packageName, ((LocalVirtualCache) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }

    @Override
    public String toString() {
        return packageName + "(" + type + ")";
    }
}
