/*
 * Helpers for the account tests that work through the backend server's store: reading the
 * verification code sent to a phone, reading a field of a stored user, and filling in the login
 * screen's password form. Every store access holds the store's lock, because the server's request
 * threads use the same store.
 */
package com.syvirio.mmzx.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.user.login.LoginActivity;

import java.util.Map;

/**
 * The steps the account screens share: the SMS code the stand-in sent, as the user reads it, and a
 * login with phone and password.
 */
abstract class AccountTest extends AppTest {

    /** Presses the screen's get-code button and reads the code then sent (the stand-in's table "sms"). */
    static String sendCode(View button, String phone) {
        // Earlier codes for this phone are removed first, so the row found afterwards can only be
        // the one this click made the server send.
        synchronized (server.store) {
            server.store.table("sms").removeIf(row -> phone.equals(row.get("phone")));
        }
        button.performClick();
        waitFor("the SMS to " + phone, () -> sms(phone) != null);
        return (String) sms(phone).get("code");
    }

    private static Map<String, Object> sms(String phone) {
        synchronized (server.store) {
            return server.store.find("sms", "phone", phone);
        }
    }

    /**
     * Unlike signIn, this does not wait for the outcome, so a test can check a failed login as
     * well as a successful one; the caller does the waiting.
     */
    static LoginActivity loginWithPassword(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        login.findViewById(R.id.ll_login_pwd).performClick();
        idle();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_type_pwd)).setText(password);
        login.findViewById(R.id.btn_login_login).performClick();
        return login;
    }

    static Object stored(String phone, String key) {
        synchronized (server.store) {
            Map<String, Object> user = server.store.find("users", "phone", phone);
            // Returns null both when no user has this phone and when the user lacks the key, so
            // the two cases are not told apart here.
            return user == null ? null : user.get(key);
        }
    }
}
