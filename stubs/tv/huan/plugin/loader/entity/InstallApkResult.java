// Stand-in for the Huan virtual-app loader's install result (vendor runtime, not served by any registry).
package tv.huan.plugin.loader.entity;

public class InstallApkResult {
    public boolean isSuccess;
    public int code;
    public String packageName;
    public String message;

    public static InstallApkResult create(boolean isSuccess, int code, String message) {
        return create(isSuccess, code, null, message);
    }

    public static InstallApkResult create(boolean isSuccess, int code, String packageName, String message) {
        InstallApkResult result = new InstallApkResult();
        result.isSuccess = isSuccess;
        result.code = code;
        result.packageName = packageName;
        result.message = message;
        return result;
    }

    @Override
    public String toString() {
        return "InstallApkResult{isSuccess=" + isSuccess + ", code=" + code + ", packageName=" + packageName + ", message=" + message + "}";
    }
}
