package com.syvirio.mmzx.seller;

import com.syvirio.mmzx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class DebugTest extends SellerSteps {
    @Test
    public void a() throws Exception {
        new ProductTest().productNeedsEveryField();
    }

    @Test
    public void b() throws Exception {
        ShadowLog.stream = System.out;
        System.out.println("BBBBBB");
        try {
            openFromProfile("13700009002", R.id.tv_profile);
        } finally {
            System.out.println("TOASTS " + ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast());
        }
    }
}
