// Stand-in for the Huan plugin framework's class-loader hook (vendor runtime, not served by any registry).
// The plain stand-in hooks nothing: plugin code is not loaded into the process.
package tv.huan.plugin.utils;

public class ClassLoaderHookUtils {
    public static void init(String apkPath, String dexDir) {
        PluginLog.i("class loader hook not available : " + apkPath);
    }
}
