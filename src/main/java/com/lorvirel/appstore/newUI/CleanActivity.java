/*
 * Runs a five-step storage and memory clean-up screen and reports the freed size. Once read
 * permission is granted (or at once below Android 6.0), initView wires the five item views to two
 * ClearDetail handlers: file deletion for views one, two, four and five, process memory for view
 * three. Steps run one at a time: scheduleScan starts a view's scan after one second, and each
 * handler's clearFinish feeds onItemCleared, which adds the freed bytes and schedules the next
 * view. After the fifth step a dialog shows this run's total and a running total kept in shared
 * preferences; dismissing it finishes the activity.
 */
package com.lorvirel.appstore.newUI;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvirel.appstore.json.model.CardFile;
import com.lorvirel.appstore.utils.AppManagerHelper;
import com.lorvirel.appstore.utils.CacheUtils;
import com.lorvirel.appstore.utils.DataManager;
import com.lorvirel.appstore.utils.DeviceUtil;
import com.lorvirel.appstore.utils.NumberUtils;
import com.lorvirel.appstore.utils.callback.ClearCallback;
import com.lorvirel.appstore.utils.ext.AppCompatActivityExtKt;
import com.lorvirel.common.ext.Logger;
import com.lorvirel.common.utils.SpUtils;
import com.lorvirel.widget.GenericMotionUtil;
import com.lorvirel.widget.clean.ClearDetail;
import com.lorvirel.widget.clean.ClearDetailItemView;
import com.lorvirel.widget.clean.ProgressBar;
import com.lanbefen.appstore.R;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CleanActivity extends AppCompatActivity {

    private final String tag = CleanActivity.class.getSimpleName();
    /**
     * Order matters: an index here is both the step run by scheduleScan and the index into
     * showTexts, and finishedCount reaching this length ends the run.
     */
    private final int[] viewIds = new int[]{R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5};
    private ClearDetail<ActivityManager.RunningAppProcessInfo> processClearDetail;
    private ClearDetail<CardFile> fileClearDetail;
    /**
     * Steps completed so far; after each increment it doubles as the index of the next view to
     * scan.
     */
    private int finishedCount;
    private String[] showTexts;
    private TextView memoryTextView;
    private TextView clearTextView;
    private ProgressBar memoryProgress;
    /**
     * Bytes freed in this run, summed from every clearFinish report.
     */
    private float clearedSize;
    private PackageManager packageManager;
    /**
     * From the STARTUP extra; when true, process items report their full memory instead of a
     * difference.
     */
    private boolean startup = false;
    /**
     * Free space captured when view five begins its final clear, compared with free space after
     * the app cache is cleared.
     */
    private long memoryBefore;
    private ClearCallback clearCallback;
    private String goHomeExtra;

    private void postClearCallback(ClearCallback clearCallback) {
        DataManager.Companion.getLazyInstance().registerClearCallback(clearCallback);
    }

    private boolean isGoHome() {
        // Only the exact lowercase string "true" counts; "TRUE" or a missing extra means no return
        // to home. The isEmpty check also covers null.
        return !TextUtils.isEmpty(goHomeExtra) && goHomeExtra.equals("true");
    }


    /**
     * Both branches finish this activity; they differ only in launching HomeActivity first.
     */
    private void finishToHome() {
        if (isGoHome()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            finish();
        }
    }

    private void setupClearDetails() {
        // The array must hold at least five entries, one per view, or the loop below goes out of
        // bounds.
        showTexts = getResources().getStringArray(R.array.clearmain_show_text);
        // Needs memoryProgress and memoryTextView, which initView assigns before calling this
        // method.
        updateMemoryUsage();
        clearedSize = 0f;
        fileClearDetail = new ClearDetail<CardFile>() {
            @Override
            public float clearItem(ClearDetailItemView view, CardFile data) {
                final File fileOrDirectory = new File(data.getPath());
                if (fileOrDirectory.exists()) {
                    // Paths containing this app's own package name are skipped and report 0.
                    if (!fileOrDirectory.getAbsolutePath().contains(getPackageName())) {
                        showStatus(MessageFormat.format(getResources().getString(R.string.clear_wait), data.getPath()));
                        if (fileOrDirectory.isFile()) {
                            fileOrDirectory.delete();
                            // The size comes from the CardFile's size string; a non-numeric value
                            // makes parseFloat throw NumberFormatException.
                            return Float.parseFloat(data.getSize());
                        } else {
                            return CacheUtils.deleteDirectory(fileOrDirectory);
                        }
                    } else {
                        Log.i("ClearActivity", fileOrDirectory + " 是特权文件");
                    }
                }
                return 0f;
            }

            @Override
            public void clearFinish(ClearDetailItemView view, float clearSize) {
                onItemCleared(clearSize);
            }

            @Override
            public void lastClear(ClearDetailItemView view) {
                // For view five the view is not completed here; it is completed later from the
                // callback registered with DataManager.
                if (view.getId() == R.id.view5) {
                    memoryBefore = CacheUtils.getFreeSpace();
                    clearCallback = clearSize -> {
                        // The callback reports KB; the views count bytes.
                        float finalSize = clearSize * 1024f;
                        // From Android 10 (API 29) the reported size is used alone; older versions
                        // also clear the app cache and add the measured rise in free space.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            view.clearFinish(finalSize, true);
                        } else {
                            CacheUtils.clearAppCache(CleanActivity.this.getApplicationContext(), new IPackageDataObserver.Stub() {
                                @Override
                                public void onRemoveCompleted(String packageName, boolean succeeded) {
                                    long memAfter = CacheUtils.getFreeSpace();

                                    long freed = 0;
                                    // A drop in free space counts as 0 freed, so the result never
                                    // goes below the callback size.
                                    if (memAfter > memoryBefore) {
                                        freed = memAfter - memoryBefore;
                                    }

                                    // Freed space in bytes is added to the callback size.
                                    // Example: free space rising from 1,000,000 to 1,204,800
                                    // adds 204,800.
                                    view.clearFinish(freed + finalSize, true);
                                }
                            }, new CacheUtils.OnCacheClearListener() {
                                @Override
                                public void onFailure() {
                                    // A failed cache clear reports 0, dropping the callback size
                                    // as well.
                                    view.clearFinish(0f, true);
                                }
                            });

                        }
                    };

                    postClearCallback(clearCallback);
                } else if (view.getId() == R.id.view4) {
                    // View four reports the amount returned by CacheUtils.clearImageCache.
                    view.clearFinish(CacheUtils.clearImageCache());
                } else {
                    // Views one and two add nothing in this final phase.
                    view.clearFinish(0);
                }
            }

            @Override
            public ArrayList<CardFile> startScan(ClearDetailItemView view) {
                String[] extensions = null;
                String clearPath = "";
                // Each file view picks query patterns and a path suffix for the fallback scans;
                // view four keeps an empty suffix, and a view with no branch passes null patterns.
                if (view.getId() == R.id.view1) {
                    extensions = new String[]{"%.log"};
                    clearPath = ".log";
                } else if (view.getId() == R.id.view2) {
                    extensions = new String[]{"%.apk"};
                    clearPath = ".apk";
                } else if (view.getId() == R.id.view4) {
                    extensions = new String[]{"%/cache/%images%"};
                } else if (view.getId() == R.id.view5) {
                    extensions = new String[]{"%/cache/webviewCache"};
                    clearPath = "/webviewCache";
                }

                ArrayList<CardFile> fileData = new ArrayList<>();
                ArrayList<CardFile> cardFileData = CacheUtils.queryFiles(CleanActivity.this, extensions);
                // The external-storage scan runs only when the query returns null or an empty
                // list; the /data/data scan below is appended in both cases.
                if (cardFileData != null && cardFileData.size() > 0) {
                    fileData.addAll(cardFileData);
                } else {
                    ArrayList<CardFile> externalFileData = CacheUtils.scanFiles(CacheUtils.getExternalStoragePath(), clearPath);
                    if (externalFileData != null) {
                        fileData.addAll(externalFileData);
                    }
                }

                ArrayList<CardFile> dataCacheData = CacheUtils.scanFiles("/data/data", clearPath);
                if (dataCacheData != null) {
                    fileData.addAll(dataCacheData);
                }
                return fileData;
            }
        };
        processClearDetail = new ClearDetail<ActivityManager.RunningAppProcessInfo>() {
            @Override
            public float clearItem(ClearDetailItemView view, ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
                String processName = "";
                try {
                    // The PackageManager label is used for the status text; if the process name is
                    // not an installed package name, the raw process name is shown instead.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(runningAppProcessInfo.processName, PackageManager.GET_META_DATA);
                    processName = applicationInfo.loadLabel(packageManager).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    processName = runningAppProcessInfo.processName;
                }
                showStatus(MessageFormat.format(getResources().getString(R.string.clear_wait), processName));
                final String packageName = runningAppProcessInfo.processName;
                Log.e("ProgressName", packageName);
                int currentRss = CacheUtils.getProcessMemory(CleanActivity.this, runningAppProcessInfo, true);
                int sevenMinuteAgoRss = 0;
                // When not launched at startup and the process is found again, only growth is
                // reported: currentRss minus sevenMinuteAgoRss, floored at 0. Example: 5000 and
                // 3000 give 2000 * 1024 = 2,048,000.
                if (!startup) {
                    ActivityManager.RunningAppProcessInfo pi = CacheUtils.findRunningProcess(getApplicationContext(), runningAppProcessInfo.processName);
                    if (pi != null) {
                        sevenMinuteAgoRss = CacheUtils.getProcessMemory(CleanActivity.this, pi, false);
                        return (currentRss > sevenMinuteAgoRss ? currentRss - sevenMinuteAgoRss : 0) * 1024;
                    }
                }
                // At startup, or when the second lookup finds nothing, the full current value is
                // reported, scaled by 1024 like the branch above.
                return currentRss * 1024;
            }

            @Override
            public void clearFinish(ClearDetailItemView view, float clearSize) {
                onItemCleared(clearSize);
            }

            @Override
            public ArrayList<ActivityManager.RunningAppProcessInfo> startScan(ClearDetailItemView view) {
                List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = CacheUtils.getRunningProcesses(CleanActivity.this);
                return (ArrayList) appProcessInfoList;
            }

            @Override
            public void lastClear(ClearDetailItemView view) {
                // The process step has no final clear, so it completes with 0.
                view.clearFinish(0);
            }
        };
        for (int i = 0; i < viewIds.length; i++) {
            final ClearDetailItemView view = findViewById(viewIds[i]);
            view.setDiscribeText(showTexts[i]);
            // Index 2 (view3) handles running processes; all other indices share the file handler,
            // which tells the views apart by id.
            if (i == 0 || i == 1) {
                view.setClearDeatil(fileClearDetail);
            } else if (i == 2) {
                view.setClearDeatil(processClearDetail);
            } else if (i == 3) {
                view.setClearDeatil(fileClearDetail);
            } else {
                view.setClearDeatil(fileClearDetail);
            }

        }
    }

    private void onItemCleared(float subClearedSize) {
        // A report arriving after the activity started finishing is ignored, so no further scan or
        // dialog follows.
        if (isFinishing()) return;
        finishedCount++;
        clearedSize += subClearedSize;
        // Example: when view1 completes, finishedCount becomes 1 and view2 is scheduled; the fifth
        // completion makes it 5 and opens the dialog.
        if (finishedCount < viewIds.length) {
            scheduleScan(finishedCount);
            showStatus(MessageFormat.format(getResources().getString(R.string.clear_wait), ""));
        } else {
            showStatus(getResources().getString(R.string.clear_finish));
            showCompleteDialog();
        }
    }

    private void initView() {
        clearTextView = findViewById(R.id.cleartext);
        memoryTextView = findViewById(R.id.memory);
        memoryProgress = findViewById(R.id.progress);
        setupClearDetails();
        // Reset before the first scan so the step count and next index start from view1.
        finishedCount = 0;
        scheduleScan(0);
    }

    private void checkPermissionAndInit() {
        // Below Android 6.0 (API 23) permissions are granted at install, so the clean-up starts at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initView();
        } else {
            try {
                if (ContextCompat.checkSelfPermission(this,
                        "android.permission.READ_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    Logger.INSTANCE.e(CleanActivity.class.getSimpleName(), "requestPermissions", "没有文件读写权限", true);
                    // Request code 1 is matched in onRequestPermissionsResult, which starts the
                    // clean-up on grant or finishes the activity.
                    ActivityCompat.requestPermissions(this,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                            1);
                } else {
                    initView();
                }
            } catch (Throwable th) {
                th.printStackTrace();
                finish();
            }
        }
    }

    private void updateMemoryUsage() {
        long freeSize = DeviceUtil.getAvailableInternalSize();
        long totalSize = DeviceUtil.getTotalInternalSize();
        // The bar shows used space against total. Example: 32,000,000,000 total and 8,000,000,000
        // free sets max 32,000,000,000 and progress 24,000,000,000.
        memoryProgress.setMax(totalSize);
        memoryProgress.setProgress(totalSize - freeSize);
        memoryTextView.setText(MessageFormat.format(getResources().getString(R.string.memory_size), DeviceUtil.formatSize(totalSize - freeSize), DeviceUtil.formatSize(totalSize)));
    }

    private void showCompleteDialog() {
        updateMemoryUsage();
        // Every way of dismissing the dialog finishes this activity, including the button clicks
        // below.
        final Dialog dialog = new Dialog(this, R.style.FadeInDialog) {
            @Override
            public void dismiss() {
                super.dismiss();
                finish();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View layout = this.getLayoutInflater().inflate(R.layout.dialog_clean_complete, null);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        TextView tvUninstall = layout.findViewById(R.id.tv_uninstall);
        TextView tvCurrent = layout.findViewById(R.id.tv_current);
        TextView tvAggregate = layout.findViewById(R.id.tv_aggregate);
        tvCurrent.setText(MessageFormat.format(getString(R.string.clean_complete_this_time),
                DeviceUtil.formatSize(clearedSize)));

        String cumulateString = SpUtils.INSTANCE.getString(this,
                "clean_size_cumulate", "0", null);
        // The running total is stored as a string; a missing or unreadable value starts from 0.0.
        // Example: stored "1048576.0" plus 524,288 bytes this run saves "1572864.0".
        double cumulate = NumberUtils.parseDouble(cumulateString, 0.0);
        cumulate += clearedSize;
        SpUtils.INSTANCE.putString(this, "clean_size_cumulate", "" + cumulate, null);
        tvAggregate.setText(MessageFormat.format(getString(R.string.clean_complete_in_aggregate),
                DeviceUtil.formatSize(cumulate)));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uninstall routes by the name from AppManagerHelper and OK opens HomeActivity;
                // either way the dialog is dismissed, which finishes this activity.
                switch (v.getId()) {
                    case R.id.tv_uninstall:
                        AppCompatActivityExtKt.router(CleanActivity.this, AppManagerHelper.INSTANCE.getName(), null, null, null);
                        break;
                    case R.id.tv_ok:
                        startActivity(new Intent(CleanActivity.this, HomeActivity.class));
                        break;
                }
                dialog.dismiss();
            }
        };
        GenericMotionUtil.setOnGenericMotionListener(tvOk);
        GenericMotionUtil.setOnGenericMotionListener(tvUninstall);
        tvOk.setOnClickListener(listener);
        tvUninstall.setOnClickListener(listener);
        // OK takes initial focus so a single key press confirms.
        tvOk.requestFocus();
        dialog.setContentView(layout);
        dialog.show();
    }


    private void showStatus(final String status) {
        // Posting to the view runs setText on the UI thread, so handlers can report status from
        // any thread.
        clearTextView.post(new Runnable() {
            @Override
            public void run() {
                clearTextView.setText(status);
            }
        });
    }

    private void scheduleScan(int startIndex) {
        final ClearDetailItemView view = findViewById(viewIds[startIndex]);
        // Each step starts one second (1000 ms) after it is scheduled.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.startScan();
            }
        }, 1000);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on key-down and leaves through finishToHome, so with the goHome extra
        // it opens HomeActivity instead of only closing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishToHome();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_home));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean);
        // Both extras are read before any step runs: startup changes process sizes and goHomeExtra
        // decides where back leads.
        startup = getIntent().getBooleanExtra("STARTUP", false);
        goHomeExtra = getIntent().getStringExtra("goHome");
        packageManager = getPackageManager();
        checkPermissionAndInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops this activity's reference to the view-five callback.
        this.clearCallback = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishToHome();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result, as on a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initView();
            } else {
                Logger.INSTANCE.e(CleanActivity.class.getSimpleName(), "requestPermissions", "没有文件读写权限", true);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
