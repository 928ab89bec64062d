// Stand-in for the Huan plugin framework's plugin record (vendor SDK, not served by any registry).
package tv.huan.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tv.huan.plugin.appoint.PluginClass;
import tv.huan.plugin.utils.PluginLog;

public class Plugin {
    private String name;
    private String path;
    private String fileType;
    private String md5;
    private int version;
    private String systemVersion;
    private boolean autoLoad;
    private final List<String> classNames = new ArrayList<>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public String getSystemVersion() { return systemVersion; }
    public void setSystemVersion(String systemVersion) { this.systemVersion = systemVersion; }
    public boolean isAutoLoad() { return autoLoad; }
    public void setAutoLoad(boolean autoLoad) { this.autoLoad = autoLoad; }
    public List<String> getClassNames() { return classNames; }

    /** Adds one entry class name. */
    public void setClassName(String className) {
        classNames.add(className);
    }

    /** No plugin code is loaded here, so entry classes resolve against the app's own class loader. */
    public ClassLoader getClassLoader() {
        return Plugin.class.getClassLoader();
    }

    /** One instance per entry class name; null in place of a class that is missing or is no PluginClass. */
    public List<PluginClass> getInitClasses(Context context) {
        if (classNames.isEmpty()) return null;
        List<PluginClass> classes = new ArrayList<>();
        for (String className : classNames) {
            PluginClass pc = null;
            try {
                Object o = Class.forName(className, true, getClassLoader()).getDeclaredConstructor().newInstance();
                if (o instanceof PluginClass) pc = (PluginClass) o;
            } catch (Throwable e) {
                PluginLog.e(name + " : " + className + " not loaded : " + e);
            }
            classes.add(pc);
        }
        return classes;
    }
}
