package com.lorvirel.appstore.json.model.credit;

import androidx.databinding.BaseObservable;

/**
 * A credit activity (task) and the route that performs it (packageName, param, openType, open).
 */
public class CreditConfigModel extends BaseObservable {
    private String activeCode;
    private String activeName;
    private String picture;
    private String cedits;
    private boolean activeFinish;
    private String packageName = "";
    private String param;
    private String openType = "";
    private String open = "";

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCedits() {
        return cedits;
    }

    public void setCedits(String cedits) {
        this.cedits = cedits;
    }

    public boolean getActiveFinish() {
        return activeFinish;
    }

    public void setActiveFinish(boolean activeFinish) {
        this.activeFinish = activeFinish;
        notifyPropertyChanged(1);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
