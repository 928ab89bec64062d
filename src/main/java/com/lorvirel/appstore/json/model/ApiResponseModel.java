package com.lorvirel.appstore.json.model;

/**
 * Envelope of every store API answer: code 0 is success, servertime is the server clock in ms.
 * dataStatus is not sent by the server; repositories set it to 0 on a response that arrived.
 */
public class ApiResponseModel<T> {
    private T data;
    private int code;
    private String message;
    private long servertime;
    private int dataStatus = -1;
    private Integer totalCount;

    public ApiResponseModel() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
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

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
