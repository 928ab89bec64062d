package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanbefen.appstore.R;
import com.lorvirel.appstore.utils.permission.PermissionManager;
import com.lorvirel.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The consent page: declining the agreement closes it with no consent recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PermissionActivityTest {

    @Test
    public void declineRecordsNoConsent() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionManager.getInstance().setAuthResult(true);
        Intent intent = new Intent(app, PermissionActivity.class)
                .putExtra("authUrl", "http://127.0.0.1:1/doc/agreement.txt")
                .putExtra("authCode", 3);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_negative).performClick();

        assertFalse(PermissionManager.getInstance().getAuthResult());
        assertEquals(0, SpUtils.getInt(app, "auth_version", 0));
        assertTrue(activity.isFinishing());
    }
}
