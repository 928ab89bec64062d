package com.lorvirel.appstore.pay;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanbefen.appstore.StoreSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The pay settings: its two buttons, one below the other, reached with the remote. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PaySettingActivityTest {

    @Test
    public void downMovesFromAutoRenewToSecretFree() {
        StoreSession session = new StoreSession();
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), PaySettingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        session.settle();
        assertTrue(String.valueOf(session.current()), session.current() instanceof PaySettingActivity);
        assertTrue(session.texts().toString(), session.texts().containsAll(java.util.List.of("自动续费管理", "免密支付管理")));
        assertTrue(session.focus(), session.focus().contains("自动续费管理"));
        session.press("DPAD_DOWN");
        assertTrue(session.focus(), session.focus().contains("免密支付管理"));
    }
}
