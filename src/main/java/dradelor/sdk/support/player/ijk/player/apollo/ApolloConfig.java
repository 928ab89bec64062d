/*
 * Holds process-wide settings for the Apollo playback engine and starts the engine at most once.
 * init stores the Application and auth key and sets up ApolloEnvironment, and the setters change
 * the static uid and unet flags. start reads all of these, so init and any setters must run before
 * it. start builds the SDK config from the auth key, app version and uid, initializes the SDK,
 * then starts the unet service.
 */
package dradelor.sdk.support.player.ijk.player.apollo;

import android.app.Application;

import com.UCMobile.Apollo.ApolloSDK;
import com.UCMobile.Apollo.Config;
import com.sunrain.toolkit.utils.AppUtils;

import dradelor.sdk.support.core.EsProxy;

public class ApolloConfig {

    private static Application application;

    private static String authKey = "";
    private static final String appVersion = AppUtils.getAppVersionName();
    private static String uid = "";

    /**
     * Only start reads or writes this flag, which lets every call after the first return at once.
     */
    private static volatile boolean initialized = false;

    private static boolean enabled = true;
    private static boolean unetCacheEnabled = true;
    private static boolean unetNetEnabled = true;
    /**
     * Passed unchanged as the last argument of ApolloSDK.initUnet; the code gives the value no
     * other meaning.
     */
    private static int unetMode = 1;

    public static void init(Application application, String authKey) {
        ApolloConfig.authKey = authKey;
        ApolloConfig.application = application;
        ApolloEnvironment.init(application);
    }

    public static void start() throws RuntimeException {
        if (initialized) {
            return;
        }
        // The flag is set before any SDK call. If one of those calls throws, later start calls
        // still return early and do not try again.
        initialized = true;
        ApolloSDK.setConfig(Config.builder()
                .authKeys(new String[]{authKey})
                .appVersion(appVersion)
                .uid(uid)
                .build());
        ApolloSDK.initialize(application);

        //start unet service
        String uNetLibPath = null;
        // When enabled is false the library path stays null, but initUnet is still called with the
        // cache, network and mode flags.
        if (enabled) {
            uNetLibPath = EsProxy.get().getSoManager()
                    .getSoFile("dradelor.so.player.apollo")
                    .getAbsolutePath();
        }
        ApolloSDK.initUnet(application, uid, unetCacheEnabled, unetNetEnabled, uNetLibPath, unetMode);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ApolloConfig.enabled = enabled;
    }

    public static void setUnetCacheEnabled(boolean unetCacheEnabled) {
        ApolloConfig.unetCacheEnabled = unetCacheEnabled;
    }

    public static void setUnetNetEnabled(boolean unetNetEnabled) {
        ApolloConfig.unetNetEnabled = unetNetEnabled;
    }

    public static void setUnetMode(int unetMode) {
        ApolloConfig.unetMode = unetMode;
    }

    public static void setUid(String uid) {
        ApolloConfig.uid = uid;
    }
}
