/*
 * Checks that the app drops a login whose token the backend rejects. A session saved with an
 * unknown token is opened on the main screen. The session must then be cleared, MainActivity
 * started again, and the invalid-token message shown as a toast.
 */
package com.syvirio.mmzx;

import android.content.Intent;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J2.5: a reply with error code "1000" (the stand-in's answer to a token it does not know) ends the
 * session and sends the user back to the main screen.
 */
public class SessionTest extends AppTest {

    @Test
    public void expiredTokenClearsSessionAndReturnsToMainScreen() {
        UserSession session = new UserSession(context());
        session.saveLogin("Ann", "expired-token", "7");
        start(MainActivity.class, new Intent(context(), MainActivity.class));

        waitFor("the session to end", () -> !session.isLoggedIn());

        // nextStarted removes each intent it reads, so this loop passes over any other started
        // activity until one for MainActivity arrives.
        waitFor("the main screen", () -> {
            Intent next = nextStarted();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(ShadowToast.showedToast(context().getString(R.string.msg_token_invalid)));
        // A new UserSession checks the state as any later reader sees it, not only through the
        // instance the test holds.
        assertFalse(new UserSession(context()).isLoggedIn());
    }
}
