/*
 * Extends AppModel with download fields: diff fields, source and diff MD5 strings, a version log,
 * two Boolean flags, point fields, an open parameter, a virtual package name and an integer id.
 * Apart from the constructor, which sets both flags to FALSE, each member reads or writes a single
 * field and does nothing else.
 */
package com.lorvirel.appstore.architecture.db.entity;

public final class AppDownload extends AppModel {

    /**
     * Boxed Integer fields such as appType start as null rather than 0, so null marks a value that
     * was never set, which is distinct from 0.
     */
    private Integer appType;

    private Integer diffErrorVerCode;

    private String diffMd5;

    private Integer diffSize;

    private String diffUrl;

    private String esAction;
    /**
     * Primitive int, so it starts at 0 and can never be null, unlike the boxed fields around it.
     */
    private int id;

    /**
     * Boxed Boolean, so setSpecial(null) can make it null even though the constructor starts it at
     * FALSE; unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean isSpecial;

    private Boolean isThirdParty;

    private String openParam;

    private String pointChannel;

    private String pointTitle;

    private Integer pointType;

    private String sourceMd5;

    /**
     * The only String field declared here with a non-null default; versionLog starts empty, while
     * the other String fields of this class start null.
     */
    private String versionLog = "";

    private String virtualPackageName;

    public final Integer getAppType() {
        return this.appType;
    }

    public final Integer getDiffErrorVerCode() {
        return this.diffErrorVerCode;
    }

    public final String getDiffMd5() {
        return this.diffMd5;
    }

    public final Integer getDiffSize() {
        return this.diffSize;
    }

    public final String getDiffUrl() {
        return this.diffUrl;
    }

    public final String getEsAction() {
        return this.esAction;
    }

    public final int getId() {
        return this.id;
    }

    public final String getOpenParam() {
        return this.openParam;
    }

    public final String getPointChannel() {
        return this.pointChannel;
    }

    public final String getPointTitle() {
        return this.pointTitle;
    }

    public final Integer getPointType() {
        return this.pointType;
    }

    public final String getSourceMd5() {
        return this.sourceMd5;
    }

    public final String getVersionLog() {
        return this.versionLog;
    }

    public final String getVirtualPackageName() {
        return this.virtualPackageName;
    }

    /**
     * This getter returns the boxed field as it is, so it returns null after setSpecial(null).
     */
    public final Boolean isSpecial() {
        return this.isSpecial;
    }

    public final Boolean isThirdParty() {
        return this.isThirdParty;
    }

    public final void setAppType(Integer appType) {
        this.appType = appType;
    }

    public final void setDiffErrorVerCode(Integer diffErrorVerCode) {
        this.diffErrorVerCode = diffErrorVerCode;
    }

    public final void setDiffMd5(String diffMd5) {
        this.diffMd5 = diffMd5;
    }

    public final void setDiffSize(Integer diffSize) {
        this.diffSize = diffSize;
    }

    public final void setDiffUrl(String diffUrl) {
        this.diffUrl = diffUrl;
    }

    public final void setEsAction(String esAction) {
        this.esAction = esAction;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setOpenParam(String openParam) {
        this.openParam = openParam;
    }

    public final void setPointChannel(String pointChannel) {
        this.pointChannel = pointChannel;
    }

    public final void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public final void setPointType(Integer pointType) {
        this.pointType = pointType;
    }

    public final void setSourceMd5(String sourceMd5) {
        this.sourceMd5 = sourceMd5;
    }

    /**
     * The setter name drops the "is" prefix: setSpecial writes the isSpecial field, and
     * setThirdParty writes isThirdParty.
     */
    public final void setSpecial(Boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public final void setThirdParty(Boolean isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public final void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    public final void setVirtualPackageName(String virtualPackageName) {
        this.virtualPackageName = virtualPackageName;
    }

    /**
     * Both flags begin as FALSE, so a newly built download reads as neither special nor
     * third-party until a setter changes it.
     */
    public AppDownload() {
        this.isSpecial = Boolean.FALSE;
        this.isThirdParty = Boolean.FALSE;
    }
}
