package com.lorvirel.appstore.dradelor.slot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.newUI.HomeActivity;
import com.lorvirel.appstore.slotcache.SlotManager;
import com.lorvirel.appstore.utils.EventBusHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.json.JSONObject;

import dradelor.sdk.core.jsview.JsSlotView;
import server.Server;

/** A JS slot opened full screen (SlotManager.launchSlot) hosts the slot's view and closes on its channel's "finish". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SlotActivityTest {

    @Test
    public void slotViewIsHostedAndFinishClosesIt() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            SlotManager.getInstance().launchSlot("cloud_plate", true, null);
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof SlotActivity);
            ViewGroup content = session.current().findViewById(android.R.id.content);
            ViewGroup container = (ViewGroup) content.getChildAt(0);
            assertTrue(container.getChildCount() == 1 && container.getChildAt(0) instanceof JsSlotView);

            assertFalse(session.current().isFinishing());
            EventBusHolder.get().channel("cloud_plate").postValue("finish");
            session.settle();
            assertTrue(session.current().isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void slotDialogComesBackWhenItsActivityIsRecreated() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            SlotManager.getInstance().showSlotDialog("cloud_plate", true, new JSONObject().put("id", 1));
            session.settle();
            // The system re-creates the activity under the dialog (a configuration change).
            session.current().recreate();
            shadowOf(Looper.getMainLooper()).idle();
            FragmentActivity host = StoreSession.opened(HomeActivity.class);
            SlotDialogFragment dialog = (SlotDialogFragment) host.getSupportFragmentManager().findFragmentByTag("cloud_plate");
            ViewGroup layout = (ViewGroup) dialog.getView();
            assertTrue(layout.getChildCount() == 1 && ((JsSlotView) layout.getChildAt(0)).isNeedFocus());
        } finally {
            server.stop();
        }
    }
}
