/*
 * Holds a QR-code login response read from a JSONObject. The constructor copies six keys through
 * optLong and optString, so an absent key leaves interval at 0 and each text field as an empty
 * string rather than throwing. pollingMilli is not read from the JSON and stays 0 until
 * setPollingMilli is called; every field can be replaced later through its setter.
 */
package com.lorvirel.appstore.login.model.response;

import org.json.JSONObject;

public class ResponseQrcode {
    private long interval;
    private String qrcodeImage;
    private String pollingAddress;
    private String imageId;
    private String qrTitle;
    private String qrLoginCode;
    private long pollingMilli;

    public long getInterval()
    {
        return interval;
    }

    public String getPollingAddress()
    {
        return pollingAddress;
    }

    public long getPollingMilli()
    {
        return pollingMilli;
    }

    public String getQrLoginCode()
    {
        return qrLoginCode;
    }

    public String getQrTitle()
    {
        return qrTitle;
    }

    public String getQrcodeImage()
    {
        return qrcodeImage;
    }

    public String getImageId()
    {
        return imageId;
    }

    public void setImageId(String imageId)
    {
        this.imageId = imageId;
    }

    public void setInterval(long interval)
    {
        this.interval = interval;
    }

    public void setPollingAddress(String pollingAddress)
    {
        this.pollingAddress = pollingAddress;
    }

    public void setPollingMilli(long pollingMilli)
    {
        this.pollingMilli = pollingMilli;
    }

    public void setQrLoginCode(String qrLoginCode)
    {
        this.qrLoginCode = qrLoginCode;
    }

    public void setQrTitle(String qrTitle)
    {
        this.qrTitle = qrTitle;
    }

    public void setQrcodeImage(String qrcodeImage)
    {
        this.qrcodeImage = qrcodeImage;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so the output shows the class name and hash code, not the
        // field values.
        return super.toString();
    }

    /**
     * A null rawJson throws NullPointerException at the first optLong call, before any field is
     * set.
     */
    public ResponseQrcode(JSONObject rawJson)
    {
        setInterval(rawJson.optLong("interval"));
        setQrcodeImage(rawJson.optString("qrcodeImage"));
        setPollingAddress(rawJson.optString("pollingAddress"));
        setImageId(rawJson.optString("imageId"));
        setQrTitle(rawJson.optString("qrTitle"));
        setQrLoginCode(rawJson.optString("qrLoginCode"));
    }
}
