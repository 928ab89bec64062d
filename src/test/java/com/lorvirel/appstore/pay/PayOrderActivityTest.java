package com.lorvirel.appstore.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.FragmentActivity;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.appstore.thirdpay.IThirdPayCallBack;
import com.lorvirel.appstore.thirdpay.ThirdPayInfo;
import com.lorvirel.appstore.utils.AppConfig;
import com.lorvirel.appstore.widget.dialog.PayOrderDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/**
 * The user's paid orders. Nothing is paid unless the test itself sets the payment service to
 * paid: then an order paid on the pay screen is listed, and opening it shows the complaint QR code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PayOrderActivityTest {
    private final String previousUrl = AppConfig.getBaseUrl();

    @After
    public void tearDown() {
        Server.setPaid(false);
        LoginManager.getInstance().logout();
        AppConfig.setServerUrl(previousUrl);
    }

    @Test
    public void unpaidStoreListsNoOrders() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession.useServer(server.baseUrl());
            ResponseUser user = new ResponseUser();
            user.setUserToken("token-4");
            LoginManager.getInstance().saveUser(user);
            StoreSession session = new StoreSession();
            RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof PayOrderActivity);
            assertTrue(session.texts().toString(), session.texts().contains("暂无订单"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anOrderPaidOnThePayScreenIsListedAndOpensItsComplaintQrCode() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession.useServer(server.baseUrl());
            Server.setPaid(true);
            ResponseUser user = new ResponseUser();
            user.setUserToken("token-3");
            LoginManager.getInstance().saveUser(user);
            PayResults results = new PayResults();
            IThirdPayCallBack callBack = IThirdPayCallBack.Stub.asInterface(results);
            ThirdPayInfo order = new ThirdPayInfo();
            order.pkgName = "com.example.paint";
            order.validateType = "ACCOUNT";
            order.accountID = "kp-user-1";
            order.productName = "Paint set";
            order.productPrice = "1990";
            order.videoName = "Paint set";

            StoreSession session = new StoreSession();
            PayManager.getInstance().pay(RuntimeEnvironment.getApplication(), order, callBack);
            for (int i = 0; i < 12 && results.codes.isEmpty(); i++) {
                session.settle();
            }
            assertEquals(List.of(1), results.codes);
            assertTrue(session.texts().toString(), session.texts().contains("支付成功"));

            RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof PayOrderActivity);
            assertTrue(session.texts().toString(), session.texts().containsAll(List.of("Paint set", "19.9元")));

            assertTrue(session.focus(), session.focus().contains("Paint set"));
            session.press("DPAD_CENTER");
            PayOrderDialog dialog = (PayOrderDialog) ((FragmentActivity) session.current()).getSupportFragmentManager()
                    .findFragmentByTag(PayOrderDialog.class.getSimpleName());
            assertNotNull(dialog);
            assertEquals("扫码投诉订单", dialog.getText());
            assertTrue(dialog.getQrContent(), dialog.getQrContent().contains("/complaint/"));
            assertTrue(dialog.getDialog().isShowing());
        } finally {
            server.stop();
        }
    }
}
