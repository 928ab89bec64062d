/*
 * Mutable value object describing a login or logout outcome, built either from a message, code and
 * result code or from a code and info text. Unset fields keep their defaults: code 0, resultCode
 * -1, msg and info null. Six int constants name event kinds from 0 to 5, and one stateless
 * companion instance is created when the class loads.
 */
package com.lorvirel.appstore.login;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginEvent {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_FAILED = 1;
    public static final int LOGOUT_SUCCESS = 2;
    public static final int LOGOUT_FAILED = 3;
    public static final int USER_DETAIL = 4;

    public static final int LOGOFF = 5;

    private String msg;
    /**
     * Boxed so setCode can store null, in which case getCode returns null rather than 0.
     */
    private Integer code = 0;
    private int resultCode = -1;

    private String info;

    public final Integer getCode() {
        return this.code;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setInfo(String info) {
        this.info = info;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public LoginEvent(String msg,int code,int resultCode) {
        this.msg = msg;
        this.code = code;
        this.resultCode = resultCode;
    }

    // Kotlin default-argument constructor: resultCode falls back to -1 when bit 4 of the mask is set
    public LoginEvent(String msg, int code, int resultCode, int mask, DefaultConstructorMarker marker) {
        // Only resultCode is masked; msg and code pass through unchanged. Example: mask 6 gives 6
        // & 4 = 4, so resultCode becomes -1.
        this(msg, code, (mask & 4) != 0 ? -1 : resultCode);
    }

    /**
     * With this form msg stays null and resultCode keeps -1.
     */
    public LoginEvent(int code, String info) {
        this.info = info;
        this.code = code;
    }

    public static final LoginEventCompanion  Companion = new LoginEventCompanion((DefaultConstructorMarker)null);

    public static final class LoginEventCompanion {
        private LoginEventCompanion() {
        }

        public LoginEventCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
