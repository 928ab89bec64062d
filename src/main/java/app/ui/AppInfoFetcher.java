/*
 * Looks up an app's display name and icon URL in one of two ways. fetchAppInfo posts the package
 * name, the host app's package name and the channel to the app-info API, then reads the parsed
 * response. fetchRepoAppInfo reads version JSON from a repository, and first resolves the latest
 * version when none is given. Both return a Pair of name first and icon second, and the Default
 * variants are what AppInfoLoader refers to.
 */
package app.ui;

import app.repo.Repository;

import android.text.TextUtils;
import android.util.Pair;

import com.sunrain.toolkit.utils.log.L;
import com.sunrain.toolkit.utils.net.HttpRequest;

import dradelor.sdk.core.entity.AppInfoEntity;
import dradelor.sdk.core.entity.BaseEntity;
import dradelor.sdk.core.internal.ApiUrls;
import dradelor.sdk.core.internal.EsCore;
import dradelor.sdk.support.args.EsMap;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import app.loader.JsonLoader;

import org.json.JSONObject;

/**
 * 提供在线包的 icon 以及名字
 */
public final class AppInfoFetcher {
    /**
     * 获取在线包的名字以及 icon url
     *
     * @param params 入参：包名
     * @return 出参：名字、icon url
     */
    public static Pair<String, String> fetchAppInfo(EsMap params) {
        Map<String, String> querys = new HashMap<>(3);
        querys.put("app_package_name", EsCore.getInstance().getContext().getPackageName());
        querys.put("package_name", params.getString("pkg"));
        querys.put("channel", EsCore.getInstance().getChannel());
        HttpRequest request = dradelor.sdk.core.net.RequestPreparer.prepare(HttpRequest.post(ApiUrls.getAppInfoUrl(), querys, true));
        if (L.DEBUG){
            L.logD("req: "+request.url());
        }
        // Only the status code is checked here; any code other than 200 falls through to the null
        // return at the end.
        if (request.code() == HttpURLConnection.HTTP_OK) {
            String body = request.body();
            if (L.DEBUG) L.logD("fetchAppInfo : " + body);
            BaseEntity<AppInfoEntity> infoEntity = BaseEntity.getJsonObject(body, AppInfoEntity.class);
            if (infoEntity.isSuccess()) {
                AppInfoEntity info = infoEntity.data;
                // Null comes back in three cases: a status other than 200, a response whose
                // isSuccess() is false, or a success that carries no data object.
                return info != null ? new Pair<>(info.name, info.icon) : null;
            }
        }
        return null;
    }

    /**
     * 获取在线仓库包的名字以及 icon url
     *
     * @param params 入参：repo、pkg、ver
     * @return 出参：名字、icon url
     */
    public static Pair<String, String> fetchRepoAppInfo(EsMap params) {
        try {
            String repo = params.getString("repo");
            String group = params.getString("pkg");
            String version = params.getString("ver");

            Repository repository = Repository.from(repo).withPackage(group);
            // A null or empty version both trigger the metadata lookup. If the metadata has no
            // "latest" key, optString gives an empty string, and that string is then used as the
            // version.
            if (TextUtils.isEmpty(version)) {
                // 如果没有传版本号则获取最新版本
                JSONObject latestJson = JsonLoader.load(repository.getMetadataUrl());
                version = latestJson.optString("latest");
            }
            JSONObject json = JsonLoader.load(repository.getVersionInfoUrl(version));
            // 获取name以及icon file
            String name = json.getString(json.has("appName") ? "appName" : "name");
            // A missing icon key yields an empty string, which is still passed to getFileUrl.
            String icon = json.optString("icon");
            String iconUrl = repository.getFileUrl(version, icon);
            return new Pair<>(name, iconUrl);
        } catch (Throwable t) {
            // Every failure, checked or unchecked, is rethrown as the original object without
            // wrapping, even though this method declares no exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Target of AppInfoLoader.fetchRepoInfoRef; it only delegates.
     */
    public static Pair<String, String> fetchRepoAppInfoDefault(EsMap params) {
        return fetchRepoAppInfo(params);
    }

    /**
     * Target of AppInfoLoader.fetchAppInfoRef; it only delegates.
     */
    public static Pair<String, String> fetchAppInfoDefault(EsMap params) {
        return fetchAppInfo(params);
    }

    // 不经声明原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
