package com.lorvirel.appstore.third.upgrade;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.third.ThirdUpgradeInfo;
import com.lorvirel.appstore.utils.AppConfig;
import com.lorvirel.common.ext.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** Another app binds the store's upgrade service and asks, through the binder, for its newer version. */
@RunWith(RobolectricTestRunner.class)
public class ThirdUpgradeServiceTest {

    @Test
    public void boundServiceAnswersTheCatalogsNewerVersionOfTheAskingApp() throws Exception {
        Server server = Server.start(0);
        String previousUrl = AppConfig.getBaseUrl();
        try {
            AppContextHolder.init(RuntimeEnvironment.getApplication());
            StoreSession.useServer(server.baseUrl());
            IBinder binder = Robolectric.buildService(ThirdUpgradeService.class).create().get().onBind(new Intent());

            // Star Notes 1.0 (version code 10) is installed; the catalog has 1.2.0 (12).
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken("com.lorvirel.appstore.third.IThirdUpgradeService");
            data.writeString("com.example.notes");
            data.writeString("10");
            binder.transact(1, data, reply, 0);
            reply.setDataPosition(0);
            reply.readException();

            assertEquals(1, reply.readInt());
            ThirdUpgradeInfo info = ThirdUpgradeInfo.CREATOR.createFromParcel(reply);
            assertEquals("com.example.notes", info.packageName);
            assertEquals("12", info.versionCode);
            assertEquals("1.2.0", info.versionName);
        } finally {
            AppConfig.setServerUrl(previousUrl);
            server.stop();
        }
    }
}
