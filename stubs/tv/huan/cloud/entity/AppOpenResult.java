// Stand-in for the Huan cloud SDK's result of opening a virtual app (vendor SDK, not served by any registry).
package tv.huan.cloud.entity;

public class AppOpenResult {
    public final String packageName;
    public final boolean isOpen;
    public final int code;
    public final String message;

    private AppOpenResult(String packageName, boolean isOpen, int code, String message) {
        this.packageName = packageName;
        this.isOpen = isOpen;
        this.code = code;
        this.message = message;
    }

    public static AppOpenResult success(String packageName) {
        return new AppOpenResult(packageName, true, 0, null);
    }

    public static AppOpenResult error(String packageName, int code, String message) {
        return new AppOpenResult(packageName, false, code, message);
    }
}
