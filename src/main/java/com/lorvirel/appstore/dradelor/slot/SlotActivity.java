/*
 * Shows one JS slot view full screen. It reads slotName, needFocus and optional JSON params from
 * the launching intent, then asks SlotManagerCache for this activity's proxy, and the callback
 * adds the obtained view to a FrameLayout content view. It also listens on the event-bus channel
 * named after the slot and closes when it receives "finish". Any exception while handling the
 * intent, such as malformed params JSON, is printed and the activity finishes.
 */
package com.lorvirel.appstore.dradelor.slot;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvirel.appstore.slotcache.SlotManagerCache;
import com.lorvirel.appstore.utils.EventBusHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SlotActivity extends AppCompatActivity {
    private final String tag = "SlotActivity";
    private FrameLayout container;
    private void handleIntent(Intent intent) throws JSONException {
        if (intent == null) {
            return;
        }
        String slotName = intent.getStringExtra("slotName");
        // A missing or empty slotName leaves the activity open with an empty container.
        if (slotName == null || slotName.length() == 0) {
            Log.w(this.tag, "slotName is empty");
            return;
        }
        boolean needFocus = intent.getBooleanExtra("needFocus", false);
        Log.i(this.tag, "needFocus " + needFocus);
        String paramsStr = intent.getStringExtra("params");
        // An absent params extra passes null to obtainView; malformed text throws JSONException,
        // which onCreate catches.
        final JSONObject params = paramsStr != null ? new JSONObject(paramsStr) : null;
        SlotManagerCache.requireActivitySlotManager(this, new Function1<JsSlotViewManagerProxy, Unit>() {
            @Override
            public Unit invoke(JsSlotViewManagerProxy manager) {
                Intrinsics.checkNotNullParameter(manager, "manager");
                // The container is read when the callback runs; after onDestroy it is null and the
                // view is not added.
                FrameLayout target = SlotActivity.this.container;
                if (target != null) {
                    target.addView(manager.obtainView(SlotActivity.this, slotName, needFocus, params));
                }
                return Unit.INSTANCE;
            }
        });
        // The observer is registered with this activity as owner and keyed by the same slotName as
        // the view.
        EventBusHolder.get().channel(slotName).observe(
                this, o -> onSlotEvent(this, o)
        );
    }
    private static void onSlotEvent(SlotActivity activity, Object event) {
        // Only the exact string "finish" closes the activity; other events are ignored.
        if (Intrinsics.areEqual(event, "finish")) {
            activity.finish();
        }
    }
    public void finish() {
        super.finish();
        Log.i(this.tag, "finish");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleIntent, because the manager callback adds the slot view into it.
        this.container = new FrameLayout(this);
        setContentView(this.container);
        try {
            handleIntent(getIntent());
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.container = null;
    }
}
