package tv.huan.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import download.core.task.model.DownloadFile;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import tv.huan.plugin.appoint.PluginClass;
import tv.huan.plugin.utils.ClassLoaderHookUtils;
import tv.huan.plugin.utils.ErrorUtil;
import tv.huan.plugin.utils.MD5Util;
import tv.huan.plugin.utils.PluginLog;
import tv.huan.plugin.utils.VersionUtil;

/**
 * 插件管理器
 */
@SuppressWarnings("All")
public class PluginManager {

    public static final String TAG = "PluginManager";

    private Context context;
    private PluginDownloader mPluginDownloader;

    private String xmlPath;

    private static volatile PluginManager INSTANCE;

    private HashMap<String, Plugin> allPlugins = new HashMap<String, Plugin>();


    private final int LOAD_NORMAL = 0;        // 正常
    private final int LOADING = 1;            // 正在加载
    private final int LOAD_SUCCESS = 2;       // 已经加载成功
    private int loadState = LOAD_NORMAL;      // 加载状态
    private long loadTime = 0;

    public static void edit_config_path(Context context, String path) {
        context.getSharedPreferences("plugin-config", Context.MODE_PRIVATE)
                .edit()
                .putString("config.path", path)
                .commit();
    }

    private boolean filterOldPlugin = false;

    private PluginManager(Context context) {
        this.context = context;
    }

    private OnDestroyListener onDestroyListener = new OnDestroyListener() {
        @Override
        public void onDestroy() {

        }
    };

    private OnCompletionListener completionListener = null;

