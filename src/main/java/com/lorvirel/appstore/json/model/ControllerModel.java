/*
 * Holds global switches and settings from JSON. Gson maps short keys such as url, wl_uptime,
 * ktime, toindex, cacheTime, bl_uptime, iottime, iotflag and kflag onto readable field names.
 * Boxed Integer and Long fields carry the stated starting values or stay null, while primitive int
 * fields read 0 unless given a default. Accessors only store and return values, with no range
 * checks and no notification, so callers decide what each flag value means. setBaseUrl is the only
 * setter that rejects null.
 */
package com.lorvirel.appstore.json.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 全局变量模型
 */
public final class ControllerModel {

    // base url
    @SerializedName("url")
    private String baseUrl = "";
    // 详情页白名单
    private List<String> detailWhiteList;
    // 详情页白名单的缓存时间
    @SerializedName("wl_uptime")
    private Long whiteUptime;
    // 插件更新频率
    private Integer pluginUpgradeTime = 360;
    // 插件更新时间间隔
    private Integer pluginIntervalTime;
    // 自动升级
    private Integer autoUpgrade = 1;
    // 是否展示视频
    private Integer showvideo = 1;
    // 关机时间
    @SerializedName("ktime")
    private int shutDownTime;
    // 跳转页
    @SerializedName("toindex")
    private Integer toIndex = 0;
    // Api接口缓存时间
    @SerializedName("cacheTime")
    private Long apiCacheTime;
    // 开机是否加载插件
    private int bootCompleteLoadPlugin;
    // 黑名单缓存时间
    @SerializedName("bl_uptime")
    private Long blackUptime;
    // iot显示间隔
    @SerializedName("iottime")
    private Integer iotTime = 120;
    // iot开关
    @SerializedName("iotflag")
    private Integer iotFlag = 1;
    // 是否展示打开提示
    private Integer showOpenAlert = 1;
    // 是否支持推送
    private Integer supportPush = 0;
    // U盘安装弹窗展示开关
    private Integer uDiskInstallShowFlag = 1;
    //关机策略
    @SerializedName("kflag")
    private Integer shutDownVm;
    /**
     * Starts at 1, while openGMonitor just below falls back to 0 when the JSON leaves it out.
     */
    private int supportShowMonitor = 1;
    private int openGMonitor;
    // 消息类型
    private int messageType = -1;
    //隐私协议弹框控制器标识符
    private int agreementShowFlag = 1;
    // 备案号
    private String miitRecordNumber;
    // 广电备案号
    private String sarftRecordNumber;
    // 账户关联
    private int accountRelatedFlag;
    // 登录入口
    private int loginPortalFlag;
    //用户协议
    private int userAgreementFlag;
    //权限管理
    private int authorizationManagementFlag;
    //账号注销入口
    private int accountCancellationPortalFlag;
    //JS入口开关
    private int jsViewFlag;
    //平台授权认证
    private int authenticationFlag;
    //帮助与反馈
    private int helpFeedbackFlag;
    //云盘安装默认弹窗展示开关
    private int cloudDiskInstallFlag;
    // referer
    private String referer;
    // 磁盘空间剩余占比阈值
    private float storageRatio;
    // 磁盘空间剩余容量阈值
    private int storageLimit;

    /**
     * 磁盘空间剩余占比
     */
    public final float getStorageRatio() {
        // Returned as a raw float, 0 when absent; the class does not limit it to any range such as
        // 0 to 1.
        return storageRatio;
    }

    /**
     * 磁盘空间剩余占比
     *
     * @param storageRatio 占比值
     */
    public final void setStorageRatio(float storageRatio) {
        this.storageRatio = storageRatio;
    }

    /**
     * 磁盘空间剩余容量
     */
    public final int getStorageLimit() {
        // Plain int that reads 0 when the key is missing, so callers cannot tell an absent value
        // from an explicit 0.
        return storageLimit;
    }

    /**
     * 磁盘空间剩余容量
     *
     * @param storageLimit 磁盘剩余容量
     */
    public final void setStorageLimit(int storageLimit) {
        this.storageLimit = storageLimit;
    }

    /**
     * 黑名单时间
     */
    public final Long getBlackUptime() {
        // Filled from the JSON key "bl_uptime"; it is a nullable Long, so unboxing it straight
        // into a long throws when the key is missing.
        return blackUptime;
    }

    /**
     * 黑名单时间
     */
    public final void setBlackUptime(Long blackUptime) {
        this.blackUptime = blackUptime;
    }

