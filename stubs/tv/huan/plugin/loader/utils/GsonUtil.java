// Stand-in for the Huan plugin loader's JSON helper (vendor SDK, not served by any registry), over Gson.
package tv.huan.plugin.loader.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
