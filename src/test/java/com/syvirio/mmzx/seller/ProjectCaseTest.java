/*
 * Drives the seller's project-case screens through Robolectric, from the profile tab's My cases
 * entry into the case form or a case's detail page, then checks both what the screens show and the
 * rows in the server's store. Some tests create cases through the form with picked photos. Others
 * insert a case with projectCase so they start from a known row and id. Every step that depends on
 * the server is awaited with waitFor. idle is called before reading a dialog or popup that a click
 * only posts.
 */
package com.syvirio.mmzx.seller;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.company.project.ProjectCaseActivity;
import com.syvirio.mmzx.ui.profile.project.ProjectListActivity;
import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CasesDetailActivity;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7.2, J7.4, J6.3: a seller publishes a project case with photos from My cases and finds it
 * there; as its owner he opens its detail page, edits it and deletes it.
 */
public class ProjectCaseTest extends SellerSteps {

    @Test
    public void sellerPublishesCaseWithPhotosAndFindsItInMyCases() throws Exception {
        // openFromProfile signs in with role 2 and taps the avatar-label entry; startNext fails
        // unless the Intent it started names ProjectListActivity.
        ProjectListActivity list = startNext(ProjectListActivity.class,
                openFromProfile("13700002001", R.id.tv_avatar_label));
        // The title bar's right button starts an empty case form, which nextStarted hands over as
        // its Intent.
        list.findViewById(R.id.ib_title_right).performClick();
        ProjectCaseActivity form = startNext(ProjectCaseActivity.class, nextStarted());

        ((EditText) form.findViewById(R.id.et_item_project_name)).setText("Harbour warehouse");
        ((EditText) form.findViewById(R.id.et_item_projct_des)).setText("Steel frame for a 2000 m2 warehouse");
        // After two photos the container holds three children, so the counts 2 and 3 awaited below
        // mean one photo each.
        ViewGroup photos = form.findViewById(R.id.ll_item_projct_img_root);
        // The add button starts the photo picker for a result, and pickPhoto must answer it before
        // the next tap so it reads this request and not a later one.
        form.findViewById(R.id.iv_item_project_add).performClick();
        pickPhoto(form, "frame.jpg");
        // Uploads finish asynchronously, so the second pick waits for the first to land.
        waitFor("the first upload", () -> photos.getChildCount() == 2);
        form.findViewById(R.id.iv_item_project_add).performClick();
        pickPhoto(form, "roof.jpg");
        waitFor("the second upload", () -> photos.getChildCount() == 3);
        form.findViewById(R.id.tv_project_submit).performClick();

        // The form finishes only once the publish has gone through, so after this the row can be
        // looked up.
        waitFor("the publish", form::isFinishing);
        Map<String, Object> saved = server.store.find("cases", "title", "Harbour warehouse");
        assertEquals("Steel frame for a 2000 m2 warehouse", saved.get("description"));
        // img holds the uploaded names joined by commas in the order picked, so both the count and
        // the order of frame then roof are checked.
        String[] images = String.valueOf(saved.get("img")).split(",");
        assertEquals(2, images.length);
        assertTrue(images[0].endsWith("frame.jpg") && images[1].endsWith("roof.jpg"));
        // back on the list, which the seller pulls down to refresh
        list.onRefresh();
        waitFor("my cases", () -> texts(list.getWindow().getDecorView()).contains("Harbour warehouse"));
    }

    @Test
    public void ownerEditsCaseFromItsDetailPage() {
        // insert returns the stored row itself, and the edit test later reads the new title from
        // this same map without looking it up again.
        Map<String, Object> saved = projectCase("13700002002", "School gym", "Roof trusses");
        CasesDetailActivity detail = openMyCase("13700002002", "School gym");
        waitFor("the case", () -> texts(detail.getWindow().getDecorView()).contains("Roof trusses"));
        // The contact bar stays hidden for the case's owner, while PublicPagesTest expects it
        // shown to a visitor.
        assertFalse(detail.findViewById(R.id.ll_case_contact).isShown());

        // menu opens the title-bar popup, whose edit entry starts the form prefilled with this
        // case.
        menu(detail).findViewById(R.id.tv_popu_edite).performClick();
        ProjectCaseActivity form = startNext(ProjectCaseActivity.class, nextStarted());
        EditText title = form.findViewById(R.id.et_item_project_name);
        assertEquals("School gym", title.getText().toString());
        title.setText("School gym, phase 2");
        form.findViewById(R.id.tv_project_submit).performClick();

        waitFor("the edit", form::isFinishing);
        // Only the title was changed, so the description must come through the edit unchanged.
        assertEquals("School gym, phase 2", saved.get("title"));
        assertEquals("Roof trusses", saved.get("description"));
        // Saving starts the detail page again with the case id under CASE_ID, and the 0 default
        // would fail the compare if the extra were missing.
        Intent next = nextStarted();
        assertEquals(CasesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.get("id"), next.getIntExtra("CASE_ID", 0));
    }

