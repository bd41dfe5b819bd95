/*
 * Covers the login screen: password login, code login that also creates an unknown phone, server
 * refusals that keep the screen open, the input rules that enable the login and send-code buttons,
 * and QQ and WeChat buttons that must not sign in. The tests share the base class's server and the
 * on-disk UserSession, which is read after each flow to see whether a session was saved. The
 * WeChat app id is set as a system property by one test and cleared after every test.
 */
package com.syvirio.mmzx.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.ui.user.login.LoginActivity;

import backend.Accounts;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J2.1: logging in with phone and password or with a code sent by SMS; QQ and WeChat never sign in.
 */
public class LoginTest extends AccountTest {

    @After
    public void forgetWechatKey() {
        // Runs after every test, so a later test in the same JVM never starts with a WeChat app id
        // set.
        System.clearProperty("mmzx.wx.app_id");
    }

    @Test
    public void passwordLoginKeepsTheSession() {
        // signIn comes from the base class; afterwards a fresh UserSession read from storage must
        // report a login.
        signIn("13800000001", 1);
        assertTrue(new UserSession(context()).isLoggedIn());
    }

    @Test
    public void codeLoginSignsInANewPhone() {
        // No ensureUser here: the phone is unknown to the server, so the code login itself must
        // create the account.
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000002");
        String code = sendCode(login.findViewById(R.id.tv_login_verify), "13800000002");
        ((EditText) login.findViewById(R.id.et_login_type_phone)).setText(code);
        idle();
        login.findViewById(R.id.btn_login_login).performClick();

        waitFor("the login", login::isFinishing);
        // RESULT_OK is what the screen that opened login receives.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(new UserSession(context()).isLoggedIn());
        // The token saved in the session must equal the token the server recorded for that phone.
        assertEquals(new UserSession(context()).getToken(), stored("13800000002", "token"));
    }

    @Test
    public void wrongPasswordOrCodeIsRefused() {
        Accounts.ensureUser(server, "13800000003", "secret1", 1);
        // Password mode with a password that differs from the seeded one.
        LoginActivity login = loginWithPassword("13800000003", "secret2");
        waitFor("the refusal", () -> ShadowToast.showedToast("wrong phone or password"));
        assertFalse(login.isFinishing());

        // Switches to code mode; idle lets the panel swap finish before the send-code link is
        // used.
        login.findViewById(R.id.ll_login_phone).performClick();
        idle();
        sendCode(login.findViewById(R.id.tv_login_verify), "13800000003");
        ((EditText) login.findViewById(R.id.et_login_type_phone)).setText("0000000");
        idle();
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("wrong verification code"));
        assertFalse(login.isFinishing());
        // Neither failed attempt may leave a session behind.
        assertFalse(new UserSession(context()).isLoggedIn());
    }

    /**
     * Login needs an 11-digit mobile number and a code of 4 or a password of 6 characters; a wrong
     * 11-digit number only toasts.
     */
    @Test
    public void inputRules() {
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        EditText phone = login.findViewById(R.id.et_login_phone);
        EditText code = login.findViewById(R.id.et_login_type_phone);
        EditText password = login.findViewById(R.id.et_login_type_pwd);
        android.view.View button = login.findViewById(R.id.btn_login_login);

        // Ten digits: even with a 4-digit code the login button and the send-code link stay
        // disabled.
        phone.setText("1380000000");
        code.setText("1234");
        assertFalse(button.isEnabled());
        assertFalse(login.findViewById(R.id.tv_login_verify).isEnabled());
        // Eleven digits with a 4-digit code enable the button; a 3-digit code then disables it
        // again.
        phone.setText("13800000004");
        assertTrue(button.isEnabled());
        code.setText("123");
        assertFalse(button.isEnabled());

        // In password mode the rule becomes a 6-character password: 5 keeps the button off, 6
        // turns it on.
        login.findViewById(R.id.ll_login_pwd).performClick();
        idle();
        password.setText("12345");
        assertFalse(button.isEnabled());
        password.setText("123456");
        assertTrue(button.isEnabled());

        // Eleven digits starting with 12.
        phone.setText("12800000004");
        assertTrue(ShadowToast.showedToast(login.getString(R.string.input_right_phone)));
    }

    @Test
    public void qqAndWechatNeverSignIn() {
        // Gives the WeChat click an app id to run with; the After method clears it.
        System.setProperty("mmzx.wx.app_id", "wx-key");
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        login.findViewById(R.id.tv_login_qq).performClick();
        idle();
        assertTrue(ShadowToast.showedToast(login.getString(R.string.share_qq_unavailable)));
        // The QQ click must leave the most recent dialog closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        login.findViewById(R.id.tv_login_weixin).performClick();
        idle();
        assertTrue(ShadowToast.showedToast(login.getString(R.string.share_install_wechat_tips)));

        // After both clicks the screen is still open and no session was saved.
        assertFalse(login.isFinishing());
        assertFalse(new UserSession(context()).isLoggedIn());
    }
}
