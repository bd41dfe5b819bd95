/*
 * Exercises the company flows opened from the profile tab: quick authentication with a picked
 * address and uploaded licence, the full company form with size, date, address, range tree and
 * licence, the detail screen of an already verified company, and the order in which both forms
 * report missing fields. Results are checked both on screen and in the server's companies table,
 * found by the user's id. Pickers are answered through the Picks helpers with the Intents the
 * screens fire, and uploads are awaited before submitting because submission uses their results.
 */
package com.syvirio.mmzx.company;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.databinding.ActivityCompanyVerifyDetailBinding;
import com.syvirio.mmzx.databinding.CompanyCollectBinding;
import com.syvirio.mmzx.databinding.FragmentPersonalBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;
import com.syvirio.mmzx.ui.company.collect.CompanyCollectActivity;
import com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel;
import com.syvirio.mmzx.ui.profile.CompanyVerifyDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J8.1–J8.3: quick company authentication, the company info form and the verification detail,
 * each opened from the profile tab.
 */
public class CompanyTest extends AppTest {

    /** A user of this phone whose company is not verified yet, signed in, on the buyer's profile tab. */
    private static MainActivity profileOfNewUser(String phone) {
        // is_check set to 0 marks the company as not yet verified; the change is made under the
        // same store lock that row takes.
        Map<String, Object> user = Accounts.ensureUser(server, phone, "secret1", 1);
        synchronized (server.store) {
            user.put("is_check", 0);
        }
        signIn(phone, 1);
        // Permissions are granted before MainActivity starts, then the profile tab is opened and
        // the UI settled.
        grantPermissions();
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        main.findViewById(R.id.main_profile).performClick();
        idle();
        return main;
    }

    /**
     * Returns the row of the table whose user_id matches, or null when there is none, which the
     * last form test relies on.
     */
    private static Map<String, Object> row(String table, Object userId) {
        synchronized (server.store) {
            return server.store.find(table, "user_id", userId);
        }
    }

    @Test
    public void quickAuthenticationPutsTheCompanyUnderReview() throws Exception {
        MainActivity main = profileOfNewUser("13600000201");
        View profile = main.findViewById(android.R.id.content);
        // The profile must first show the unverified label before the company entry is used.
        waitFor("the auth state", () -> texts(profile).contains(context().getString(R.string.personal_auth_none)));
        main.findViewById(R.id.company_text).performClick();
        SimpleAuthActivity auth = start(SimpleAuthActivity.class, nextStarted());

        ((EditText) auth.findViewById(R.id.et_simple_name)).setText("Ann Lee");
        ((EditText) auth.findViewById(R.id.et_simple_company)).setText("Lee Trading");
        auth.findViewById(R.id.tv_simple_address).performClick();
        // Picks.place answers the address picker's Intent with this address.
        Picks.place(auth, nextStarted(), "1 Shennan Road");
        idle();
        auth.findViewById(R.id.rl_simple_lisence).performClick();
        Picks.photo(auth, nextStarted(), "licence.jpg");
        ImageView licence = auth.findViewById(R.id.iv_company_lisence);
        // The licence view's tag being set is taken as the sign that the upload finished;
        // submitting earlier would send no licence.
        waitFor("the licence upload", () -> licence.getTag() != null);
        auth.findViewById(R.id.tv_product_submit).performClick();

        waitFor("the submission", auth::isFinishing);
        assertEquals(context().getString(R.string.auth_submited), ShadowToast.getTextOfLatestToast());
        // The user's id is found by phone, then the company row by that id.
        Map<String, Object> company = row("companies", server.store.find("users", "phone", "13600000201").get("id"));
        assertEquals("Lee Trading", company.get("company"));
        assertEquals("1 Shennan Road", company.get("company_adr"));
        // The stored charter must be an uploaded file path, not the local file name.
        assertTrue(String.valueOf(company.get("charter")).contains("/files/"));
        // The open profile tab must switch to the under-review label without being restarted.
        waitFor("the profile to show the review", () -> texts(profile).contains(
                context().getString(R.string.personal_auth_processing)));
    }

