/*
 * Checks what another user sees of a supplier or a buyer: the supplier page with its product and
 * case tabs, a product's and a case's detail page opened from those tabs, and a buyer's page
 * reached from a purchase the seller has unlocked. Each test first writes rows straight into the
 * server's store with company, product, projectCase, purchase or an unlocks insert, always under
 * the store's lock. It then signs in a second user, opens the screen through the activity's own
 * start method, and reads the window's texts after waitFor.
 */
package com.syvirio.mmzx.seller;

import android.content.Intent;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.common.ViewLocationActivity;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.display.PurchaseDisplayActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CasesDetailActivity;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J6.1–J6.4: the public pages of a supplier (company, products and cases), of his product and his
 * project case, and of a buyer (company and purchase requests), each showing what the stand-in
 * holds for that user, product or case.
 */
public class PublicPagesTest extends SellerSteps {

    @Test
    public void supplierPageShowsCompanyProductsAndCases() {
        // The seller has role 2, and openSupplierPage views his page signed in as a different
        // phone with role 1.
        Map<String, Object> seller = company("13700003001", 2, "Delta Steel", "Rolling mill since 1998");
        product("13700003001", "石材", "Marble tiles");
        projectCase("13700003001", "Metro depot", "Steel for the depot roof");
        SupplyActivity page = openSupplierPage("13700003002", seller);
        View root = page.getWindow().getDecorView();

        waitFor("the company", () -> texts(root).contains("Rolling mill since 1998"));
        List<String> company = texts(root);
        assertTrue(company.contains("Delta Steel"));
        // The address is the fixed company_adr that company writes for every company.
        assertTrue(company.contains("2 Port Road"));
        // The company row stores only the id of 钢材 in range, yet the page is expected to show 建材
        // beside it.
        assertTrue(company.contains("建材") && company.contains("钢材"));
        // Tabs are found by their label, and each wait covers that tab's list loading.
        withText(root, "Products").performClick();
        waitFor("the products", () -> texts(root).contains("石材"));
        withText(root, "Cases").performClick();
        waitFor("the cases", () -> texts(root).contains("Metro depot"));

        idle();
        page.findViewById(R.id.tv_supply_msg).performClick();
        // The message button starts ChatActivity, and only the target class is checked, not its
        // extras.
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void visitorOpensProductFromSupplierPage() {
        Map<String, Object> seller = company("13700003003", 2, "Kite Timber", "Sawmill");
        Map<String, Object> product = product("13700003003", "木材", "Oak planks, kiln dried");
        SupplyActivity page = openSupplierPage("13700003004", seller);
        View root = page.getWindow().getDecorView();
        withText(root, "Products").performClick();
        // The name is searched only inside the pager's content, so a match elsewhere on the page
        // cannot be the one clicked.
        waitFor("the products", () -> withText(page.findViewById(R.id.vp_supply_content), "木材") != null);

        withText(page.findViewById(R.id.vp_supply_content), "木材").performClick();
        Intent next = nextStarted();
        // The product's id travels under the USER_ID key, and the default 0 would fail the compare
        // if the extra were absent.
        assertEquals(product.get("id"), next.getIntExtra("USER_ID", 0));
        ProductDetailActivity detail = startNext(ProductDetailActivity.class, next);
        View shown = detail.getWindow().getDecorView();
        waitFor("the product", () -> texts(shown).contains("Oak planks, kiln dried"));
        List<String> texts = texts(shown);
        assertTrue(texts.contains("木材"));
        assertTrue(texts.contains("Kite Timber"));
        // This is the product row's own adr, not the company's address, so the detail shows the
        // product's place.
        assertTrue(texts.contains("8 Harbour Road"));
        assertTrue(detail.findViewById(R.id.ll_product_contact).isShown());
        // J13.4: the address opens the map at the product's place
        detail.findViewById(R.id.tv_product_address).performClick();
        Intent map = nextStarted();
        assertEquals(ViewLocationActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the product address under SNIPPET.
        assertEquals("8 Harbour Road", map.getStringExtra("SNIPPET"));
    }

    @Test
    public void visitorOpensCaseFromSupplierPage() {
        Map<String, Object> seller = company("13700003005", 2, "Gale Glass", "Glazing");
        Map<String, Object> saved = projectCase("13700003005", "Airport facade", "12000 m2 of glazing");
        SupplyActivity page = openSupplierPage("13700003006", seller);
        View root = page.getWindow().getDecorView();
        withText(root, "Cases").performClick();
        waitFor("the cases", () -> texts(root).contains("Airport facade"));

        row(root, "Airport facade").performClick();
        Intent next = nextStarted();
        // The case id is passed under CASE_ID.
        assertEquals(saved.get("id"), next.getIntExtra("CASE_ID", 0));
        CasesDetailActivity detail = startNext(CasesDetailActivity.class, next);
        waitFor("the case", () -> texts(detail.getWindow().getDecorView()).contains("12000 m2 of glazing"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Airport facade"));
        // A visitor gets the contact bar and no title-bar menu, the reverse of what the owner sees
        // in ProjectCaseTest.
        assertTrue(detail.findViewById(R.id.ll_case_contact).isShown());
        assertFalse(detail.findViewById(R.id.ib_title_right).isShown());
    }

    @Test
    public void sellerOpensBuyerPageFromABoughtPurchase() {
        Map<String, Object> buyer = company("13700003007", 1, "Orion Build", "Builds schools");
        // One open and one closed request, so the buyer's page can be checked to list only the
        // open one.
        Map<String, Object> open = purchase(buyer, "Need 30t cement", 1);
        purchase(buyer, "Old tender", 2);
        Map<String, Object> seller = Accounts.ensureUser(server, "13700003008", "secret1", 2);
        // The unlocks row ties this seller to the open purchase. It is inserted directly rather
        // than bought through the app.
        Map<String, Object> unlock = new LinkedHashMap<>();
        unlock.put("user_id", seller.get("id"));
        unlock.put("purchase_id", open.get("id"));
        synchronized (server.store) {
            server.store.insert("unlocks", unlock);
        }
        grantPermissions();
        signIn("13700003008", 2);
        // start only sends the Intent, which nextStarted then picks up for startNext to build.
        OpportunityBuyerActivity.start(context(), (Integer) open.get("id"));
        OpportunityBuyerActivity opportunity = startNext(OpportunityBuyerActivity.class, nextStarted());
        waitFor("the purchase", () -> texts(opportunity.getWindow().getDecorView()).contains("Orion Build"));

        opportunity.findViewById(R.id.ll_oppor_user).performClick();
        PurchaseDisplayActivity page = startNext(PurchaseDisplayActivity.class, nextStarted());
        View root = page.getWindow().getDecorView();
        waitFor("the company", () -> texts(root).contains("Builds schools"));
        assertTrue(texts(root).contains("Orion Build"));
        withText(root, "Purchases").performClick();
        waitFor("the purchases", () -> texts(root).contains("Need 30t cement"));
        // The closed request must not be listed.
        assertFalse(texts(root).contains("Old tender"));
    }

    /** The supplier page the app opens for this seller, as a signed-in buyer of this phone. */
    private static SupplyActivity openSupplierPage(String buyerPhone, Map<String, Object> seller) {
        // Permissions are granted before sign-in, in the same order openFromProfile uses.
        grantPermissions();
        signIn(buyerPhone, 1);
        SupplyActivity.start(context(), (Integer) seller.get("id"));
        return startNext(SupplyActivity.class, nextStarted());
    }

    /** A user of this phone with the company info the company form keeps (Companies). */
    private static Map<String, Object> company(String phone, int role, String name, String intro) {
        // ensureUser gives the user's row, and the company name is also set on that row.
        Map<String, Object> user = Accounts.ensureUser(server, phone, "secret1", role);
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("user_id", user.get("id"));
        company.put("company", name);
        company.put("company_adr", "2 Port Road");
        // Company fields are kept as strings, so the range id below is turned into text, while
        // purchases and products keep range_unique as an Integer.
        company.put("company_size", "2");
        company.put("money", "500");
        company.put("regist_time", "946684800");
        company.put("range", String.valueOf(range("钢材")));
        company.put("intro", intro);
        company.put("advantage", "Fast delivery");
        // The user's company name and the companies row are both changed inside one lock on the
        // store.
        synchronized (server.store) {
            user.put("company", name);
            server.store.insert("companies", company);
        }
        return user;
    }

    /** A purchase request of the buyer, as news/publishRole1 keeps it (status 1 open, 2 closed). */
    private static Map<String, Object> purchase(Map<String, Object> buyer, String title, int status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", buyer.get("id"));
        row.put("title", title);
        row.put("description", title + " for a school");
        row.put("range_unique", range("水泥"));
        row.put("city", "深圳");
        row.put("status", status);
        // Times are kept in whole seconds since the epoch.
        row.put("create_time", System.currentTimeMillis() / 1000);
        row.put("update_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            // insert returns the stored row, whose id callers read.
            return server.store.insert("purchases", row);
        }
    }
}
