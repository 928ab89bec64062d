package com.lorvirel.appstore.utils;

/**
 * App-wide settings: the store server address (overridden by BaseGlobalConfig from the controller
 * model or the cached service_config) and the feature flags the server controller sets
 * (ControllerManager). Everything is static; INSTANCE is there for callers that go through it.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Release server; a placeholder host until BaseGlobalConfig or the start sets the real one.
     */
    private static final String DEFAULT_URL = "https://api.example/";

    public static String baseUrl = DEFAULT_URL;

    /**
     * Downloads run one at a time.
     */
    public static boolean SerialDown = true;

    /**
     * Lets a queued download start while an install is running.
     */
    public static boolean downloadWhileInstalling = false;

    public static boolean isKeyboard123Layout = false;

    private static boolean showVideo;
    private static boolean toIndex;
    private static boolean iotFlag;
    private static boolean cloudDiskInstallFlag;
    private static boolean supportPush;
    private static boolean uDiskInstallShowFlag;
    private static int messageType = -1;
    private static boolean bootCompleteLoadPlugin;
    private static boolean loginPortalFlag = true;
    private static boolean authorizationManagementFlag = true;
    private static boolean helpFeedbackFlag = true;
    private static boolean accountRelatedFlag = true;
    private static boolean accountCancellationPortalFlag = true;
    private static int userAgreementFlag;
    private static boolean showOpenAlert;
    private static float storageRatio;
    private static int storageLimit;
    private static boolean firstLoad;
    private static boolean upgrading;
    private static String upgradingPackage = "";

    private AppConfig() {
    }

    public static String getDefaultUrl() {
        return DEFAULT_URL;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /**
     * A URL without a trailing slash gets one, since paths are appended to it directly.
     */
    public static void setServerUrl(String url) {
        if (url != null && !url.isEmpty()) {
            baseUrl = url.endsWith("/") ? url : url + "/";
        }
    }

    public static boolean isVideoEnabled() {
        return showVideo;
    }

    public static void setShowVideo(boolean value) {
        showVideo = value;
    }

    public static boolean isGoHomeEnabled() {
        return toIndex;
    }

    public static boolean isBackToHomeEnabled() {
        return toIndex;
    }

    public static boolean isHomeKeyMode() {
        return toIndex;
    }

    public static void setToIndex(boolean value) {
        toIndex = value;
    }

    public static boolean isIotEnabled() {
        return iotFlag;
    }

    public static boolean isSupportIot() {
        return iotFlag;
    }

    public static void setIotFlag(boolean value) {
        iotFlag = value;
    }

    public static boolean isVirtualInstallSupported() {
        return cloudDiskInstallFlag;
    }

    public static void setCloudDiskInstallFlag(boolean value) {
        cloudDiskInstallFlag = value;
    }

    public static boolean isSupportPush() {
        return supportPush;
    }

    public static void setSupportPush(boolean value) {
        supportPush = value;
    }

    public static boolean isSupportUdiskInstall() {
        return uDiskInstallShowFlag;
    }

    public static void setUDiskInstallShowFlag(boolean value) {
        uDiskInstallShowFlag = value;
    }

    public static void setMessageType(int value) {
        messageType = value;
    }

    public static boolean isBootCompleteLoadPlugin() {
        return bootCompleteLoadPlugin;
    }

    public static void setBootCompleteLoadPlugin(boolean value) {
        bootCompleteLoadPlugin = value;
    }

    /**
     * Whether the login entry is offered.
     */
    public static boolean isLoggedIn() {
        return loginPortalFlag;
    }

    public static void setLoginPortalFlag(boolean value) {
        loginPortalFlag = value;
    }

    public static boolean isPermissionEnabled() {
        return authorizationManagementFlag;
    }

    public static void setAuthorizationManagementFlag(boolean value) {
        authorizationManagementFlag = value;
    }

    public static boolean shouldShowTopLayout() {
        return helpFeedbackFlag;
    }

    public static void setHelpFeedbackFlag(boolean value) {
        helpFeedbackFlag = value;
    }

    public static boolean isCrossScreenEnabled() {
        return accountRelatedFlag;
    }

    public static void setAccountRelatedFlag(boolean value) {
        accountRelatedFlag = value;
    }

    public static boolean isLogoffEnabled() {
        return accountCancellationPortalFlag;
    }

    public static void setAccountCancellationPortalFlag(boolean value) {
        accountCancellationPortalFlag = value;
    }

    public static int getUserAgreementFlag() {
        return userAgreementFlag;
    }

    public static void setUserAgreementFlag(int value) {
        userAgreementFlag = value;
    }

    public static void setShowOpenAlert(boolean value) {
        showOpenAlert = value;
    }

    public static float getServerStorageRatio() {
        return storageRatio;
    }

    public static void setStorageRatio(float value) {
        storageRatio = value;
    }

    public static int getServerStorageLimit() {
        return storageLimit;
    }

    public static void setStorageLimit(int value) {
        storageLimit = value;
    }

    public static boolean isRightPanelEnabled() {
        return true;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void setFirstLoad(boolean value) {
        firstLoad = value;
    }

    public static void setUpgrading(boolean value) {
        upgrading = value;
    }

    public static void setUpgradingPackage(String value) {
        upgradingPackage = value;
    }

    /**
     * IoT service address and keys: none configured.
     */
    public static String getApiAddress() {
        return "";
    }

    public static String getConnAddress() {
        return "";
    }

    public static String getAccessId() {
        return "";
    }

    public static String getSecretKey() {
        return "";
    }

    /**
     * Scene (voice) command ids, and the router content type of a scene.
     */
    public enum SceneCommand {
        SPECIAL(1), APP_DETAIL(2), USAGE(3), APP_LIST(4), SPECIAL_CATEGORY(5), WEB(6), RANK(7), SCENE(2);

        public final int type;

        SceneCommand(int type) {
            this.type = type;
        }

        public static int special() {
            return SPECIAL.type;
        }

        public static int appDetail() {
            return APP_DETAIL.type;
        }

        public static int usage() {
            return USAGE.type;
        }

        public static int appList() {
            return APP_LIST.type;
        }

        public static int specialCategory() {
            return SPECIAL_CATEGORY.type;
        }

        public static int web() {
            return WEB.type;
        }

        public static int rank() {
            return RANK.type;
        }
    }
}
