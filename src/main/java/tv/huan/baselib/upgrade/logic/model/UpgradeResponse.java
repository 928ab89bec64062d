/*
 * Gson-mapped result of an upgrade query: a status code, a message and a list of Plugin entries,
 * with encData and responseTime carried alongside.
 */
package tv.huan.baselib.upgrade.logic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class UpgradeResponse implements Serializable {
    /**
     * Only code, data and message carry SerializedName; the JSON key message fills msg, while
     * encData and responseTime map by their own field names.
     */
    @SerializedName("code")
    private int code = 0;
    @SerializedName("data")
    private List<Plugin> data;
    private String encData;
    @SerializedName("message")
    private String msg = "";
    private long responseTime;

    /**
     * code stays 0 and msg stays empty when the JSON omits them, because Gson runs the implicit
     * no-argument constructor and its initializers.
     */
    public final int getCode() {
        return this.code;
    }

    public final List<Plugin> getData() {
        return this.data;
    }

    public final String getEncData() {
        return this.encData;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final long getResponseTime() {
        return this.responseTime;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(List<Plugin> data) {
        this.data = data;
    }

    public final void setEncData(String encData) {
        this.encData = encData;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }
}
