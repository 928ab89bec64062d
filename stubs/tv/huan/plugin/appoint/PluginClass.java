// Stand-in for the Huan plugin framework's plugin entry class (vendor SDK, not served by any registry).
package tv.huan.plugin.appoint;

public abstract class PluginClass {
    public abstract void onLoad();
}
