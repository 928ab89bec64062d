package com.lanbefen.appstore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorvirel.appstore.architecture.db.DataBaseHelper;
import com.lorvirel.appstore.json.GlobalConfig;
import com.lorvirel.appstore.json.model.EnvServiceCacheModel;
import com.lorvirel.appstore.json.model.ServiceModel;
import com.lorvirel.appstore.report.PointConstants;
import com.lorvirel.appstore.utils.ext.AppCompatActivityExtKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/**
 * The app started the way the launcher starts it (the manifest's MAIN/LAUNCHER activity), with its
 * server setting pointed at the store server's replacement; remote keys go to the front screen.
 */
public final class StoreSession {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;
    private int step;
    private final List<Intent> outside = new ArrayList<>();

    /** Starts the launcher activity and follows the screens it opens until one stays. */
    public Activity launch(String serverUrl) {
        useServer(serverUrl);
        // The device has granted the store its phone-state and storage permissions, as a TV box
        // does at install.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Its data partition has room: 16 GB, 8 GB of it free (blocks of 4 KB).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4 << 20, 2 << 20, 2 << 20);
        // It is a television: the leanback feature.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK, true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle();
        return current;
    }

    /**
     * Points the store at a server the way its environment screen saves it (service_config: base and
     * plugin address), once the app's own first run has saved its defaults, and waits until applied.
     */
    public static void useServer(String serverUrl) {
        GlobalConfig config = GlobalConfig.INSTANCE;
        for (int i = 0; i < 100 && config.getGlobalServicesCache() == null; i++) {
            SystemClock.sleep(50);
        }
        EnvServiceCacheModel services = new EnvServiceCacheModel();
        services.setBaseUrl(new ServiceModel("", serverUrl));
        services.setPluginUrl(new ServiceModel("", serverUrl + "plugin/upgrade"));
        config.update(services);
        config.initGlobalServices();
        for (int i = 0; i < 100 && !config.getPLUGIN_URL().startsWith(serverUrl); i++) {
            SystemClock.sleep(50);
        }
    }

    /**
     * Installs a launchable app on the device (the package manager's record: name, version code and
     * the label the catalog gives the package, its launcher activity), as if installed before the start.
     */
    public static void install(String packageName, int versionCode) throws IOException {
        String label = packageName;
        Path file = Paths.get(System.getProperty("catalog", "stubs/server/catalog.json"));
        if (!Files.exists(file)) file = Paths.get("..").resolve(file);
        for (JsonElement app : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("apkpkgname").getAsString().equals(packageName)) {
                label = app.getAsJsonObject().get("title").getAsString();
            }
        }
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.versionName = versionCode + ".0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        ActivityInfo activity = pm.addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = info.applicationInfo;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /** Empties the app's cache of server answers (its database), on a thread of its own as the app's database work runs. */
    public static void clearCachedAnswers() throws InterruptedException {
        Thread clear = new Thread(() -> DataBaseHelper.getInstance().clearAllTables());
        clear.start();
        clear.join();
    }

    /** Opens a route (the form Context.router(url) takes, e.g. APPDETAIL?apkpkgname=x) from the front screen. */
    public Activity route(String url) {
        AppCompatActivityExtKt.router(current, url, null, PointConstants.INSTANCE.defaultChannel(), null);
        settle();
        return current;
    }

    public Activity current() {
        return current;
    }

    /** The intents the app started that no activity of its own takes, oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    /** Presses one remote key (a KeyEvent name without KEYCODE_, e.g. DPAD_RIGHT) on the front screen. */
    public void press(String key) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
        long now = SystemClock.uptimeMillis();
        // Through the window's view root, as the device's input does: it leaves touch mode and
        // moves focus when no view takes the key.
        ViewRootImpl root = current.getWindow().getDecorView().getViewRootImpl();
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        shadowOf(Looper.getMainLooper()).idle();
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        settle();
    }

    /**
     * Runs the main looper and lets the app's network threads answer, following new screens, until
     * the screen's texts stay the same for a while (at most about 25 s).
     */
    public void settle() {
        List<String> last = null;
        int steady = 0;
        for (int i = 0; i < 40 && steady < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // An implicit intent (a route's action) goes where the package manager resolves it.
                android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                if (info != null) {
                    next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                }
            }
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (next != null) {
                // Nothing in the app takes it: it is for another app of the device (its package installer…).
                outside.add(next);
            }
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            List<String> now = current == null ? null : texts();
            steady = i >= 5 && now != null && now.equals(last) ? steady + 1 : 0;
            last = now;
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            current = controller.setup().get();
            // A TV's window has focus and is not in touch mode: the remote drives focus.
            ViewRootImpl root = current.getWindow().getDecorView().getViewRootImpl();
            java.lang.reflect.Method ensureTouchMode = ViewRootImpl.class.getDeclaredMethod("ensureTouchMode", boolean.class);
            ensureTouchMode.setAccessible(true);
            ensureTouchMode.invoke(root, false);
            root.windowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
            if (current.getCurrentFocus() == null) {
                current.getWindow().getDecorView().restoreDefaultFocus();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the front screen's shown TextViews, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The focused view: its class and id name, and its texts. */
    public String focus() {
        View view = current.getWindow().getDecorView().findFocus();
        if (view == null) {
            return "none";
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + current.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return view.getClass().getSimpleName() + id + " " + texts;
    }

    /** Saves the front screen as target/screens/NN-name.png and returns the file. */
    public File screenshot(String name) throws IOException {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", step++, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

}
