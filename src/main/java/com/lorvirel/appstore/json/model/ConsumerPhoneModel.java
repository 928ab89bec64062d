/*
 * Holds phone-binding data: a bound flag, the phone number, a QR code image string, a polling
 * address and two long timing values, with plain getters and setters. The string setters reject
 * null through Kotlin's check and there are no range checks on the longs.
 */
package com.lorvirel.appstore.json.model;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumerPhoneModel {
    /**
     * Gson maps by field name, so this flag comes from the JSON key "isBound", even though the
     * accessors are named isBound and setBound.
     */
    private boolean isBound;
    /**
     * interval and pollingMilli start at 0, and nothing here enforces a unit or a minimum.
     */
    private long interval;
    private long pollingMilli;
    private String phone = "";
    private String qrcodeImage = "";
    private String pollingAddress = "";

    public final long getInterval() {
        return interval;
    }

    public final void setInterval(long interval) {
        this.interval = interval;
    }

    public final long getPollingMilli() {
        return pollingMilli;
    }

    public final void setPollingMilli(long pollingMilli) {
        this.pollingMilli = pollingMilli;
    }

    public final boolean isBound() {
        return isBound;
    }

    public final void setBound(boolean bound) {
        isBound = bound;
    }

    public final String getQrcodeImage() {
        return qrcodeImage;
    }

    public final void setQrcodeImage(@NonNull String qrcodeImage) {
        Intrinsics.checkNotNullParameter(qrcodeImage, "<set-?>");
        this.qrcodeImage = qrcodeImage;
    }

    public final String getPollingAddress() {
        return pollingAddress;
    }

    public final void setPollingAddress(@NonNull String pollingAddress) {
        Intrinsics.checkNotNullParameter(pollingAddress, "<set-?>");
        this.pollingAddress = pollingAddress;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(@NonNull String phone) {
        Intrinsics.checkNotNullParameter(phone, "<set-?>");
        this.phone = phone;
    }
}
