package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.widget.dialog.CreditPrizeDialog;
import com.lorvirel.widget.round.RoundConstraintLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/** A credit activity opened from the mall's activity card, signed in: a draw shows its prize. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CreditActiveActivityTest {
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
    public void aDrawShowsThePrizeWon() {
        StoreSession session = new StoreSession();
        session.launch(server.baseUrl());
        session.current().startActivity(new android.content.Intent(session.current(), CreditActivity.class));
        session.settle();
        // The activity card after the registration one.
        session.press("DPAD_RIGHT");
        assertTrue(session.focus(), session.focus().contains("幸运抽奖"));
        session.press("DPAD_CENTER");
        assertTrue(String.valueOf(session.current()), session.current() instanceof CreditActiveActivity);
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.contains("活动规则"));

        // Focus goes down to a draw card once the cards have come (it may already be on one); DPAD_DOWN
        // with nothing below switches to the apps page instead.
        View focus = session.current().getWindow().getDecorView().findFocus();
        for (int i = 0; i < 10 && !(focus instanceof RoundConstraintLayout); i++) {
            if (focus == null || focus.focusSearch(View.FOCUS_DOWN) != null) {
                session.press("DPAD_DOWN");
            } else {
                session.settle();
            }
            focus = session.current().getWindow().getDecorView().findFocus();
        }
        session.press("DPAD_CENTER");
        CreditActiveActivity activity = (CreditActiveActivity) session.current();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CreditPrizeDialog.class.getSimpleName());
        TextView title = dialog.requireDialog().findViewById(R.id.text_message);
        assertEquals("恭喜获得：10积分", title.getText().toString());
    }
}
