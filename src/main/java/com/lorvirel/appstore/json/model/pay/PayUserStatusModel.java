package com.lorvirel.appstore.json.model.pay;

/**
 * The payer's authorization state ("COMPLATE_AUTH", "CANCLE_AUTH") and user info.
 */
public class PayUserStatusModel {
    private String authStatus;
    private String payUserInfo;

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getPayUserInfo() {
        return payUserInfo;
    }

    public void setPayUserInfo(String payUserInfo) {
        this.payUserInfo = payUserInfo;
    }
}