    /**
     * 获取单例
     */
    public static PluginManager getInstance(Context context) {
        if (INSTANCE == null)
            synchronized (PluginManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PluginManager(context);
                }
            }
        return INSTANCE;
    }

    /**
     * 加载插件
     */
    public void loadPlugin(String xmlPath) {
        loadPlugin(xmlPath, null);
    }

    private String[] pluginKeys;

    /**
     * 设置插件keys
     */
    public void setPluginKeys(String... pluginKeys) {
        this.pluginKeys = pluginKeys;
    }

    /**
     * 控制台log
     */
    public void closeLog(boolean debug) {
        PluginLog.closeLog(debug);
    }

    /**
     * 加载插件
     */
    public void loadPlugin(String xmlPath, String version) {
        loadState = LOADING;
        this.xmlPath = context.getSharedPreferences("plugin-config", Context.MODE_PRIVATE).getString("config.path", xmlPath);// 尝试从本地获取path

        // 从远程下载。
        (mPluginDownloader = new PluginDownloader(context, pluginKeys)).setOnPluginDownloadListener(new PluginDownloader.OnPluginDownloadListener() {
            @Override
            public void onPlugin(Plugin plugin) {
                if (plugin == null || getPlugin(plugin.getName()) != null) {
                    PluginLog.e("插件下载失败" + (plugin != null ? plugin.getName() : "plugin = null"));
                    return;
                }

                if (plugin.getName().contains("-plugin-01")) {

                    return;
                }

                PluginLog.i(plugin.getName() + " 开始加载插件");
                PluginLog.i("classLoader:" + plugin.getClassLoader());

                List<PluginClass> classes = plugin.getInitClasses(context);
                if (classes != null) {
                    PluginLog.i(plugin.getName() + " -----classes === " + classes.size());
                    boolean loaded = false;
                    for (PluginClass pc : classes) {
                        if (pc != null) {
                            try {
                                loadState = LOAD_SUCCESS;  //成功加载完插件
                                loadTime = System.currentTimeMillis();

                                pc.onLoad();
                                loaded = true;
                                PluginLog.i("加载..." + pc.getClass() + ", code = " + pc.getClass().hashCode());
                            } catch (Throwable e) {
                                PluginLog.e("load exception: " + ErrorUtil.e(e));
                            }
                        } else {
                            PluginLog.e(plugin.getName() + " - 插件主类必须继承于PluginClass");
                        }
                    }

                    if (loaded && completionListener != null) {
                        completionListener.onComplete();
                    }
                    allPlugins.put(plugin.getName(), plugin);
                } else {
                    PluginLog.i(plugin.getName() + " 没有要加载的类");
                    loadState = LOAD_NORMAL;
                }

            }
        }).setXmlPath(this.xmlPath).onLoad(version);
    }

    public boolean checkPluginExist(String pluginName){
        File pluginDir = new File(context.getFilesDir().getAbsolutePath(), "plugin");
        File local = new File(pluginDir,  pluginName + ".apk");
        if (local.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 加载指定插件
     *
     * @param pluginName
     */
    public void loadLocalPlugin(String pluginName) {
        loadLocalPlugin(pluginName, false);
    }

    /**
     *
     * @param pluginName 插件名
     * @param forceMd5 MD5校验不一致时是否仍然加载
     */
    public void loadLocalPlugin(String pluginName,boolean forceMd5) {

        if (TextUtils.isEmpty(pluginName)) {
            PluginLog.i("pluginName is empty");
            return;
        }


        File pluginDir = new File(context.getFilesDir().getAbsolutePath(), "plugin");
        List<Plugin> plugins = VersionUtil.findLocalPlugins(context);
        if (plugins != null && plugins.size() > 0) {
            PluginLog.i("从本地加载 [" + pluginName + "] 插件");
            for (Plugin plugin : plugins) {
                if (plugin.getName().equals(pluginName)) {
                    PluginLog.i("load local plugins for " + pluginName);
                    // 如果插件已经加载了，就不再加载了
                    if (getPlugin(plugin.getName()) != null) {
                        PluginLog.i("插件 [" + pluginName + "]已经加载！！return");
                        continue;
                    }
                    DownloadFile fileInfo = new DownloadFile(plugin.getPath(), -1);
                    fileInfo.setFileName(plugin.getName() + plugin.getFileType());
                    fileInfo.setFile(new File(pluginDir, fileInfo.getFileName()));

                    //计算本地文件MD5
                    String expectedMd5 = plugin.getMd5();
                    String fileMd5 = MD5Util.getMd5ByFile(fileInfo.getFile());
                    if (!TextUtils.isEmpty(expectedMd5)) {
                        if (TextUtils.isEmpty(fileMd5)) {
                            PluginLog.i("获取本地插件文件MD5失败");
                            return;
                        } else if (!fileMd5.equals(expectedMd5) && !forceMd5) {//本地文件存在但校验失败
                            PluginLog.i("本地文件MD5校验失败");
                            return;
                        }
                    }
                    PluginLog.i(plugin.getName() + "插件就绪，准备加载！");
                    File dexDir = context.getDir(fileInfo.getFileName() + "---runtime", Context.MODE_PRIVATE);
                    ClassLoaderHookUtils.init(fileInfo.getFile().getAbsolutePath(), dexDir.getAbsolutePath());
                    PluginLog.i(plugin.getName() + " 开始加载插件");
                    PluginLog.i("classLoader:" + plugin.getClassLoader());

                    List<PluginClass> classes = plugin.getInitClasses(context);
                    if (classes != null) {
                        PluginLog.i(plugin.getName() + " -----classes === " + classes.size());
                        for (PluginClass pc : classes) {
                            if (pc != null) {
                                try {
                                    pc.onLoad();
                                    PluginLog.i("加载..." + pc.getClass() + ", code = " + pc.getClass().hashCode());
                                } catch (Throwable e) {
                                    PluginLog.e("load exception: " + ErrorUtil.e(e));
                                }
                            } else {
                                PluginLog.e(plugin.getName() + " - 插件主类必须继承于PluginClass");
                            }
                        }
                    } else {
                        PluginLog.i(plugin.getName() + " 没有要加载的类");
                    }
                }
            }
        } else {
            PluginLog.d("查询本地所有Plugin失败！！");
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        SharedPreferences.Editor editor = context.getSharedPreferences("process-running", Context.MODE_PRIVATE).edit().clear();
        editor.commit();

        PluginLog.i("销毁");
        if (mPluginDownloader != null) {
            mPluginDownloader.destroy();
        }

        onDestroyListener.onDestroy();
    }

    // 获取插件
    public Plugin getPlugin(String pluginName) {
        return allPlugins.get(pluginName);
    }

    public void setLoadState(int state) {
        loadState = state;
    }

    public boolean canLoadPlugin() {
        if (loadTime > 0 && System.currentTimeMillis()-loadTime>1000*60){
            loadTime = 0;
            loadState = LOAD_NORMAL;
        }
        if (loadState == LOAD_NORMAL) {
            return true;
        }
        return false;
    }

    public void setFilterOldPlugin(boolean filter) {
        filterOldPlugin = filter;
    }

    private boolean isFilterOldPlugin() {
        return filterOldPlugin;
    }

    /**
     *
     * 本地保存xmlPath，下次进来优先使用xmlPath加载apk
     */
    public void save() {
        if (xmlPath != null) {
            edit_config_path(context, xmlPath);
        }
    }

    /**
     * 销毁观察者
     */
    public interface OnDestroyListener {
        /**
         * 销毁时回调
         */
        void onDestroy();
    }

    public void setOnDestroyListener(OnDestroyListener onDestroyListener) {
        this.onDestroyListener = onDestroyListener;
    }

    /**
     * 加载完成观察者
     */
    public interface OnCompletionListener {
        void onComplete();
    }

    public void setOnCompletionListener(OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    // 清理本地残余的插件，无特殊情况下不用执行！！
    private void clearLocalPlugins() {
        VersionUtil.clear(context);
        PluginLog.i("清理本地插件");
    }
}