    @Test
    public void companyFormRegistersAndOpensTheMainScreenOfTheRole() throws Exception {
        MainActivity main = profileOfNewUser("13600000211");
        // Picks.tab returns the binding of the profile fragment; its edit image opens the company
        // form.
        Picks.tab(main, FragmentPersonalBinding.class).editImage.performClick();
        CompanyCollectActivity form = start(CompanyCollectActivity.class, nextStarted());
        CompanyCollectBinding binding = Picks.content(form, CompanyCollectBinding.class);

        binding.nameEdit.setText("Ann Lee");
        binding.companyNameEdit.setText("Lee Trading");
        binding.companyIntroEdit.setText("We trade steel");
        // Choosing the second size option is expected to be stored as company_size "2".
        binding.optionTwoText.performClick();
        binding.moneyEdit.setText("500");
        // Calls the activity's date listener directly, so no date dialog has to be driven.
        form.onDateSet(null, 2010, 4, 20);
        binding.companyDesc.performClick();
        Picks.place(form, nextStarted(), "1 Shennan Road");
        binding.rangeLayout.performClick();
        Intent rangePick = nextStarted();
        // The group node takes the steel row's pid as its id, so it stands as the parent of the
        // four picked ranges.
        Map<String, Object> steel = server.store.find("ranges", "name", "钢材");
        TreeNode group = new TreeNode("建材", (Integer) steel.get("pid"));
        List<TreeNode> children = new ArrayList<>();
        List<String> rangeIds = new ArrayList<>();
        // Ids are collected in the order picked; ids 11, 12, 13 and 14 would be expected as
        // "11,12,13,14" in the range column.
        for (String name : new String[]{"钢材", "水泥", "木材", "石材"}) {
            Map<String, Object> range = server.store.find("ranges", "name", name);
            children.add(new TreeNode(name, (Integer) range.get("id")));
            rangeIds.add(String.valueOf(range.get("id")));
        }
        group.setChildren(children);
        // The tree is handed back as the picker's result under the extra key exactly as the form
        // reads it.
        Shadows.shadowOf(form).receiveResult(rangePick, Activity.RESULT_OK,
                new Intent().putExtra("RESLUT_CODE_RANGE", group));
        idle();
        // Four tags plus the group label, so the layout must have more than four children.
        assertTagsOnScreen(binding.rangeTagsLayout, children.size());
        ((View) binding.licensePhotoView.getParent()).performClick();
        Picks.photo(form, nextStarted(), "charter.jpg");
        // Read by reflection since the view model field is private.
        ObservableField<String> licence = viewModelOf(form).licensePhoto;
        // The upload is done once the licence field holds an http URL; that URL must be what lands
        // in charter.
        waitFor("the licence upload", () -> String.valueOf(licence.get()).startsWith("http"));
        binding.submitButton.performClick();

        waitFor("the main screen", form::isFinishing);
        // Submitting must open the main screen of the user's role after finishing the form.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Map<String, Object> company = row("companies", server.store.find("users", "phone", "13600000211").get("id"));
        assertEquals("Ann Lee", company.get("name"));
        assertEquals("Lee Trading", company.get("company"));
        assertEquals("1 Shennan Road", company.get("company_adr"));
        assertEquals("2", company.get("company_size"));
        assertEquals("500", company.get("money"));
        assertEquals(String.join(",", rangeIds), company.get("range"));
        assertEquals(licence.get(), company.get("charter"));
    }

