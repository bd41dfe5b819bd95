package com.syvirio.mmzx.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;
import com.syvirio.mmzx.ui.model.LocationInfo;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;

public class CompanyAuthTest extends AppTest {

    @Test
    public void quickAuthentication() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        String phone = "13600000201";
        Map<String, Object> user = Accounts.ensureUser(server, phone, "secret1", 1);
        synchronized (server.store) {
            user.put("is_check", 0);
        }
        signIn(phone, 1);
        grantPermissions();
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        main.findViewById(R.id.main_profile).performClick();
        idle();
        View root = main.findViewById(android.R.id.content);
        System.out.println(texts(root));
        waitFor("user", () -> texts(root).contains(context().getString(R.string.personal_auth_none)));
        main.findViewById(R.id.company_text).performClick();
        Intent next = nextStarted();
        System.out.println(next);
        SimpleAuthActivity auth = start(SimpleAuthActivity.class, next);
        System.out.println(texts(auth.findViewById(android.R.id.content)));
        ((EditText) auth.findViewById(R.id.et_simple_name)).setText("Ann Lee");
        ((EditText) auth.findViewById(R.id.et_simple_company)).setText("Lee Trading");
        auth.findViewById(R.id.tv_simple_address).performClick();
        Intent search = nextStarted();
        System.out.println(search);
        LocationInfo place = new LocationInfo();
        place.setName("Futian Tower");
        place.setAddress("1 Shennan Road");
        place.setCity("深圳");
        place.setProvince("广东");
        place.setLatitude(22.54);
        place.setLongitude(114.05);
        Shadows.shadowOf(auth).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("search_poiitem", place));
        idle();
        auth.findViewById(R.id.rl_simple_lisence).performClick();
        Intent picker = nextStarted();
        System.out.println(picker);
        File photo = new File(context().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        Shadows.shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        Thread.sleep(1000);
        idle();
        System.out.println(server.store.table("users"));
        idle();
        auth.findViewById(R.id.tv_product_submit).performClick();
        idle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println(texts(auth.findViewById(android.R.id.content)));
        waitFor("submit", auth::isFinishing);
        System.out.println(ShadowToast.getTextOfLatestToast());
        System.out.println(server.store.table("companies"));
    }
}
