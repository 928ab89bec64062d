package com.lorvirel.appstore.json.model.credit;

import androidx.databinding.BaseObservable;

/**
 * An app that earns credits when installed; hasCreditReceive tells whether they were received.
 */
public class CreditAppModel extends BaseObservable {
    private String appname;
    private String icon;
    private String pkage;
    private String action;
    private boolean credit;
    private boolean hasCreditReceive;
    private String showCredit;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPkage() {
        return pkage;
    }

    public void setPkage(String pkage) {
        this.pkage = pkage;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    public boolean getHasCreditReceive() {
        return hasCreditReceive;
    }

    public void setHasCreditReceive(boolean hasCreditReceive) {
        this.hasCreditReceive = hasCreditReceive;
        notifyPropertyChanged(7);
    }

    public String getShowCredit() {
        return showCredit;
    }

    public void setShowCredit(String showCredit) {
        this.showCredit = showCredit;
    }
}