    /**
     * 白名单时间戳
     */
    public final Long getWhiteUptime() {
        // Filled from the JSON key "wl_uptime", and null until it is set.
        return whiteUptime;
    }

    /**
     * referer
     */
    public final String getReferer() {
        // Null unless the JSON or the setter supplies it.
        return referer;
    }

    /**
     * referer
     */
    public final void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * 白名单时间戳
     */
    public final void setWhiteUptime(Long whiteUptime) {
        this.whiteUptime = whiteUptime;
    }

    /**
     * Starts at 360 but can become null through the setter or an explicit JSON null, so callers
     * that unbox it must handle null.
     */
    public final Integer getPluginUpgradeTime() {
        return pluginUpgradeTime;
    }

    public final void setPluginUpgradeTime(Integer pluginUpgradeTime) {
        this.pluginUpgradeTime = pluginUpgradeTime;
    }

    /**
     * Primitive int, so a missing key reads as 0.
     */
    public final int getBootCompleteLoadPlugin() {
        return bootCompleteLoadPlugin;
    }

    public final void setBootCompleteLoadPlugin(int bootCompleteLoadPlugin) {
        this.bootCompleteLoadPlugin = bootCompleteLoadPlugin;
    }

    /**
     * 自动升级
     */
    public final Integer getAutoUpgrade() {
        // Starts at 1 and is boxed, so null is possible after a null assignment.
        return autoUpgrade;
    }

    /**
     * 自动升级
     */
    public final void setAutoUpgrade(Integer autoUpgrade) {
        this.autoUpgrade = autoUpgrade;
    }

    /**
     * Starts as an empty string and, unlike the other fields, its setter rejects null.
     */
    public final String getBaseUrl() {
        return baseUrl;
    }

