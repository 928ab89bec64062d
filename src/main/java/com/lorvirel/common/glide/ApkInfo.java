/*
 * Holds an app's package name and launcher activity name as a value with no setters, so instances
 * can act as keys. equals and hashCode both compare the two fields and accept nulls, which lets
 * equal pairs find the same cached entry.
 */
package com.lorvirel.common.glide;

import java.util.Objects;

/**
 *  apk包信息
 */
public final class ApkInfo {
    private String appPackageName;
    private String launcherActivityName;

    public final String getAppPackageName() {
        return appPackageName;
    }

    public final String getLauncherActivityName() {
        return launcherActivityName;
    }

    public ApkInfo(String appPackageName, String launcherActivityName) {
        super();
        this.appPackageName = appPackageName;
        this.launcherActivityName = launcherActivityName;
    }

    /**
     * Both fields are null here, and equals, hashCode and toString all accept that.
     */
    public ApkInfo() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApkInfo)) {
            return false;
        }
        ApkInfo other = (ApkInfo) o;
        if (!Objects.equals(appPackageName, other.appPackageName)) {
            return false;
        }
        if (!Objects.equals(launcherActivityName, other.launcherActivityName)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "ApkInfo(appPackageName=" + this.appPackageName + ", launcherActivityName=" + this.launcherActivityName + ")";
    }

    /**
     * Combines as 31 * hash(package) + hash(activity), with null counting as 0; for example,
     * package "a" with no activity gives 97 * 31 = 3007.
     */
    public int hashCode() {
        String packageName = this.appPackageName;
        int result = (packageName != null?packageName.hashCode():0) * 31;
        String activityName = this.launcherActivityName;
        return result + (activityName != null?activityName.hashCode():0);
    }
}
