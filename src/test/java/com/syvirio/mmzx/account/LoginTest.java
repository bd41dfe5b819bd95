package com.syvirio.mmzx.account;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.data.local.UserSession;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * J2.1: logging in with phone and password.
 */
public class LoginTest extends AppTest {

    @Test
    public void passwordLoginKeepsTheSession() {
        signIn("13800000001", 1);
        assertTrue(new UserSession(context()).isLoggedIn());
    }
}
