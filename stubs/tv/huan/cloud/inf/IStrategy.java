// Stand-in for the Huan cloud SDK's backup/restore strategy contract (vendor SDK, not served by any registry).
package tv.huan.cloud.inf;

import java.util.List;

import tv.huan.cloud.entity.LocalVirtualCache;

public interface IStrategy {
    default void init() {
    }

    boolean checkValidInitParams();

    default boolean isCheckNetwork() {
        return true;
    }

    boolean isDelBackupApk();

    boolean backupApk(String packageName, String apkPath);

    boolean backupUserData(String packageName, String dataPath);

    String recoveryApk(String packageName, String md5);

    boolean recoveryCacheJson(String cacheJsonPath);

    boolean recoveryUserData(String packageName, String dataPath);

    boolean saveCacheJson(String cacheJsonPath);

    void remove(String packageName);

    void reportAction(String deviceId, int type, String packageName, String appName, String appVersion, int operationType);

    default void cleanCache(List<LocalVirtualCache> preVirtualCaches, int type) {
    }
}
