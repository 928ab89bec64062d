// Stand-in for the Huan cloud SDK's record of one virtual app (vendor SDK, not served by any registry).
package tv.huan.cloud.entity;

import java.util.Objects;

/** Records are the same app when the package names match (callers look records up by a name-only probe). */
public class HPackageInfo {
    private String packageName;
    private String appName;
    private String versionName;
    private int versionCode;
    private String md5;
    private int usageCount;
    private int type;
    private String apkIcon;
    private String bannerIcon;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public int getUsageCount() { return usageCount; }
    public void setUsageCount(int usageCount) { this.usageCount = usageCount; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getApkIcon() { return apkIcon; }
    public void setApkIcon(String apkIcon) { this.apkIcon = apkIcon; }
    public String getBannerIcon() { return bannerIcon; }
    public void setBannerIcon(String bannerIcon) { this.bannerIcon = bannerIcon; }

    @Override
    public boolean equals(Object o) {
        return o instanceof HPackageInfo && Objects.equals(packageName, ((HPackageInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
