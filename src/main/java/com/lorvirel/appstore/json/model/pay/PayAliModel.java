package com.lorvirel.appstore.json.model.pay;

/**
 * Result of an Alipay face-to-face payment step ("waitUserConfirm", "success", "orderCompleted").
 */
public class PayAliModel {
    private String respResult;
    private String message;

    public String getRespResult() {
        return respResult;
    }

    public void setRespResult(String respResult) {
        this.respResult = respResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
