/*
 * Gson model for a blacklist response: the JSON keys error_code and black_list fill code and list,
 * which are read and written through plain accessors.
 */
package com.lorvirel.appstore.utils.black;

import com.google.gson.annotations.SerializedName;
import com.lorvirel.appstore.json.model.BlackApp;

import java.util.List;

public final class BlackAppList {
    @SerializedName("error_code")
    private Integer code = 0;
    @SerializedName("black_list")
    private List<BlackApp> list;

    public final Integer getCode() {
        return this.code;
    }

    public final List<BlackApp> getList() {
        return this.list;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setList(List<BlackApp> list) {
        this.list = list;
    }
}
