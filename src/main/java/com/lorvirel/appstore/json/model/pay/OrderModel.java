package com.lorvirel.appstore.json.model.pay;

/**
 * Result of an automatic payment; code 0 is success.
 */
public class OrderModel {
    private int code;
    private String message;
    private String payOrderNo;
    private String payUserInfo;
    private String orderAmount;
    private java.util.Map<String, String> paymentPrices;

    public String getOrderAmount() {
        return orderAmount;
    }

    /** Price to pay with the given payment type; the order amount when no price is given for it. */
    public String getPaymentPrice(String paymentType) {
        String price = paymentPrices == null ? null : paymentPrices.get(paymentType);
        return price != null ? price : orderAmount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getPayUserInfo() {
        return payUserInfo;
    }

    public void setPayUserInfo(String payUserInfo) {
        this.payUserInfo = payUserInfo;
    }
}