    @Test
    public void verifiedUserSeesTheDetailOfWhatWasSent() {
        // This user is verified by having a companies row inserted directly; is_check is left as
        // ensureUser set it.
        Map<String, Object> user = Accounts.ensureUser(server, "13600000221", "secret1", 1);
        String[] rangeNames = {"钢材", "水泥", "木材", "石材", "工程机械", "机床", "泵阀"};
        List<String> rangeIds = new ArrayList<>();
        for (String name : rangeNames) {
            rangeIds.add(String.valueOf(server.store.find("ranges", "name", name).get("id")));
        }
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("user_id", user.get("id"));
        company.put("name", "Ann Lee");
        company.put("company", "Lee Trading");
        company.put("company_adr", "1 Shennan Road");
        company.put("money", "500");
        // The registration time is stored as a string and expected back on screen in
        // slash-separated date form.
        company.put("regist_time", "1274356800");
        company.put("range", String.join(",", rangeIds));
        company.put("intro", "We trade steel");
        // The company insert and the user's city change happen under the store lock.
        synchronized (server.store) {
            server.store.insert("companies", company);
            user.put("city", "Shenzhen");
        }
        signIn("13600000221", 1);
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        main.findViewById(R.id.main_profile).performClick();
        View profile = main.findViewById(android.R.id.content);
        // The profile must show the verified label, which makes the company entry open the detail
        // screen.
        waitFor("the auth state", () -> texts(profile).contains(context().getString(R.string.company_authed)));
        main.findViewById(R.id.company_text).performClick();
        CompanyVerifyDetailActivity detail = start(CompanyVerifyDetailActivity.class, nextStarted());

        View root = detail.findViewById(android.R.id.content);
        waitFor("the detail", () -> texts(root).contains("Ann Lee"));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("13600000221"));
        // The budget is shown through the budget_unit format with 500.
        assertTrue(texts.toString(), texts.contains(context().getString(R.string.budget_unit, 500)));
        assertTrue(texts.toString(), texts.contains("2010/05/20"));
        assertTrue(texts.toString(), texts.contains("We trade steel"));
        // the company's place by name, and every range tag on screen
        ActivityCompanyVerifyDetailBinding binding = Picks.content(detail, ActivityCompanyVerifyDetailBinding.class);
        // The address field shows the user's city, not the company_adr value.
        assertEquals("Shenzhen", binding.tvAddress.getText().toString());
        for (String name : rangeNames) {
            assertTrue(texts.toString(), texts.contains(name));
        }
        // All seven range tags, plus group labels, must fit within the layout's width.
        assertTagsOnScreen(binding.flexTags, rangeNames.length);
    }

    /**
     * Every group name and tag of the range layout shows whole within its width: they wrap onto more
     * lines rather than running off or being squeezed.
     */
    private static void assertTagsOnScreen(ViewGroup tags, int count) {
        // More children than tags, since group labels share the layout.
        assertTrue(tags.getChildCount() > count);
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            // Measuring with UNSPECIFIED gives the tag's natural width, while getWidth and
            // getRight still report the laid-out size and position.
            tag.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // A tag laid out from 0 to 180 in a 320-wide layout with natural width 150 passes;
            // natural width 200 would fail as squeezed.
            assertTrue("tag " + i + " not whole on screen",
                    tag.getRight() <= tags.getWidth() && tag.getWidth() >= tag.getMeasuredWidth());
        }
    }

    @Test
    public void formsCheckTheRequiredFieldsInOrder() {
        signIn("13600000231", 1);
        SimpleAuthActivity auth = start(SimpleAuthActivity.class, new Intent(context(), SimpleAuthActivity.class));
        // Submitting an empty form must report the name first.
        auth.findViewById(R.id.tv_product_submit).performClick();
        idle();
        assertEquals(context().getString(R.string.name_necessary), ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_simple_name)).setText("Ann Lee");
        // idle lets the typed name reach the screen before the next submit.
        idle();
        auth.findViewById(R.id.tv_product_submit).performClick();
        assertEquals(context().getString(R.string.input_company_name), ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_simple_company)).setText("Lee Trading");
        idle();
        auth.findViewById(R.id.tv_product_submit).performClick();
        assertEquals(context().getString(R.string.input_company_address), ShadowToast.getTextOfLatestToast());

        // The full form is opened with an empty info object and must report missing fields in the
        // same order.
        CompanyCollectActivity.start(auth, 1, new CompanyRegistInfo());
        CompanyCollectActivity form = start(CompanyCollectActivity.class, nextStarted());
        CompanyCollectBinding binding = Picks.content(form, CompanyCollectBinding.class);
        binding.submitButton.performClick();
        assertEquals(context().getString(R.string.name_necessary), ShadowToast.getTextOfLatestToast());
        binding.nameEdit.setText("Ann Lee");
        binding.submitButton.performClick();
        assertEquals(context().getString(R.string.input_company_name), ShadowToast.getTextOfLatestToast());
        binding.companyNameEdit.setText("Lee Trading");
        binding.submitButton.performClick();
        assertEquals(context().getString(R.string.input_company_address), ShadowToast.getTextOfLatestToast());
        // None of the refused submissions may have created a companies row.
        assertNull(row("companies", server.store.find("users", "phone", "13600000231").get("id")));
    }

    /** The form's view model, which the injector set. */
    private static CompanyCollectViewModel viewModelOf(CompanyCollectActivity form) throws ReflectiveOperationException {
        // Looks the private field up by its exact name; a renamed field makes getDeclaredField
        // throw NoSuchFieldException.
        Field field = CompanyCollectActivity.class.getDeclaredField("collectViewModel");
        field.setAccessible(true);
        return (CompanyCollectViewModel) field.get(form);
    }
}
