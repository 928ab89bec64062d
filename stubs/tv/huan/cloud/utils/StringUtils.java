// Stand-in for the Huan cloud SDK's string checks (vendor SDK, not served by any registry).
package tv.huan.cloud.utils;

public class StringUtils {
    /** A user id may hold letters, digits, '-' and '_' only (it becomes a cloud folder name). */
    public static boolean isValidUserId(String userId) {
        return userId != null && userId.matches("[A-Za-z0-9_-]+");
    }
}
