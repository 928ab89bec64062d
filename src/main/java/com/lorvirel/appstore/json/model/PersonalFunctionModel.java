package com.lorvirel.appstore.json.model;

/**
 * An entry of the personal page's function list (position 0 to 8), with its icon and IoT state.
 */
public class PersonalFunctionModel {
    private Integer position;
    private Integer resId;
    private String title;
    private Integer iotState;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIotState() {
        return iotState;
    }

    public void setIotState(Integer iotState) {
        this.iotState = iotState;
    }
}
