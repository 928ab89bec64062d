/*
 * Functional interface whose two constants bind load to AppInfoFetcher's online-package and
 * repository lookups.
 */
package app.ui;

import android.util.Pair;

import dradelor.sdk.support.args.EsMap;

/**
 * 加载应用名字以及 icon 的接口
 */
interface AppInfoLoader{
    AppInfoLoader fetchAppInfoRef = AppInfoFetcher::fetchAppInfoDefault;
    AppInfoLoader fetchRepoInfoRef = AppInfoFetcher::fetchRepoAppInfoDefault;
    /** 加载在线包信息 */
    Pair<String, String> load(EsMap params);
}
