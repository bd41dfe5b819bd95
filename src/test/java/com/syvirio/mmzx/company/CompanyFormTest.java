package com.syvirio.mmzx.company;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.databinding.CompanyCollectBinding;
import com.syvirio.mmzx.databinding.FragmentPersonalBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.company.collect.CompanyCollectActivity;
import com.syvirio.mmzx.ui.model.LocationInfo;
import com.syvirio.mmzx.ui.profile.CompanyVerifyDetailActivity;
import com.syvirio.mmzx.ui.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import backend.Accounts;

public class CompanyFormTest extends AppTest {

    @Test
    public void companyForm() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        String phone = "13600000211";
        Map<String, Object> user = Accounts.ensureUser(server, phone, "secret1", 1);
        synchronized (server.store) {
            user.put("is_check", 0);
        }
        signIn(phone, 1);
        grantPermissions();
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        main.findViewById(R.id.main_profile).performClick();
        idle();
        FragmentPersonalBinding profile = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) profile = DataBindingUtil.getBinding(f.getView());
        }
        profile.editImage.performClick();
        Intent next = nextStarted();
        System.out.println(next);
        CompanyCollectActivity form = start(CompanyCollectActivity.class, next);
        View root = form.findViewById(android.R.id.content);
        CompanyCollectBinding b = DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
        System.out.println(texts(root));
        b.nameEdit.setText("Ann Lee");
        b.companyNameEdit.setText("Lee Trading");
        b.companyDesc.performClick();
        Intent search = nextStarted();
        System.out.println(search);
        LocationInfo place = new LocationInfo();
        place.setName("Futian Tower");
        place.setAddress("1 Shennan Road");
        place.setCity("深圳");
        Shadows.shadowOf(form).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("search_poiitem", place));
        idle();
        b.optionTwoText.performClick();
        b.moneyEdit.setText("500");
        b.companyIntroEdit.setText("We trade steel");
        b.advantageEdit.setText("Fast delivery");
        b.rangeLayout.performClick();
        Intent ranges = nextStarted();
        System.out.println(ranges);
        Map<String, Object> steel = server.store.find("ranges", "name", "钢材");
        Map<String, Object> top = server.store.find("ranges", "id", steel.get("pid"));
        TreeNode node = new TreeNode((String) top.get("name"), (Integer) top.get("id"));
        node.setChildren(new ArrayList<>(Collections.singletonList(new TreeNode("钢材", (Integer) steel.get("id")))));
        Shadows.shadowOf(form).receiveResult(ranges, Activity.RESULT_OK, new Intent().putExtra("RESLUT_CODE_RANGE", node));
        idle();
        form.onDateSet(null, 2010, 4, 20);
        idle();
        File photo = new File(context().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        b.licensePhotoView.performClick();
        ((View) b.licensePhotoView.getParent()).performClick();
        Intent picker = nextStarted();
        System.out.println(picker);
        Shadows.shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        java.lang.reflect.Field f = CompanyCollectActivity.class.getDeclaredField("viewModel3");
        f.setAccessible(true);
        com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel vm = (com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel) f.get(form);
        waitFor("upload", () -> vm.licensePhoto.get() != null && vm.licensePhoto.get().startsWith("http"));
        System.out.println(texts(root));
        b.submitButton.performClick();
        waitFor("main", form::isFinishing);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println(nextStarted());
        System.out.println(server.store.table("companies"));
        synchronized (server.store) {
            user.put("is_check", 2);
        }
        MainActivity main2 = start(MainActivity.class, new Intent(context(), MainActivity.class));
        main2.findViewById(R.id.main_profile).performClick();
        View root2 = main2.findViewById(android.R.id.content);
        waitFor("verified", () -> texts(root2).contains(context().getString(R.string.company_authed)));
        main2.findViewById(R.id.company_text).performClick();
        Intent det = nextStarted();
        System.out.println(det);
        CompanyVerifyDetailActivity detail = start(CompanyVerifyDetailActivity.class, det);
        View root3 = detail.findViewById(android.R.id.content);
        waitFor("detail", () -> texts(root3).contains("Ann Lee"));
        System.out.println(texts(root3));
    }
}
