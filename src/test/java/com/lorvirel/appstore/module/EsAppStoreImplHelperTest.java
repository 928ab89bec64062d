package com.lorvirel.appstore.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvirel.appstore.dradelor.v2.module.EsAppStoreModule;
import com.lorvirel.appstore.newUI.DownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An ES app on a store screen asks the store module to open the store's download manager. */
@RunWith(RobolectricTestRunner.class)
public class EsAppStoreImplHelperTest {

    @Test
    public void jumpDownloadManagerOpensTheDownloadScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // As the ES runtime creates the host's modules for a screen.
        EsAppStoreModule module = new EsAppStoreModule();
        module.init(screen);

        module.jumpDownloadManager();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
    }
}
