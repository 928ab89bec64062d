package com.lorvirel.appstore.json.model.credit;

import androidx.databinding.BaseObservable;

/**
 * A card of the credit draw; it shows openImg once opened, closeImg before.
 */
public class CreditDrawModel extends BaseObservable {
    private boolean opening;
    private String openImg;
    private String closeImg;

    public boolean getOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
        notifyPropertyChanged(12);
    }

    public String getOpenImg() {
        return openImg;
    }

    public void setOpenImg(String openImg) {
        this.openImg = openImg;
    }

    public String getCloseImg() {
        return closeImg;
    }

    public void setCloseImg(String closeImg) {
        this.closeImg = closeImg;
    }
}