    public final void setBaseUrl(@NonNull String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "<set-?>");
        this.baseUrl = baseUrl;
    }

    public final Integer getShowvideo() {
        return showvideo;
    }

    public final void setShowvideo(Integer showvideo) {
        this.showvideo = showvideo;
    }

    /**
     * Filled from the JSON key "ktime"; a missing key gives 0.
     */
    public final int getShutDownTime() {
        return shutDownTime;
    }

    public final void setShutDownTime(int shutDownTime) {
        this.shutDownTime = shutDownTime;
    }

    /**
     * Filled from the JSON key "toindex", starting at 0.
     */
    public final Integer getToIndex() {
        return toIndex;
    }

    public final void setToIndex(Integer toIndex) {
        this.toIndex = toIndex;
    }

    /**
     * Returns the stored list reference directly, so changes a caller makes to it show up in this
     * model; it is null until assigned.
     */
    public final List<String> getDetailWhiteList() {
        return detailWhiteList;
    }

    public final void setDetailWhiteList(List<String> detailWhiteList) {
        this.detailWhiteList = detailWhiteList;
    }

    /**
     * Has no starting value, so it is null unless the JSON supplies it.
     */
    public final Integer getPluginIntervalTime() {
        return pluginIntervalTime;
    }

    public final void setPluginIntervalTime(Integer pluginIntervalTime) {
        this.pluginIntervalTime = pluginIntervalTime;
    }

    /**
     * Filled from the JSON key "cacheTime"; null when absent.
     */
    public final Long getApiCacheTime() {
        return apiCacheTime;
    }

    public final void setApiCacheTime(Long apiCacheTime) {
        this.apiCacheTime = apiCacheTime;
    }

    /**
     * Filled from the JSON key "iottime" and starts at 120.
     */
    public final Integer getIotTime() {
        return iotTime;
    }

    public final void setIotTime(Integer iotTime) {
        this.iotTime = iotTime;
    }

    /**
     * Filled from the JSON key "iotflag" and starts at 1.
     */
    public final Integer getIotFlag() {
        return iotFlag;
    }

    public final void setIotFlag(Integer iotFlag) {
        this.iotFlag = iotFlag;
    }

    /**
     * Starts at 1, while supportPush below starts at 0.
     */
    public final Integer getShowOpenAlert() {
        return showOpenAlert;
    }

    public final void setShowOpenAlert(Integer showOpenAlert) {
        this.showOpenAlert = showOpenAlert;
    }

    public final Integer getSupportPush() {
        return supportPush;
    }

    public final void setSupportPush(Integer supportPush) {
        this.supportPush = supportPush;
    }

    /**
     * Gson reads this from the key "uDiskInstallShowFlag", the field name; the accessor name only
     * changes the letter case.
     */
    public final Integer getUDiskInstallShowFlag() {
        return uDiskInstallShowFlag;
    }

    public final void setUDiskInstallShowFlag(Integer uDiskInstallShowFlag) {
        this.uDiskInstallShowFlag = uDiskInstallShowFlag;
    }

    /**
     * Filled from the JSON key "kflag" and null by default.
     */
    public final Integer getShutDownVm() {
        return shutDownVm;
    }

    public final void setShutDownVm(Integer shutDownVm) {
        this.shutDownVm = shutDownVm;
    }

    public final int getSupportShowMonitor() {
        return supportShowMonitor;
    }

    public final void setSupportShowMonitor(int supportShowMonitor) {
        this.supportShowMonitor = supportShowMonitor;
    }

    public final int getOpenGMonitor() {
        return openGMonitor;
    }

    public final void setOpenGMonitor(int openGMonitor) {
        this.openGMonitor = openGMonitor;
    }

    /**
     * Defaults to -1, not 0, so an absent value is distinct from a type sent as 0.
     */
    public final int getMessageType() {
        return messageType;
    }

    public final void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Starts at 1, while the account, login, agreement, authorisation, cancellation, JS,
     * authentication, help and cloud-disk flags below start at 0.
     */
    public final int getAgreementShowFlag() {
        return agreementShowFlag;
    }

    public final void setAgreementShowFlag(int agreementShowFlag) {
        this.agreementShowFlag = agreementShowFlag;
    }

    /**
     * The two record-number strings stay null unless supplied.
     */
    public final String getMiitRecordNumber() {
        return miitRecordNumber;
    }

    public final void setMiitRecordNumber(String miitRecordNumber) {
        this.miitRecordNumber = miitRecordNumber;
    }

    public final String getSarftRecordNumber() {
        return sarftRecordNumber;
    }

    public final void setSarftRecordNumber(String sarftRecordNumber) {
        this.sarftRecordNumber = sarftRecordNumber;
    }

    /**
     * This and the following int flags are stored as sent, with no mapping to booleans.
     */
    public final int getAccountRelatedFlag() {
        return accountRelatedFlag;
    }

    public final void setAccountRelatedFlag(int accountRelatedFlag) {
        this.accountRelatedFlag = accountRelatedFlag;
    }

    public final int getLoginPortalFlag() {
        return loginPortalFlag;
    }

    public final void setLoginPortalFlag(int loginPortalFlag) {
        this.loginPortalFlag = loginPortalFlag;
    }

    public final int getUserAgreementFlag() {
        return userAgreementFlag;
    }

    public final void setUserAgreementFlag(int userAgreementFlag) {
        this.userAgreementFlag = userAgreementFlag;
    }

    public final int getAuthorizationManagementFlag() {
        return authorizationManagementFlag;
    }

    public final void setAuthorizationManagementFlag(int authorizationManagementFlag) {
        this.authorizationManagementFlag = authorizationManagementFlag;
    }

    public final int getAccountCancellationPortalFlag() {
        return accountCancellationPortalFlag;
    }

    public final void setAccountCancellationPortalFlag(int accountCancellationPortalFlag) {
        this.accountCancellationPortalFlag = accountCancellationPortalFlag;
    }

    public final int getJsViewFlag() {
        return jsViewFlag;
    }

    public final void setJsViewFlag(int jsViewFlag) {
        this.jsViewFlag = jsViewFlag;
    }

    public final int getAuthenticationFlag() {
        return authenticationFlag;
    }

    /**
     * 平台授权认证
     */
    public final void setAuthenticationFlag(int authenticationFlag) {
        this.authenticationFlag = authenticationFlag;
    }

    public final int getHelpFeedbackFlag() {
        return helpFeedbackFlag;
    }

    public final void setHelpFeedbackFlag(int helpFeedbackFlag) {
        this.helpFeedbackFlag = helpFeedbackFlag;
    }

    /**
     * 云盘安装默认弹窗展示开关
     */
    public final int getCloudDiskInstallFlag() {
        return cloudDiskInstallFlag;
    }

    /**
     * 云盘安装默认弹窗展示开关
     */
    public final void setCloudDiskInstallFlag(int cloudDiskInstallFlag) {
        this.cloudDiskInstallFlag = cloudDiskInstallFlag;
    }
}
