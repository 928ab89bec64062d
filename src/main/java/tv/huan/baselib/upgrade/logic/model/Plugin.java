/*
 * Immutable description of one plugin entry, as listed in an upgrade response: uuid, plugin code,
 * version name and number, md5 and download url, all fixed at construction.
 */
package tv.huan.baselib.upgrade.logic.model;

import java.io.Serializable;

public final class Plugin implements Serializable {
    private final String md5;
    private final String pluginCode;
    private final String url;
    private final String uuid;
    private final String verName;
    private final long verNum;

    /**
     * Parameter order differs from field order: uuid, code, version name, md5, url, and the
     * numeric version last.
     */
    public Plugin(String uuid, String pluginCode, String verName, String md5, String url, long verNum) {
        this.uuid = uuid;
        this.pluginCode = pluginCode;
        this.verName = verName;
        this.md5 = md5;
        this.url = url;
        this.verNum = verNum;
    }

    public final String getMd5() {
        return this.md5;
    }

    public final String getPluginCode() {
        return this.pluginCode;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getVerName() {
        return this.verName;
    }

    public final long getVerNum() {
        return this.verNum;
    }
}
