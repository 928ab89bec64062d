package com.lanbefen.appstore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.lorvirel.appstore.architecture.db.DataBaseHelper;
import com.lorvirel.appstore.json.GlobalConfig;
import com.lorvirel.appstore.json.model.EnvServiceCacheModel;
import com.lorvirel.appstore.json.model.ServiceModel;
import com.lorvirel.appstore.report.PointConstants;
import com.lorvirel.appstore.utils.AppConfig;
import com.lorvirel.appstore.utils.ext.AppCompatActivityExtKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import server.Server;

/**
 * The app started the way the launcher starts it (the manifest's MAIN/LEANBACK_LAUNCHER activity, as a TV's launcher does), with its
 * server setting pointed at the store server's replacement; remote keys go to the front window (a
 * shown dialog or popup of the front activity, else the activity's own). The activities opened are
 * kept as the device's task keeps them: a back stack, with the manifest's launch modes.
 */
public final class StoreSession {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;
    private int step;
    private final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The intent each activity was started with for a result, to answer its caller when it ends. */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** Another app's screen started for a result (the device's installer…): in front until ENTER (confirms) or BACK. */
    private Intent away;
    /** The window last told it has the window focus. */
    private View focused;
    private int toastsSeen;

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
        Intent launch = app.getPackageManager().getLeanbackLaunchIntentForPackage(app.getPackageName());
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
        for (int i = 0; i < 100 && !(config.getPLUGIN_URL().startsWith(serverUrl) && serverUrl.equals(AppConfig.getBaseUrl())); i++) {
            SystemClock.sleep(50);
        }
    }

    /**
     * Installs a launchable app on the device (the package manager's record: name, version code and
     * the label the catalog gives the package, its launcher activity), as if installed before the start.
     */
    public static void install(String packageName, int versionCode) throws IOException {
        String label = packageName;
        for (JsonElement app : Server.catalog().getAsJsonArray("apps")) {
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

    /**
     * What the device's installer does once the user confirms: installs the package as install does and
     * tells the apps, PACKAGE_ADDED, or PACKAGE_REPLACED over a version already installed.
     */
    public static void installed(String packageName, int versionCode) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        boolean replacing = app.getPackageManager().getInstalledPackages(0).stream().anyMatch(p -> p.packageName.equals(packageName));
        install(packageName, versionCode);
        app.sendBroadcast(new Intent(replacing ? Intent.ACTION_PACKAGE_REPLACED : Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)));
    }

    /** What the device's uninstaller does once the user confirms: removes the package and tells the apps (PACKAGE_REMOVED). */
    public static void removed(String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removePackage(packageName);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", packageName, null)));
    }

    /** Empties the app's cache of server answers (its database), on a thread of its own as the app's database work runs. */
    public static void clearCachedAnswers() throws InterruptedException {
        Thread clear = new Thread(() -> DataBaseHelper.getInstance().clearAllTables());
        clear.start();
        clear.join();
    }

    /**
     * Opens a route (the form Context.router(url) takes, e.g. APPDETAIL?apkpkgname=x) from the front screen;
     * a url with a scheme (appstore://…) is a deep link that another app sends: a VIEW intent that the
     * package manager resolves through the manifest.
     */
    public Activity route(String url) {
        front();
        if (url.contains("://")) {
            app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // RouterActivity closes once it has passed the link on: the screen below it comes to the front.
            settle();
            front();
        } else {
            AppCompatActivityExtKt.router(current, url, null, PointConstants.INSTANCE.defaultChannel(), null);
        }
        settle();
        return current;
    }

    /**
     * The front activity. One that finished during the last step stays here (finishing) until the
     * next press or route, or front(), takes it off the back stack.
     */
    public Activity current() {
        return current;
    }

    /** Takes finished activities off the back stack (the one below comes to the front) and returns the front activity. */
    public Activity front() {
        drop(true);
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
        front();
        if (away != null) {
            // The other app has the keys: its OK (ENTER, DPAD_CENTER) confirms, installing the APK it was
            // handed or removing the package, and returns to the caller with RESULT_OK; BACK returns cancelled.
            boolean ok = code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_DPAD_CENTER;
            if (ok || code == KeyEvent.KEYCODE_BACK) {
                if (ok) {
                    confirm(away);
                }
                // The caller comes back (started), has the result, and is resumed unless it finished.
                ActivityController<? extends Activity> caller = stack.get(stack.size() - 1).restart();
                shadowOf(current).receiveResult(away, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
                away = null;
                if (!current.isFinishing()) {
                    caller.resume();
                }
                settle();
            }
            return;
        }
        // Through the front window's view root, as the device's input does: it leaves touch mode and
        // moves focus when no view takes the key.
        ViewRootImpl root = focusFront().getViewRootImpl();
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        shadowOf(Looper.getMainLooper()).idle();
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        settle();
    }

    /**
     * The device's installer or uninstaller confirmed: a DELETE removes its package:… data's package; a
     * VIEW installs the package and version code the APK names (the server replacement's zip: its
     * AndroidManifest.xml entry). The APK is read from the file the store's installer screen shared as the
     * content URI (its apkFilePath extra), since closing a content stream fails under Robolectric here.
     */
    private void confirm(Intent request) {
        if (Intent.ACTION_DELETE.equals(request.getAction())) {
            removed(request.getData().getSchemeSpecificPart());
            return;
        }
        try (ZipFile apk = new ZipFile(current.getIntent().getStringExtra("apkFilePath"))) {
            ZipEntry entry = apk.getEntry("AndroidManifest.xml");
            Matcher manifest = Pattern.compile("package=\"([^\"]+)\".*versionCode=\"(\\d+)\"")
                    .matcher(entry == null ? "" : new String(apk.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
            if (manifest.find()) {
                installed(manifest.group(1), Integer.parseInt(manifest.group(2)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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
            ShadowActivity.IntentForResult request = next == null || current == null ? null : shadowOf(current).peekNextStartedActivityForResult();
            boolean forResult = request != null && request.intent == next && request.requestCode >= 0;
            if (next != null && next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                open(next);
                if (forResult && current.getIntent() == next) {
                    requests.put(current, next);
                }
            } else if (next != null) {
                // Nothing in the app takes it, or it names another package's activity (an installed app's
                // launch intent): it is for another app of the device (its package installer…).
                outside.add(next);
                if (forResult && away == null) {
                    // Its screen covers the caller: paused and stopped until it returns.
                    stack.get(stack.size() - 1).pause().stop();
                }
                away = forResult ? next : away;
            }
            if (current != null) {
                focusFront();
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

    /**
     * Opens an activity as the device does: an intent for a singleTop (or SINGLE_TOP) activity at the
     * front, or for a singleTask one (or CLEAR_TOP) in the stack, goes to that instance's onNewIntent,
     * the activities above it finishing; NEW_TASK|CLEAR_TASK finishes all; else a new one is pushed.
     */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            int flags = intent.getFlags();
            boolean singleTop = info.launchMode != ActivityInfo.LAUNCH_MULTIPLE || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            int at = -1;
            for (int i = 0; i < stack.size(); i++) {
                Activity activity = stack.get(i).get();
                at = activity.getClass().getName().equals(info.name) && !activity.isFinishing() ? i : at;
            }
            int clear = stack.size();
            if ((flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
                clear = 0;
                at = -1;
            } else if (at >= 0 && (info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                clear = singleTop ? at + 1 : at;
                at = singleTop ? at : -1;
            } else if (at != stack.size() - 1 || !singleTop) {
                at = -1;
            }
            for (int i = clear; i < stack.size(); i++) {
                stack.get(i).get().finish();
            }
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (at >= 0) {
                ActivityController<? extends Activity> target = stack.get(at);
                if (target == top && top.get().isResumed()) {
                    target.pause().newIntent(intent).resume();
                } else {
                    target.newIntent(intent);
                }
            } else {
                // The front one is paused, the new one comes, and the covered one is stopped.
                boolean resumed = top != null && top.get().isResumed();
                if (resumed) {
                    top.pause();
                }
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                stack.add(Robolectric.buildActivity(type, intent).setup());
                if (resumed) {
                    top.stop();
                }
            }
            drop(false);
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Destroys the finished activities of the back stack (the front one too when front is set, the
     * last one never) and answers their callers; the one below comes to the front: the finished
     * front one is paused, the covered one restarted, answered and resumed, then the finished ones
     * are stopped and destroyed.
     */
    private void drop(boolean front) {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        List<ActivityController<? extends Activity>> ended = new ArrayList<>();
        List<Activity> callers = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() && (front || controller != top)) {
                stack.remove(controller);
                ended.add(controller);
                callers.add(i > 0 ? stack.get(i - 1).get() : null);
            }
        }
        ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
        boolean covered = back != top && away == null;
        if (covered) {
            if (top.get().isResumed()) {
                top.pause();
            }
            back.restart();
        }
        for (int i = 0; i < ended.size(); i++) {
            Intent request = requests.remove(ended.get(i).get());
            if (request != null && callers.get(i) != null) {
                ShadowActivity result = shadowOf(ended.get(i).get());
                shadowOf(callers.get(i)).receiveResult(request, result.getResultCode(), result.getResultIntent());
            }
        }
        if (covered && !back.get().isFinishing()) {
            back.resume();
        }
        for (ActivityController<? extends Activity> controller : ended) {
            controller.close();
        }
        current = back.get();
        focusFront();
    }

    /** The shown windows of the front activity, its own first, then its dialogs and popups in the order shown. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context owner = root.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // The activity's own window has a context of its own; its dialogs and popups have the activity's.
            if ((owner == current || root == current.getWindow().getDecorView()) && root.isShown()) {
                windows.add(root);
            }
        }
        return windows;
    }

    /** The front window: the last shown window of the front activity that takes focus (keys), else its own. */
    private View window() {
        View front = current.getWindow().getDecorView();
        for (View root : windows()) {
            front = (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 ? root : front;
        }
        return front;
    }

    /** Gives the front window the window focus, as the device's window manager does, and returns it. */
    private View focusFront() {
        View front = window();
        if (front == focused) {
            return front;
        }
        if (focused != null && focused.getViewRootImpl() != null) {
            focused.getViewRootImpl().windowFocusChanged(false);
        }
        focused = front;
        try {
            // A TV's window has focus and is not in touch mode: the remote drives focus. A window just
            // shown (a dialog shown in onResume) is attached to its view root at its first frame.
            if (front.getViewRootImpl() == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            }
            ViewRootImpl root = front.getViewRootImpl();
            java.lang.reflect.Method ensureTouchMode = ViewRootImpl.class.getDeclaredMethod("ensureTouchMode", boolean.class);
            ensureTouchMode.setAccessible(true);
            ensureTouchMode.invoke(root, false);
            root.windowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
            if (front.findFocus() == null) {
                front.restoreDefaultFocus();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return front;
    }

    /** The texts of the toasts the app showed since the last call, oldest first. */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast toast = shown.get(toastsSeen);
            if (toast.getView() != null) {
                collect(toast.getView(), texts);
            } else if (toast == ShadowToast.getLatestToast()) {
                texts.add(ShadowToast.getTextOfLatestToast());
            }
        }
        return texts;
    }

    /** The texts of the front screen's shown TextViews, in view order: the activity's, then its shown dialogs' and popups'. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    /** The texts of the front window (a shown dialog's or popup's, else the activity's) and of the popups shown over it. */
    public List<String> windowTexts() {
        List<View> windows = windows();
        List<String> texts = new ArrayList<>();
        for (View window : windows.subList(Math.max(0, windows.indexOf(window())), windows.size())) {
            collect(window, texts);
        }
        return texts;
    }

    /** The app's open activity of that type (a screen behind the front one too), or null: the last one opened. */
    public static <T extends Activity> T opened(Class<T> type) {
        T found = null;
        for (Activity activity : AppStoreApplication.getInstance().getActivityList()) {
            if (type.isInstance(activity)) found = type.cast(activity);
        }
        return found;
    }

    /** The texts of an activity's shown TextViews (a screen behind the front one too), in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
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

    /** The front window's focused view: its class and id name, and its texts. */
    public String focus() {
        View view = window().findFocus();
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

    /** Saves the front screen, its dialogs and popups drawn over it, as target/screens/NN-name.png and returns the file. */
    public File screenshot(String name) throws IOException {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (View window : windows()) {
            // Placed as the window manager places it: by its gravity and offsets, the dim behind it.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect at = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), screen, params.x, params.y, at);
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", step++, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

}
