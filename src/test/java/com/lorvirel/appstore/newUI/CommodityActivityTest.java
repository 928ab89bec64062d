package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.appstore.widget.dialog.CommodityExchangeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/** Goods detail and exchange (route CREDIT_DETAIL), signed in with a bound phone (one test binds it first) and the catalog's 120 credits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CommodityActivityTest {
    private Server server;
    private StoreSession session;

    @Before
    public void signIn() throws Exception {
        ResponseUser user = SignedInTester.user();
        user.setNickname("Tester");
        user.setPhone("13812345678");
        server = SignedInTester.signIn(user);
        session = new StoreSession();
        session.launch(server.baseUrl());
    }

    @After
    public void signOut() {
        SignedInTester.signOut(server);
    }

    @Test
    public void exchangingWithEnoughCreditsSucceedsAndLowersTheTotal() {
        session.route("CREDIT_DETAIL?contentId=g1");
        assertTrue(String.valueOf(session.current()), session.current() instanceof CommodityActivity);
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Weather widget theme", "120积分", "立即兑换")));

        session.press("DPAD_CENTER");
        CommodityActivity activity = (CommodityActivity) session.current();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CommodityExchangeDialog.class.getSimpleName());
        View exchange = confirm.requireDialog().findViewById(R.id.btn_positive);
        assertTrue(String.valueOf(((android.widget.TextView) exchange).getText()), "确定兑换".contentEquals(((android.widget.TextView) exchange).getText()));
        exchange.performClick();
        session.settle();

        texts = session.texts();
        assertTrue(texts.toString(), texts.contains("70积分"));
    }

    @Test
    public void withoutAPhoneExchangeBindsOneByTheQrCodeFirst() {
        ResponseUser user = LoginManager.getInstance().getCurrentUser();
        user.setPhone(null);
        LoginManager.getInstance().saveUser(user);
        // A phone scans the bind code.
        Server.setPhone("13812345678");
        try {
            session.route("CREDIT_DETAIL?contentId=g1");
            session.press("DPAD_CENTER");
            // Bound: the bind page closes on the goods, whose exchange dialog opens.
            for (int i = 0; i < 3 && !(session.front() instanceof CommodityActivity); i++) {
                session.settle();
            }
            assertEquals("13812345678", LoginManager.getInstance().getCurrentUser().getPhone());
            assertTrue(String.valueOf(session.current()), session.current() instanceof CommodityActivity);
            assertTrue(session.texts().toString(), session.texts().contains("确定兑换"));
        } finally {
            Server.setPhone(null);
        }
    }

    @Test
    public void withTooFewCreditsTheButtonShowsTheShortfallAndLeadsToEarningCredits() {
        session.route("CREDIT_DETAIL?contentId=g3");
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Cooking card", "120积分", "还差80积分，去赚积分")));

        session.press("DPAD_CENTER");
        assertTrue(String.valueOf(session.current()), session.current() instanceof CreditActivity);
    }
}