    @Test
    public void ownerDeletesCase() {
        Map<String, Object> saved = projectCase("13700002003", "Bridge rails", "Galvanised rails");
        CasesDetailActivity detail = openMyCase("13700002003", "Bridge rails");
        waitFor("the case", () -> texts(detail.getWindow().getDecorView()).contains("Galvanised rails"));

        // Delete first asks for confirmation in a dialog, and idle lets that dialog show before
        // getLatestDialog reads it.
        menu(detail).findViewById(R.id.tv_popu_delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();

        waitFor("the delete", detail::isFinishing);
        // find returns null once no row with this id is left.
        assertNull(server.store.find("cases", "id", saved.get("id")));
    }

    /** Each case is sent only with a name, a description and a photo; the first one missing is named. */
    @Test
    public void caseNeedsNameDescriptionAndPhoto() {
        ProjectListActivity list = startNext(ProjectListActivity.class,
                openFromProfile("13700002004", R.id.tv_avatar_label));
        list.findViewById(R.id.ib_title_right).performClick();
        ProjectCaseActivity form = startNext(ProjectCaseActivity.class, nextStarted());

        // The empty form is stopped at the name check. Each later submit fills one more field to
        // reach the next check, in the order name, description, photo.
        form.findViewById(R.id.tv_project_submit).performClick();
        assertEquals(context().getString(R.string.input_right_project_name), ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) form.findViewById(R.id.et_item_project_name)).setText("Depot");
        form.findViewById(R.id.tv_project_submit).performClick();
        assertEquals(context().getString(R.string.input_right_des), ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) form.findViewById(R.id.et_item_projct_des)).setText("Cladding");
        form.findViewById(R.id.tv_project_submit).performClick();
        assertEquals(context().getString(R.string.img_necessary), ShadowToast.getTextOfLatestToast());
        // Every submit was refused before any photo, so nothing reached the store.
        assertNull(server.store.find("cases", "title", "Depot"));
    }

    /** My cases come four to a page, newest first; scrolling to the end brings the next page. */
    @Test
    public void myCasesComeInPagesOfFour() {
        // Five cases are one more than a page. They are inserted as Case 1 to Case 5, so the first
        // page of four shows Case 5 down to Case 2 and leaves Case 1 for page two.
        for (int i = 1; i <= 5; i++) {
            projectCase("13700002005", "Case " + i, "Project " + i);
        }
        ProjectListActivity list = startNext(ProjectListActivity.class,
                openFromProfile("13700002005", R.id.tv_avatar_label));
        View root = list.getWindow().getDecorView();
        waitFor("the first page", () -> texts(root).contains("Case 5"));
        assertTrue(texts(root).contains("Case 2"));
        assertFalse(texts(root).contains("Case 1"));

        XRecyclerView cases = list.findViewById(R.id.xrecycle_empty);
        // An idle scroll state at the end of the list makes it load the next page. The rows
        // already shown stay, so Case 5 is still there afterwards.
        cases.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("the second page", () -> texts(root).contains("Case 1"));
        assertTrue(texts(root).contains("Case 5"));
    }

    /** The seller's case detail page, opened from My cases. */
    private static CasesDetailActivity openMyCase(String phone, String title) {
        // The title is awaited before row looks for it, because the list fills from the server.
        ProjectListActivity list = startNext(ProjectListActivity.class, openFromProfile(phone, R.id.tv_avatar_label));
        View root = list.getWindow().getDecorView();
        waitFor("my cases", () -> texts(root).contains(title));
        // row climbs to the list item, so the click reaches the item's own listener rather than
        // the text view.
        row(root, title).performClick();
        return startNext(CasesDetailActivity.class, nextStarted());
    }

    private static View menu(CasesDetailActivity detail) {
        // The popup window is not part of the detail's view tree. After idle lets it show, it is
        // fetched as the application's latest popup.
        detail.findViewById(R.id.ib_title_right).performClick();
        idle();
        return shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
    }
}
