/*
 * Runs the system installer or uninstaller for a caller and broadcasts a cancel when the requested
 * change has not taken effect. The start intent chooses the mode through its apkStatus extra. It
 * carries the package name, and for installs also the version code and APK path. On Lollipop and
 * later, onResume (or onNewIntent for a later request) hands it to dispatchIntent, which launches
 * the system screen and sets waitingForResult. When control comes back through onActivityResult,
 * the next onResume, onDestroy, Back or the Home key receiver, the code checks the package state.
 * If the change is missing, it sends ACTION_PACKAGE_INSTALL or ACTION_PACKAGE_UNINSTALL with an
 * error extra through the application context.
 */
package com.lorvirel.appstore.utils.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lorvirel.appstore.utils.PackageUtil;
import com.lorvirel.appstore.utils.ext.AppCompatActivityExtKt;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.common.ext.LogExtKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * 返回后根据应用是否已安装来判断是否取消了安装或卸载，并发送取消广播
 * 使用权限page返回后如果没有权限则退出
 */
public final class InstallerActivity extends AppCompatActivity {
    /**
     * Path of the APK to install, filled from the apkFilePath extra by startInstall and turned
     * into a content or file URI there.
     */
    private String apkPath = "";
    /**
     * True for install, false for uninstall; it picks the cancel action and the installed check.
     * It starts true, so a cancel before any dispatch is treated as an install.
     */
    private boolean installMode = true;
    /**
     * Set just before the system screen is launched and cleared once the outcome is reported;
     * while it is true, onResume and onDestroy treat the activity as returning from that screen
     * instead of starting a new request.
     */
    private boolean waitingForResult;
    /**
     * Request codes tell onActivityResult which screen returned: 10001 the installer, 10002 the
     * uninstaller, 10003 the install-permission page.
     */
    private final int requestCodeInstall = 10001;
    private final int requestCodeUninstall = 10002;
    private final int requestCodePermission = 10003;
    /**
     * Expected version as a decimal string from the apkVerCode extra; sendCancelBroadcast reads it
     * with Integer.parseInt, so it must hold a number when that runs.
     */
    private String versionCode = "";
    /**
     * Package being installed or removed, set by startInstall or startUninstall and used in the
     * data URI and packagename extra of every cancel broadcast.
     */
    private String targetPackage;
    private InstallerActivity.HomeKeyReceiver homeKeyReceiver = new InstallerActivity.HomeKeyReceiver();

    // 目标应用未安装（或版本不符）时发送取消广播
    private final void sendCancelBroadcast() {
        // Nothing is sent when PackageUtil reports the package installed at versionCode, so a
        // finished install stays silent.
        if (!PackageUtil.INSTANCE.isAppInstalled(this, this.targetPackage, Integer.parseInt(this.versionCode))) {
            LogExtKt.logOf(this, "ssss", "用户取消安装");
            Intent intent = new Intent();
            if (this.installMode) {
                intent.setAction("ACTION_PACKAGE_INSTALL");
            } else {
                intent.setAction("ACTION_PACKAGE_UNINSTALL");
            }

            // The broadcast goes out through the application context, not this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse("package://" + this.targetPackage);
            intent.setData(uri);
            intent.putExtra("packagename", this.targetPackage);
            // Receivers tell the cases apart by this extra: cancel for a user cancel, nopermission
            // when install permission is refused in onActivityResult.
            intent.putExtra("error", "cancel");
            Context appContext = ContextWrapperKt.applicationContext(this);
            appContext.sendBroadcast(intent);
        }

    }

