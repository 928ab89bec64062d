package tv.huan.plugin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import tv.huan.plugin.Plugin;

/**
 * 插件的配置工具类
 */
public class VersionUtil {
    public static String TAG = "VersionUtil";


    /**
     * 是否存在Plugin的配置信息
     */
    public static boolean has(Context context, Plugin plugin) {
        SharedPreferences sp = context.getSharedPreferences("plugin-service-library-db_1.0", Context.MODE_PRIVATE);
        return sp.contains(plugin.getName());
    }

    /**
     * 本地Plugin配置的数量
     */
    public static int size(Context context) {
        SharedPreferences sp = context.getSharedPreferences("plugin-service-library-db_1.0", Context.MODE_PRIVATE);
        return sp.getAll().size();
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences("plugin-service-library-db_1.0", Context.MODE_PRIVATE);

        Set<String> names = sp.getAll().keySet();
        for (String name : names) {
            SharedPreferences pluginSp = context.getSharedPreferences("plugin-service-library-db_1.0_" + name, Context.MODE_PRIVATE);
            String pluginName = pluginSp.getString("name", null);
            if (pluginName != null) {
                SharedPreferences spClasses = context.getSharedPreferences(
                        "plugin-service-library-db_1.0_" + pluginName + "-plugin-classes", Context.MODE_PRIVATE);

                spClasses.edit().clear().commit();
            }


            pluginSp.edit().clear().commit();
        }
        sp.edit().clear().commit();
    }

    /**
     * 获取Plugin的版本
     */
    public static int getVersion(Context context, Plugin plugin) {
        SharedPreferences sp = context.getSharedPreferences("plugin-service-library-db_1.0_" + plugin.getName(), Context.MODE_PRIVATE);
        return sp.getInt("version", -1);
    }

    /**
     * 设置Plugin的配置信息
     */
    public static boolean setVersion(Context context, Plugin plugin) {
        PluginLog.i("保存版本！");
        SharedPreferences sp = context.getSharedPreferences("plugin-service-library-db_1.0_" + plugin.getName(), Context.MODE_PRIVATE);
        int version = sp.getInt("version", -1);
        if (version != plugin.getVersion()) {
            PluginLog.i("version不同，更新");

            SharedPreferences.Editor editor = sp.edit();
            editor.putString("name", plugin.getName());
            editor.putString("path", plugin.getPath());
            editor.putString("md5", plugin.getMd5());
            editor.putString("fileType", plugin.getFileType());
            editor.putInt("version", plugin.getVersion());
            editor.putString("systemVersion", plugin.getSystemVersion());
            editor.putBoolean("autoLoad", plugin.isAutoLoad());
            editor.commit();

            if (plugin.getClassNames() != null) {
                SharedPreferences spClasses = context.getSharedPreferences(
                        "plugin-service-library-db_1.0_" + plugin.getName() + "-plugin-classes", Context.MODE_PRIVATE);

                SharedPreferences.Editor ed = spClasses.edit().clear();
                for (int i = 0; i < plugin.getClassNames().size(); i++) {
                    String name = plugin.getClassNames().get(i);
                    ed.putString("class" + i, name);
                }
                ed.putInt("size", plugin.getClassNames().size());
                ed.commit();
            }

            SharedPreferences indexSp = context.getSharedPreferences("plugin-service-library-db_1.0", Context.MODE_PRIVATE);
            indexSp.edit().putInt(plugin.getName(), plugin.getVersion()).commit();
            PluginLog.i(plugin.getName() + " 更新到 " + plugin.getVersion());
            return true;
        }
        PluginLog.i("没有更新");
        return false;
    }

    /**
     * 获取所有的本地插件，包括已经加载的和没有加载的
     */
    public static List<Plugin> findLocalPlugins(Context context) {
        List<Plugin> plugins = new ArrayList<Plugin>();

        // 获取所有的配置信息中的插件名称
        SharedPreferences sp = context.getSharedPreferences("plugin-service-library-db_1.0", Context.MODE_PRIVATE);
        Set<String> names = sp.getAll().keySet();
        for (String name : names) {
            SharedPreferences pluginSp = context.getSharedPreferences("plugin-service-library-db_1.0_" + name, Context.MODE_PRIVATE);
            Plugin plugin = new Plugin();
            plugin.setName(pluginSp.getString("name", null));
            plugin.setPath(pluginSp.getString("path", null));
            plugin.setMd5(pluginSp.getString("md5", null));
            plugin.setFileType(pluginSp.getString("fileType", null));
            plugin.setVersion(pluginSp.getInt("version", -1));
            plugin.setSystemVersion(pluginSp.getString("systemVersion", null));
            plugin.setAutoLoad(pluginSp.getBoolean("autoLoad", true));

            SharedPreferences spClasses = context.getSharedPreferences("plugin-service-library-db_1.0_" + plugin.getName() + "-plugin-classes", Context.MODE_PRIVATE);
            int size = spClasses.getInt("size", 0);
            for (int i = 0; i < size; i++) {
                String clsName = spClasses.getString("class" + i, null);
                if (clsName != null) {
                    plugin.setClassName(clsName);
                }
            }

            if (plugin.getName() == null || plugin.getPath() == null || plugin.getFileType() == null || plugin.getVersion() == -1) {

                PluginLog.i("本地数据异常！");
                pluginSp.edit().clear().commit();
                sp.edit().remove(name).commit();
                spClasses.edit().clear().commit();

                continue;
            }
            File pluginDir = new File(context.getFilesDir().getAbsolutePath(), "plugin");
            File local = new File(pluginDir, plugin.getName() + plugin.getFileType());
            if (!local.exists()) {
                PluginLog.i("数据异常，本地[" + "plugin-service-library-db_1.0_" + name + "]文件不存在");
                pluginSp.edit().clear().commit();
                sp.edit().remove(name).commit();
                spClasses.edit().clear().commit();
                continue;
            }
            plugins.add(plugin);
        }

        return plugins;
    }


}
