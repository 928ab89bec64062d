// Stand-in for the Huan plugin framework's remote downloader (vendor service, not served by any registry).
// No plugin service is reachable here: onLoad delivers no plugin.
package tv.huan.plugin;

import android.content.Context;

import tv.huan.plugin.utils.PluginLog;

public class PluginDownloader {
    private String xmlPath;
    private OnPluginDownloadListener listener;

    public interface OnPluginDownloadListener {
        void onPlugin(Plugin plugin);
    }

    public PluginDownloader(Context context, String[] pluginKeys) {
    }

    public PluginDownloader setOnPluginDownloadListener(OnPluginDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public PluginDownloader setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
        return this;
    }

    public void onLoad(String version) {
        PluginLog.i("plugin service not available, nothing loaded from " + xmlPath);
    }

    public void destroy() {
        listener = null;
    }
}