    private final void startUninstall() {
        this.installMode = false;
        // The packageName extra is required; checkNotNull throws if the caller left it out.
        String packageName = this.getIntent().getStringExtra("packageName");
        Intrinsics.checkNotNull(packageName);
        this.targetPackage = packageName;
        LogExtKt.logOf(this, "ssss", "uninstallPackage " + this.targetPackage);
        // The DELETE action with a package: URI opens the system uninstall dialog for that
        // package.
        Uri uri = Uri.fromParts("package", this.targetPackage, null);
        Intent deleteIntent = new Intent("android.intent.action.DELETE", uri);
        deleteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Set before launch so the onResume that follows the dialog reports the outcome instead of
        // starting again.
        this.waitingForResult = true;
        // Below Lollipop there is no request code, so only onResume and onDestroy see the return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.startActivityForResult(deleteIntent, this.requestCodeUninstall);
        } else {
            this.startActivity(deleteIntent);
        }

    }

    private final void startInstall() {
        this.installMode = true;
        // All three extras are required; a missing one throws before anything is launched.
        String extra = this.getIntent().getStringExtra("packageName");
        Intrinsics.checkNotNull(extra);
        this.targetPackage = extra;
        extra = this.getIntent().getStringExtra("apkVerCode");
        Intrinsics.checkNotNull(extra);
        this.versionCode = extra;
        extra = this.getIntent().getStringExtra("apkFilePath");
        Intrinsics.checkNotNull(extra);
        this.apkPath = extra;
        LogExtKt.logOf(this, "ssss", "installPackage " + this.targetPackage);
        Intent installIntent = new Intent("android.intent.action.VIEW");
        int sdkInt = Build.VERSION.SDK_INT;
        Uri apkUri;
        if (sdkInt >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Context context = AppCompatActivityExtKt.context(this);
            String authority = this.getPackageName() + ".provider";
            apkUri = FileProvider.getUriForFile(context, authority, new File(this.apkPath));
            // Lets the installer read the content URI.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            installIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            apkUri = Uri.parse("file://" + this.apkPath);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            apkUri = Uri.parse("file://" + this.apkPath);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }

        // If the launch throws, the error is only printed and this flag stays set, so the next
        // onResume runs the cancel check and closes.
        this.waitingForResult = true;

        try {
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                this.startActivityForResult(installIntent, this.requestCodeInstall);
            } else {
                this.startActivity(installIntent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private final void dispatchIntent(Intent intent) {
        // apkStatus 0, or no extra at all, means install; any other value means uninstall.
        if (intent.getIntExtra("apkStatus", 0) == 0) {
            this.startInstall();
        } else {
            this.startUninstall();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system sends CLOSE_SYSTEM_DIALOGS with a reason extra; HomeKeyReceiver acts only on
        // the home key reason.
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.registerReceiver(this.homeKeyReceiver, filter);
    }

    @Override
    protected void onResume() {
        LogExtKt.logOf(this, "ssss", " onResume ");
        // Nothing is pending, so the requested operation is started; below Lollipop nothing is
        // dispatched here.
        if (!this.waitingForResult) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = this.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                this.dispatchIntent(intent);
            }
        } else if (this.installMode) {
            this.sendCancelBroadcast();
            // Cleared before finish so onDestroy does not send a second cancel.
            this.waitingForResult = false;
            this.finish();
        } else {
            // Back from the uninstaller: the package still being present means the user backed
            // out.
            if (PackageUtil.INSTANCE.isAppInstalled(this, this.targetPackage, -1)) {
                LogExtKt.logOf(this, "ssss", "用户取消卸载");
                Intent cancelIntent = new Intent("ACTION_PACKAGE_UNINSTALL");
                cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.parse("package://" + this.targetPackage);
                cancelIntent.setData(uri);
                cancelIntent.putExtra("packagename", this.targetPackage);
                cancelIntent.putExtra("error", "cancel");
                Context appContext = ContextWrapperKt.applicationContext(this);
                appContext.sendBroadcast(cancelIntent);
            }

            this.waitingForResult = false;
            this.finish();
        }

        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogExtKt.logOf(this, "ssss", "onActivityResult " + requestCode + " " + resultCode + " " + data + " ");
        Intent cancelIntent;
        Uri uri;
        // resultCode is ignored; for both screens the outcome is read from the installed state
        // instead.
        if (requestCode == this.requestCodeInstall) {
            this.sendCancelBroadcast();
            this.waitingForResult = false;
            this.finish();
        } else {
            Context appContext;
            if (requestCode == this.requestCodeUninstall) {
                if (PackageUtil.INSTANCE.isAppInstalled(this, this.targetPackage, -1)) {
                    LogExtKt.logOf(this, "ssss", "用户取消卸载");
                    cancelIntent = new Intent("ACTION_PACKAGE_UNINSTALL");
                    cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    uri = Uri.parse("package://" + this.targetPackage);
                    cancelIntent.setData(uri);
                    cancelIntent.putExtra("packagename", this.targetPackage);
                    cancelIntent.putExtra("error", "cancel");
                    appContext = ContextWrapperKt.applicationContext(this);
                    appContext.sendBroadcast(cancelIntent);
                }

                this.waitingForResult = false;
                this.finish();
            } else if (requestCode == this.requestCodePermission) {
                // canRequestPackageInstalls exists from Oreo on; on older systems this branch only
                // clears the wait flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appContext = ContextWrapperKt.applicationContext(this);
                    PackageManager packageManager = appContext.getPackageManager();
                    if (packageManager.canRequestPackageInstalls()) {
                        this.startInstall();
                    } else {
                        LogExtKt.logOf(this, "ssss", "用户取消授权");
                        cancelIntent = new Intent("ACTION_PACKAGE_INSTALL");
                        cancelIntent.putExtra("packagename", this.targetPackage);
                        uri = Uri.parse("package://" + this.targetPackage);
                        cancelIntent.setData(uri);
                        cancelIntent.putExtra("error", "nopermission");
                        Context broadcastContext = ContextWrapperKt.applicationContext(this);
                        broadcastContext.sendBroadcast(cancelIntent);
                        this.finish();
                    }
                }

                this.waitingForResult = false;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        LogExtKt.logOf(this, "ssss", " onPause ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogExtKt.logOf(this, "ssss", " onStop ");
    }

    @Override
    protected void onRestart() {
        LogExtKt.logOf(this, "ssss", " onRestart ");
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        LogExtKt.logOf(this, "ssss", " onDestroy");
        // Still waiting when destroyed: the result is checked one last time so the caller gets a
        // cancel if the change did not happen.
        if (this.waitingForResult) {
            if (this.installMode) {
                this.sendCancelBroadcast();
                this.waitingForResult = false;
            } else {
                if (PackageUtil.INSTANCE.isAppInstalled(this, this.targetPackage, -1)) {
                    LogExtKt.logOf(this, "ssss", "用户取消卸载");
                    Intent cancelIntent = new Intent("ACTION_PACKAGE_UNINSTALL");
                    cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.parse("package://" + this.targetPackage);
                    cancelIntent.setData(uri);
                    cancelIntent.putExtra("packagename", this.targetPackage);
                    cancelIntent.putExtra("error", "cancel");
                    Context appContext = ContextWrapperKt.applicationContext(this);
                    appContext.sendBroadcast(cancelIntent);
                }

                this.waitingForResult = false;
            }
        }

        if (this.homeKeyReceiver != null) {
            this.unregisterReceiver(this.homeKeyReceiver);
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // event may be null; only a key press, not a release, counts.
        boolean keyDown = false;
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            keyDown = true;
        }

        // Back or Escape. The event still goes to super, so Back also closes the activity.
        if (keyDown && (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE)) {
            this.sendCancelBroadcast();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // The new request replaces the start intent, since startInstall and startUninstall read
        // their extras from getIntent().
        this.setIntent(intent);
        // Below Lollipop the new intent is stored but not started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.dispatchIntent(intent);
        }

    }

    // 按下Home键时按当前模式发送取消广播
    public final class HomeKeyReceiver extends BroadcastReceiver {
        /**
         * Extra key and value that mark a Home key press in the dialogs-closing broadcast.
         */
        private final String reasonExtraKey = "reason";
        private final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            if (Intrinsics.areEqual("android.intent.action.CLOSE_SYSTEM_DIALOGS", intent.getAction())) {
                String reason = intent.getStringExtra(this.reasonExtraKey);
                if (reason != null && Intrinsics.areEqual(reason, this.homeKeyValue)) {
                    LogExtKt.logOf(this, "ssss", "home");
                    // Only reports; it neither finishes the activity nor clears waitingForResult,
                    // so a later onResume or onDestroy can report again.
                    if (InstallerActivity.this.installMode) {
                        InstallerActivity.this.sendCancelBroadcast();
                    } else if (PackageUtil.INSTANCE.isAppInstalled(context, InstallerActivity.this.targetPackage, -1)) {
                        LogExtKt.logOf(this, "ssss", "用户取消卸载");
                        Intent cancelIntent = new Intent("ACTION_PACKAGE_UNINSTALL");
                        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.parse("package://" + InstallerActivity.this.targetPackage);
                        cancelIntent.setData(uri);
                        cancelIntent.putExtra("packagename", InstallerActivity.this.targetPackage);
                        cancelIntent.putExtra("error", "cancel");
                        Context appContext = ContextWrapperKt.applicationContext(this);
                        appContext.sendBroadcast(cancelIntent);
                    }
                }
            }

        }
    }
}
