/*
 * Checks the phone-binding screen that follows a QQ or WeChat sign-in: it is launched through
 * PhoneBindActivity.start from a login screen, shows the passed nickname, enables its button only
 * for a full code, and binding saves a session and stores the passed avatar URL on the new
 * account.
 */
package com.syvirio.mmzx.account;

import android.content.Intent;
import android.widget.EditText;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.ui.user.bindphone.PhoneBindActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J2.4: after a QQ or WeChat sign-in without a phone, binding a phone with an SMS code signs in.
 * QQ and WeChat never grant here, so the screen is opened with the Intent the login screen builds.
 */
public class PhoneBindTest extends AccountTest {

    @Test
    public void bindingAPhoneSignsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        // start fires its Intent from the login activity; nextStarted captures that Intent so the
        // bind screen is built with exactly those extras.
        PhoneBindActivity.start(login, 1003, "http://127.0.0.1/wx.png", "Wei", "wx-token");
        PhoneBindActivity bind = start(PhoneBindActivity.class, nextStarted());
        assertTrue(texts(bind.findViewById(android.R.id.content)).contains("Wei"));

        ((EditText) bind.findViewById(R.id.phoneEditText)).setText("13800000031");
        String sent = sendCode(bind.findViewById(R.id.login_req_code), "13800000031");
        EditText code = bind.findViewById(R.id.editText);
        // A 3-digit code keeps the button disabled; the code the server sent enables it.
        code.setText("123");
        assertFalse(bind.findViewById(R.id.btn_login).isEnabled());
        code.setText(sent);
        assertTrue(bind.findViewById(R.id.btn_login).isEnabled());
        idle();
        bind.findViewById(R.id.btn_login).performClick();

        waitFor("the binding", bind::isFinishing);
        assertTrue(new UserSession(context()).isLoggedIn());
        // The avatar URL passed in the Intent must end up as the header of the account the phone
        // created.
        assertEquals("http://127.0.0.1/wx.png", stored("13800000031", "header"));
    }
}
