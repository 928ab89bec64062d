package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.architecture.db.DataBaseHelper;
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

/** Goods detail and exchange (route CREDIT_DETAIL), signed in with a bound phone and the catalog's 120 credits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CommodityActivityTest {
    private Server server;
    private StoreSession session;

    @Before
    public void signIn() throws Exception {
        Thread clear = new Thread(() -> DataBaseHelper.getInstance().clearAllTables());
        clear.start();
        clear.join();
        server = Server.start(0);
        Server.setUser("7", "token-7", "Tester");
        ResponseUser user = new ResponseUser();
        user.setUserId(7);
        user.setUserToken("token-7");
        user.setNickname("Tester");
        user.setPhone("13812345678");
        LoginManager.getInstance().saveUser(user);
        session = new StoreSession();
        session.launch(server.baseUrl());
    }

    @After
    public void signOut() {
        LoginManager.getInstance().logout();
        Server.setUser(null, null, null);
        server.stop();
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
    public void withTooFewCreditsTheButtonShowsTheShortfallAndLeadsToEarningCredits() {
        session.route("CREDIT_DETAIL?contentId=g3");
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Cooking card", "120积分", "还差80积分，去赚积分")));

        session.press("DPAD_CENTER");
        assertTrue(String.valueOf(session.current()), session.current() instanceof CreditActivity);
    }
}
