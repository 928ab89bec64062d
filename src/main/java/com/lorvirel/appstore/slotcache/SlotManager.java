/*
 * Process-wide entry point for showing slots. The single instance is created lazily, under a lock,
 * on the first getInstance call. The constructor initializes SizeAdapter with the application
 * context at that moment. isSlotReady asks SlotPackageChecker whether the slot package is
 * installed. launchSlot opens SlotActivity with the slot name, the focus flag and optional params,
 * and showSlotDialog shows the same data in a SlotDialogFragment over a live activity.
 */
package com.lorvirel.appstore.slotcache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lorvirel.appstore.dradelor.base.SlotPackageChecker;
import com.lorvirel.appstore.dradelor.slot.SlotActivity;
import com.lorvirel.appstore.dradelor.slot.SlotDialogFragment;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.common.ext.LogExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SlotManager {

    public static final Companion Companion = new Companion(null);

    /**
     * SYNCHRONIZED mode means concurrent first calls construct only one SlotManager.
     */
    private static final Lazy<SlotManager> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SlotManagerFactory.INSTANCE);

    private final Lazy loadingHolder = LazyKt.lazy(LoadingHolderFactory.INSTANCE);

    private SlotManager() {
         // Runs once, when the lazy instance is first created.
         dradelor.sdk.support.utils.SizeAdapter.getInstance().init(ContextWrapperKt.applicationContext(this));
    }

    public static final Lazy getInstanceLazy() {
        return instance;
    }

    public static final SlotManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * This constructor lets SlotManagerFactory, which passes null, reach the private constructor.
     */
    public SlotManager(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Companion {

        private Companion() {
        }

        private final SlotManager resolveInstance() {
            return (SlotManager) SlotManager.getInstanceLazy().getValue();
        }

        public final SlotManager getInstance() {
            return resolveInstance();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final boolean isSlotReady() {
        boolean isInstalled = SlotPackageChecker.INSTANCE.isInstalled();
        LogExtKt.logOf(this, "isSlotReadyToUse", String.valueOf(isInstalled));
        return isInstalled;
    }

    public final void launchSlot(String slotName, boolean needFocus, JSONObject params) {
        Intrinsics.checkNotNullParameter(slotName, "slotName");
        Application context = ContextWrapperKt.applicationContext(this);
        Intent intent = new Intent(context, SlotActivity.class);
        // Starting an activity from the application context, rather than from an activity,
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("slotName", slotName);
        intent.putExtra("needFocus", needFocus);
        if (params != null) {
            // params travels as a JSON string, so the receiver has to parse it again; a null
            // params simply omits the extra.
            intent.putExtra("params", params.toString());
        }
        context.startActivity(intent);
    }

    public final void showSlotDialog(String slotName, boolean needFocus, JSONObject params) {
        Intrinsics.checkNotNullParameter(slotName, "slotName");
        Iterable activities = ContextWrapperKt.applicationContext(this).getActivityList();
        // Returns quietly when there is no activity list, no activity that is not finishing, or
        // when that activity is not a FragmentActivity.
        if (activities == null) {
            return;
        }
        // the last activity that is not finishing hosts the dialog
        ArrayList aliveActivities = new ArrayList<>();
        for (Object item : activities) {
            if (!((Activity) item).isFinishing()) {
                aliveActivities.add(item);
            }
        }
        Activity activity = (Activity) CollectionsKt.lastOrNull(aliveActivities);
        if (activity == null) {
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        SlotDialogFragment slotDialogFragment = new SlotDialogFragment(slotName, needFocus, params);
        // The slot name doubles as the fragment tag.
        slotDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), slotName);
    }
}
