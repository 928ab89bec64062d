package com.lorvirel.appstore.json.model.pay;

/**
 * The QR code a payer scans to authorize; code 0 is success.
 */
public class PayQrcodeModel {
    private int code;
    private String qrcodeUrl;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
