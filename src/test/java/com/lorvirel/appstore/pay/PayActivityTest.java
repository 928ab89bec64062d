package com.lorvirel.appstore.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.appstore.thirdpay.IThirdPayCallBack;
import com.lorvirel.appstore.thirdpay.ThirdPayInfo;
import com.lorvirel.appstore.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.Server;

/**
 * The pay screen as PayManager opens it for a calling app: its login page while nobody is signed
 * in, and the pay agreement page reached from an auto-pay order's page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PayActivityTest {
    private String previousUrl;
    private Server server;

    private final PayResults results = new PayResults();
    private final IThirdPayCallBack callBack = IThirdPayCallBack.Stub.asInterface(results);

    @Before
    public void setUp() throws Exception {
        server = Server.start(0);
        previousUrl = AppConfig.getBaseUrl();
        StoreSession.useServer(server.baseUrl());
    }

    @After
    public void tearDown() {
        LoginManager.getInstance().logout();
        AppConfig.setServerUrl(previousUrl);
        server.stop();
    }

    private static ThirdPayInfo order() {
        ThirdPayInfo info = new ThirdPayInfo();
        info.pkgName = "com.example.paint";
        info.appSerialNo = "KP-0002";
        info.validateType = "ACCOUNT";
        info.accountID = "kp-user-1";
        info.productName = "Kids Paint full set";
        info.productPrice = "1990";
        info.videoName = "Kids Paint full set";
        return info;
    }

    @Test
    public void loggedOutShowsTheLoginPageAndBackReportsTheCancel() {
        StoreSession session = new StoreSession();
        PayManager.getInstance().pay(RuntimeEnvironment.getApplication(), order(), callBack);
        session.settle();

        assertTrue(String.valueOf(session.current()), session.current() instanceof PayActivity);
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.contains("Scan to sign in"));
        assertFalse(texts.toString(), texts.contains("Kids Paint full set"));

        session.press("BACK");
        assertEquals(List.of(-5), results.codes);
        assertTrue(session.current().isFinishing());
    }

    @Test
    public void aCallbackBuiltFromTheStubInThisProcessIsToldTheCancel() {
        List<Integer> codes = new CopyOnWriteArrayList<>();
        IThirdPayCallBack local = new IThirdPayCallBack.Stub() {
            @Override
            public void onPayResult(int payStatus) {
                codes.add(payStatus);
            }
        };
        StoreSession session = new StoreSession();
        PayManager.getInstance().pay(RuntimeEnvironment.getApplication(), order(), IThirdPayCallBack.Stub.asInterface(local.asBinder()));
        session.settle();
        session.press("BACK");
        assertEquals(List.of(-5), codes);
    }

    @Test
    public void autoPayOrdersAgreementOpensTheAgreementPageAndItsButtonReturns() {
        ResponseUser user = new ResponseUser();
        user.setUserToken("token-2");
        LoginManager.getInstance().saveUser(user);
        ThirdPayInfo info = order();
        info.autoPayType = "1";
        StoreSession session = new StoreSession();
        PayManager.getInstance().pay(RuntimeEnvironment.getApplication(), info, callBack);
        session.settle();
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("扫码支付", "19.9元", "《支付服务协议》")));

        if (!session.focus().contains("《支付服务协议》")) {
            session.press("DPAD_DOWN");
        }
        assertTrue(session.focus(), session.focus().contains("《支付服务协议》"));
        session.press("DPAD_CENTER");
        texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("支付服务协议",
                "Payments are handled by the payment service; this store keeps no card data.")));
        assertFalse(texts.toString(), texts.contains("扫码支付"));

        assertTrue(session.focus(), session.focus().contains("我知道了"));
        session.press("DPAD_CENTER");
        assertTrue(session.texts().toString(), session.texts().contains("扫码支付"));
        assertTrue(results.codes.toString(), results.codes.isEmpty());
    }
}
