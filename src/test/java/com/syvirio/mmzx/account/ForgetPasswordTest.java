package com.syvirio.mmzx.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.user.forget.ForgetPwdActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;

import backend.Accounts;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J2.3: a forgotten password is reset with a code sent to the phone, then logs in.
 */
public class ForgetPasswordTest extends AccountTest {

    @Test
    public void resetPasswordLogsIn() {
        Accounts.ensureUser(server, "13800000021", "secret1", 1);
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        login.findViewById(R.id.ll_login_pwd).performClick();
        idle();
        login.findViewById(R.id.tv_login_forget).performClick();
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, nextStarted());
        assertTrue(texts(forget.findViewById(android.R.id.content)).contains(forget.getString(R.string.password_retrieval)));

        verify(forget, "13800000021");
        ((EditText) forget.findViewById(R.id.et_forget_pwd)).setText("newsecret");
        ((EditText) forget.findViewById(R.id.et_forget_confirm_aagin)).setText("newsecret");
        forget.findViewById(R.id.btn_forget_confirm).performClick();
        waitFor("the reset", forget::isFinishing);
        assertEquals("newsecret", stored("13800000021", "password"));

        LoginActivity again = loginWithPassword("13800000021", "newsecret");
        waitFor("the login", again::isFinishing);
        // Neither the reset nor the login puts the password in a URL, which servers and proxies log.
        assertFalse(server.requestLog().stream().anyMatch(uri -> uri.contains("newsecret")));
    }

    /**
     * A wrong code keeps the phone step; the new password needs 6 characters and the same twice.
     */
    @Test
    public void wrongCodeAndPasswordRules() {
        Accounts.ensureUser(server, "13800000022", "secret1", 1);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, new Intent(context(), ForgetPwdActivity.class));
        ((EditText) forget.findViewById(R.id.et_forget_phone)).setText("13800000022");
        sendCode(forget.findViewById(R.id.tv_forget_get_verify), "13800000022");
        ((EditText) forget.findViewById(R.id.et_forget_verify)).setText("0000000");
        idle();
        forget.findViewById(R.id.btn_forget_verify).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("wrong verification code"));
        assertEquals(View.GONE, forget.findViewById(R.id.ll_forget_pwd).getVisibility());

        verify(forget, "13800000022");
        EditText password = forget.findViewById(R.id.et_forget_pwd);
        EditText again = forget.findViewById(R.id.et_forget_confirm_aagin);
        View confirm = forget.findViewById(R.id.btn_forget_confirm);
        password.setText("12345");
        again.setText("12345");
        assertTrue(ShadowToast.showedToast(forget.getString(R.string.pwd_min_6)));
        password.setText("123456");
        again.setText("123457");
        assertFalse(confirm.isEnabled());
        again.setText("123456");
        assertTrue(confirm.isEnabled());
    }

    /** Phone and code step: the password step shows once the stand-in accepted the code. */
    private static void verify(ForgetPwdActivity forget, String phone) {
        ((EditText) forget.findViewById(R.id.et_forget_phone)).setText(phone);
        idle();
        String code = sendCode(forget.findViewById(R.id.tv_forget_get_verify), phone);
        ((EditText) forget.findViewById(R.id.et_forget_verify)).setText(code);
        idle();
        forget.findViewById(R.id.btn_forget_verify).performClick();
        waitFor("the password step", () -> forget.findViewById(R.id.ll_forget_pwd).getVisibility() == View.VISIBLE);
    }
}
