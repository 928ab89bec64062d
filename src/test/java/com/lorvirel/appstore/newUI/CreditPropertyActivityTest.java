package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.databinding.ItemCreditCouponBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Server;

/** My assets, signed in: the coupons page marks the coupon whose prime time has passed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CreditPropertyActivityTest {
    private Server server;

    @Before
    public void signIn() throws Exception {
        server = SignedInTester.signIn(SignedInTester.user());
    }

    @After
    public void signOut() {
        SignedInTester.signOut(server);
    }

    @Test
    public void anExpiredCouponShowsAsExpired() {
        StoreSession session = new StoreSession();
        session.launch(server.baseUrl());
        // The coupons page, as the mall's coupon button opens it.
        session.current().startActivity(new Intent(session.current(), CreditPropertyActivity.class).putExtra("selectedPosition", 1));
        session.settle();
        assertTrue(String.valueOf(session.current()), session.current() instanceof CreditPropertyActivity);
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Easy Cooking 8折券", "Sky Weather 会员券")));

        VerticalGridView grid = session.current().findViewById(com.lanbefen.appstore.R.id.verticalGridView);
        ItemCreditCouponBinding valid = androidx.databinding.DataBindingUtil.getBinding(grid.getChildAt(0));
        ItemCreditCouponBinding expired = androidx.databinding.DataBindingUtil.getBinding(grid.getChildAt(1));
        assertEquals(View.GONE, valid.primeBadge.getVisibility());
        assertEquals(View.VISIBLE, expired.primeBadge.getVisibility());
        expired.prizeView.performClick();
        session.settle();
        assertEquals("奖品已失效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificatesShowTheirCouponCodes() {
        StoreSession session = new StoreSession();
        session.launch(server.baseUrl());
        // My benefits, the first page of my assets.
        session.current().startActivity(new Intent(session.current(), CreditPropertyActivity.class));
        session.settle();
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Easy Cooking 月卡", "CP-20001", "Road Racer 礼包", "CP-10007")));
    }
}
