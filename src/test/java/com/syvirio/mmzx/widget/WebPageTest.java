package com.syvirio.mmzx.widget;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J16.2: the login screen's protocol link opens the in-app web page, which loads the page and
 * shows its title and load progress, and releases it when closed.
 */
public class WebPageTest extends AppTest {

    @Test
    public void protocolLinkOpensThePageWithItsTitle() {
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        login.findViewById(R.id.tv_login_protocal).performClick();
        Intent next = nextStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, next).setup();
        WebActivity web = controller.get();
        WebView page = web.findViewById(R.id.webView);
        assertEquals("http://web.appvendor.example/userProtocol.html", shadowOf(page).getLastLoadedUrl());
        // what the page reports as it loads
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 60);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "User agreement");
        assertTrue(texts(web.getWindow().getDecorView()).contains("User agreement"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.pb).getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, web.findViewById(R.id.pb).getVisibility());

        controller.pause().stop().destroy();
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
