package com.syvirio.mmzx.account;

import android.content.Intent;
import android.widget.EditText;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.ui.user.regist.RegistAcivity;

import backend.Accounts;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J2.2: registering a phone from the login screen's title button; the phone then logs in with its
 * password.
 */
public class RegisterTest extends AccountTest {

    @Test
    public void registeredPhoneLogsInWithItsPassword() {
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        login.findViewById(R.id.tv_title_right).performClick();
        Intent next = nextStarted();
        assertEquals(RegistAcivity.class.getName(), next.getComponent().getClassName());
        RegistAcivity regist = start(RegistAcivity.class, next);

        fill(regist, "13800000011", "opensesame");
        regist.findViewById(R.id.btn_regist_regist).performClick();
        waitFor("the registration", regist::isFinishing);
        assertTrue("the login screen closes", login.isFinishing());
        assertEquals("opensesame", stored("13800000011", "password"));

        LoginActivity again = loginWithPassword("13800000011", "opensesame");
        waitFor("the login", again::isFinishing);
        assertTrue(new UserSession(context()).isLoggedIn());
        assertFalse(server.requestLog().stream().anyMatch(uri -> uri.contains("opensesame")));
    }

    /**
     * The button needs an 11-digit phone, a code of 4 and a password of 6 characters; a phone
     * registered before is refused with the server's message.
     */
    @Test
    public void inputRulesAndATakenPhone() {
        Accounts.ensureUser(server, "13800000012", "secret1", 1);
        RegistAcivity regist = start(RegistAcivity.class, new Intent(context(), RegistAcivity.class));
        EditText phone = regist.findViewById(R.id.et_regist_phone);
        EditText code = regist.findViewById(R.id.et_regist_verify);
        EditText password = regist.findViewById(R.id.et_regist_pwd);
        android.view.View button = regist.findViewById(R.id.btn_regist_regist);
        phone.setText("13800000012");
        code.setText("123");
        password.setText("123456");
        assertFalse(button.isEnabled());
        code.setText("1234");
        assertTrue(button.isEnabled());
        password.setText("12345");
        assertFalse(button.isEnabled());
        password.setText("123456");
        phone.setText("1380000001");
        assertFalse(button.isEnabled());
        phone.setText("13800000012");
        assertTrue(button.isEnabled());

        fill(regist, "13800000012", "secret2");
        regist.findViewById(R.id.btn_regist_regist).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("this phone is already registered"));
        assertFalse(regist.isFinishing());
        assertEquals("secret1", stored("13800000012", "password"));
    }

    private static void fill(RegistAcivity regist, String phone, String password) {
        ((EditText) regist.findViewById(R.id.et_regist_phone)).setText(phone);
        String code = sendCode(regist.findViewById(R.id.tv_regist_get_verify), phone);
        ((EditText) regist.findViewById(R.id.et_regist_verify)).setText(code);
        ((EditText) regist.findViewById(R.id.et_regist_pwd)).setText(password);
        idle();
    }
}
