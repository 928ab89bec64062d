package com.jalrevio.runtime.tcl.appstore.interfaces;

import java.util.HashMap;
import java.util.List;

/**
 * 云空间应用列表回调
 *
 */
public interface IEsDataResultListener {
    /*
        云空间已有应用结果
    @params  list云空间应用的数据列表
     */
    void result(List<HashMap<String, String>> list);
}
