/*
 * Shows a JS slot view in a full-screen dialog with a transparent background. The constructor
 * stores slot id, focus flag and params in the arguments; onCreate reads them back into fields,
 * and onCreateView builds a FrameLayout and asks SlotManagerCache for this fragment's proxy, whose
 * callback adds the obtained view. onStart stretches the window edge to edge and subscribes to the
 * event-bus channel named after the slot id, dismissing on "dismiss". onCreate must run before the
 * callback and onStart, which read the fields it sets.
 */
package com.lorvirel.appstore.dradelor.slot;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.lorvirel.appstore.slotcache.SlotManagerCache;
import com.lorvirel.appstore.utils.EventBusHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled in onCreate from the arguments and read later by the manager callback and
 * onStart.
 */
public final class SlotDialogFragment extends DialogFragment {
    private FrameLayout layout;
    private String slotId;
    private boolean needFocus;
    private JSONObject params;
    /**
     * The system uses this constructor when it re-creates the fragment, and the arguments then
     * come back from saved state; creating it directly with no arguments makes requireArguments in
     * onCreate throw.
     */
    public SlotDialogFragment() {
    }
    // The values live in the arguments (params as its JSON text), so a dialog the system
    // re-creates has them again; onCreate reads them back.
    public SlotDialogFragment(String slotId, boolean needFocus, JSONObject params) {
        Intrinsics.checkNotNullParameter(slotId, "slotId");
        Bundle arguments = new Bundle();
        arguments.putString("slotId", slotId);
        arguments.putBoolean("needFocus", needFocus);
        arguments.putString("params", params != null ? params.toString() : null);
        setArguments(arguments);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // getString returns null when the key is missing, and obtainView would then throw on the
        // null slot id.
        this.slotId = arguments.getString("slotId");
        this.needFocus = arguments.getBoolean("needFocus");
        String paramsText = arguments.getString("params");
        try {
            // params stays null when it was absent, so obtainView receives null rather than an
            // empty object.
            this.params = paramsText != null ? new JSONObject(paramsText) : null;
        } catch (JSONException e) {
            // Stored params that do not parse make fragment creation fail with
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
    private static final void onSlotEvent(SlotDialogFragment fragment, Object event) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Only the exact string "dismiss" closes the dialog; other events are ignored.
        if (Intrinsics.areEqual(event, "dismiss")) {
            fragment.dismiss();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // A transparent decor background means only the slot view draws inside the
                    // dialog window.
                    decorView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        // Created before asking for the manager, because the callback adds into it; it is also the
        // returned root view.
        this.layout = new FrameLayout(requireContext());

        SlotManagerCache.requireFragmentSlotManager(this, new Function1<JsSlotViewManagerProxy, Unit>() {
            @Override
            public Unit invoke(JsSlotViewManagerProxy manager) {
                Intrinsics.checkNotNullParameter(manager, "manager");
                View view = manager.obtainView(SlotDialogFragment.this.requireContext(), slotId, needFocus, params);
                // The layout is read when the callback runs; after onDestroyView it is null and
                // the view is not added.
                FrameLayout target = SlotDialogFragment.this.layout;
                if (target != null) {
                    target.addView(view);
                }
                return Unit.INSTANCE;
            }
        });

        return this.layout;
    }
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling it lets a callback that comes late see that the view tree is gone.
        this.layout = null;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Removing the padding and using MATCH_PARENT for both sides makes the dialog fill
                // the window edge to edge.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // The subscription happens on each onStart, with this fragment as owner, on the channel
        // named after slotId.
        EventBusHolder.get().channel(this.slotId).observe(
                this, o -> onSlotEvent(this, o)
        );
    }
}
