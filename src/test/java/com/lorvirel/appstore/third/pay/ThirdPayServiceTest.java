package com.lorvirel.appstore.third.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.appstore.pay.PayActivity;
import com.lorvirel.appstore.pay.PayResults;
import com.lorvirel.appstore.thirdpay.ThirdPayInfo;
import com.lorvirel.appstore.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/**
 * Another app binds the store's pay service and pays for an order: the pay screen opens with the
 * order, and the payment service stand-in's unpaid answer reaches the app's callback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ThirdPayServiceTest {

    private final String previousUrl = AppConfig.getBaseUrl();

    @After
    public void signOut() {
        LoginManager.getInstance().logout();
        AppConfig.setServerUrl(previousUrl);
    }

    @Test
    public void payForAnOrderOpensThePayScreenAndReportsTheUnpaidResult() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession.useServer(server.baseUrl());
            StoreSession session = new StoreSession();
            ResponseUser user = new ResponseUser();
            user.setUserToken("token-1");
            LoginManager.getInstance().saveUser(user);
            // The calling app: Kids Paint, whose full set is a paid unlock.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setPackagesForUid(Binder.getCallingUid(), "com.example.paint");
            IBinder service = Robolectric.buildService(ThirdPayService.class).create().get().onBind(new Intent());

            PayResults callback = new PayResults();
            ThirdPayInfo order = new ThirdPayInfo();
            order.appSerialNo = "KP-0001";
            order.validateType = "ACCOUNT";
            order.accountID = "kp-user-1";
            order.productName = "Kids Paint full set";
            order.productPrice = "1990";
            order.videoName = "Kids Paint full set";
            order.transcode = "T-0001";
            order.serialno = "S-0001";
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken("com.lorvirel.appstore.thirdpay.IThirdPayService");
            data.writeInt(1);
            order.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            service.transact(1, data, reply, 0);
            reply.setDataPosition(0);
            reply.readException();

            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof PayActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Kids Paint full set", "19.9元", "Scan to pay")));

            for (int i = 0; i < 12 && callback.codes.isEmpty(); i++) {
                session.settle();
            }
            assertEquals(List.of(0), callback.codes);
            assertTrue(session.texts().toString(), session.texts().contains("支付失败"));
        } finally {
            server.stop();
        }
    }
}
