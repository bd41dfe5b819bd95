/*
 * Covers a seller's products: publishing one from My products, the form's required fields, saving
 * and restoring a draft, and the owner's edit and delete from the detail page. Screens are chained
 * with the SellerSteps helpers; openFromProfile signs in by phone, and startNext starts the intent
 * that was just requested. Outcomes are read from the server store's products table. openMyProduct
 * and menu give the edit and delete tests a common path: My products, then the product's detail
 * page, then the owner's popup menu, which appears only once the page has loaded.
 */
package com.syvirio.mmzx.seller;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.company.product.ProductActivity;
import com.syvirio.mmzx.ui.profile.product.SaleProductListActivity;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;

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
 * J7.1, J7.3, J6.2: a seller publishes a product from My products and finds it there; as its owner
 * he opens its detail page, edits it and deletes it.
 */
public class ProductTest extends SellerSteps {

    @Test
    public void sellerPublishesProductWithPhotoAndFindsItInMyProducts() throws Exception {
        // The stored product's adr is expected to be this host location's street.
        AMapLocationClient.setHostLocation(31.2, 121.4, "上海", "上海", "1 Bund Road");
        SaleProductListActivity list = startNext(SaleProductListActivity.class,
                openFromProfile("13700001001", R.id.tv_profile));
        View empty = list.getWindow().getDecorView();
        // An empty list offers a publish link with this text; the list loads asynchronously, so
        // the test waits for the link.
        waitFor("the empty list", () -> withText(empty, "马上发布产品") != null);
        withText(empty, "马上发布产品").performClick();
        ProductActivity form = startNext(ProductActivity.class, nextStarted());

        form.findViewById(R.id.tv_product_name).performClick();
        // The range named "水泥" is picked, and that name becomes the product's stored name.
        pickRange(form, openRangePicker(form), "水泥");
        ((EditText) form.findViewById(R.id.et_product_des)).setText("Portland cement, 50kg bags");
        idle();
        form.findViewById(R.id.iv_product_item_add).performClick();
        pickPhoto(form, "cement.jpg");
        // The image row reaches two children once the single upload has been added.
        waitFor("the upload", () -> ((ViewGroup) form.findViewById(R.id.ll_product_img)).getChildCount() == 2);
        // This is the only supply-area choice the test makes; the stored sale_range is expected to
        // be 2 after it.
        form.findViewById(R.id.tv_product_preference_province).performClick();
        idle();
        form.findViewById(R.id.tv_product_next).performClick();

        waitFor("the publish", form::isFinishing);
        Map<String, Object> product = server.store.find("products", "description", "Portland cement, 50kg bags");
        assertEquals("水泥", product.get("name"));
        assertEquals(2, product.get("sale_range"));
        assertEquals("1 Bund Road", product.get("adr"));
        assertTrue(String.valueOf(product.get("img")).endsWith("cement.jpg"));
        // After publishing, the form starts My products again, and the new product's name must
        // appear there.
        SaleProductListActivity back = startNext(SaleProductListActivity.class, nextStarted());
        View grid = back.getWindow().getDecorView();
        waitFor("my products", () -> texts(grid).contains("水泥"));
    }

    @Test
    public void ownerEditsProductFromItsDetailPage() {
        Map<String, Object> product = product("13700001002", "木材", "Pine boards");
        // The detail page is reached the way a seller would reach it: from My products, by
        // clicking the product's name.
        ProductDetailActivity detail = openMyProduct("13700001002", "木材");
        waitFor("the product", () -> texts(detail.getWindow().getDecorView()).contains("Pine boards"));
        // The owner does not see the contact block that the page offers to other users.
        assertFalse(detail.findViewById(R.id.ll_product_contact).isShown());

        // The device location is set away from the product's place, so the address checks below
        // can tell the two apart.
        AMapLocationClient.setHostLocation(31.2, 121.4, "上海", "上海", "1 Bund Road");
        menu(detail).findViewById(R.id.tv_popu_edite).performClick();
        ProductActivity form = startNext(ProductActivity.class, nextStarted());
        EditText description = form.findViewById(R.id.et_product_des);
        assertEquals("Pine boards", description.getText().toString());
        // The form shows the seeded product's address, not the device's.
        assertEquals("8 Harbour Road", ((TextView) form.findViewById(R.id.et_product_address)).getText().toString());
        // the address search starts at the product's place, not the device's
        form.findViewById(R.id.et_product_address).performClick();
        // The address search is started for a result, with the product's latitude and longitude as
        // extras.
        Intent search = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(22.54, search.getDoubleExtra("SEARCH_LATITUE", 0), 1e-6);
        assertEquals(114.05, search.getDoubleExtra("SEARCH_LONGITUE", 0), 1e-6);
        idle();
        description.setText("Pine boards, planed");
        form.findViewById(R.id.tv_product_next).performClick();

        waitFor("the edit", form::isFinishing);
        assertEquals("Pine boards, planed", product.get("description"));
        assertEquals("木材", product.get("name"));
        // The address was not changed, so the stored longitude stays the product's, kept as a
        // string.
        assertEquals("114.05", product.get("location_x"));
        Intent next = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // Saving restarts the detail page and passes the product id under USER_ID.
        assertEquals(product.get("id"), next.getIntExtra("USER_ID", 0));
    }

    @Test
    public void ownerDeletesProduct() {
        Map<String, Object> product = product("13700001003", "石材", "Granite slabs");
        ProductDetailActivity detail = openMyProduct("13700001003", "石材");

        // Delete is in the owner's popup menu and asks for confirmation before anything is sent.
        menu(detail).findViewById(R.id.tv_popu_delete).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_positive).performClick();

        waitFor("the delete", detail::isFinishing);
        assertNull(server.store.find("products", "id", product.get("id")));
        // After the delete, the detail page finishes and opens My products.
        assertEquals(SaleProductListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A product is sent only with a range, a description, a photo, a phone, an address and a
     * supply area; the first one missing is named.
     */
    @Test
    public void productNeedsEveryField() throws Exception {
        AMapLocationClient.setHostLocation(31.2, 121.4, "上海", "上海", "1 Bund Road");
        ProductActivity form = newProduct("13700001004");
        // With nothing filled in, the first missing field is the product name.
        form.findViewById(R.id.tv_product_next).performClick();
        assertEquals(context().getString(R.string.please_select_product_name), ShadowToast.getTextOfLatestToast());
        // idle after each toast lets the click's work settle before the next field is filled.
        idle();

        form.findViewById(R.id.tv_product_name).performClick();
        pickRange(form, openRangePicker(form), "钢材");
        idle();
        form.findViewById(R.id.tv_product_next).performClick();
        assertEquals(context().getString(R.string.input_right_des), ShadowToast.getTextOfLatestToast());
        idle();

        ((EditText) form.findViewById(R.id.et_product_des)).setText("Rebar");
        idle();
        form.findViewById(R.id.tv_product_next).performClick();
        assertEquals(context().getString(R.string.img_necessary), ShadowToast.getTextOfLatestToast());
        idle();

        form.findViewById(R.id.iv_product_item_add).performClick();
        pickPhoto(form, "rebar.jpg");
        waitFor("the upload", () -> ((ViewGroup) form.findViewById(R.id.ll_product_img)).getChildCount() == 2);
        ((EditText) form.findViewById(R.id.et_product_phone)).setText("12345");
        form.findViewById(R.id.tv_product_next).performClick();
        assertEquals(context().getString(R.string.input_right_phone), ShadowToast.getTextOfLatestToast());
        idle();

        ((EditText) form.findViewById(R.id.et_product_phone)).setText("13700001004");
        idle();
        form.findViewById(R.id.tv_product_next).performClick();
        // Only the supply area is still missing; none of the rejected submits stored a product.
        assertEquals(context().getString(R.string.prefer_supply_necessary), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("products", "description", "Rebar"));
    }

    /** Leaving an unfinished new product keeps it as a draft, which the next new product starts from. */
    @Test
    public void leftProductIsKeptAsDraft() {
        SaleProductListActivity list = startNext(SaleProductListActivity.class,
                openFromProfile("13700001005", R.id.tv_profile));
        list.findViewById(R.id.ib_title_right).performClick();
        ProductActivity form = startNext(ProductActivity.class, nextStarted());
        form.findViewById(R.id.tv_product_name).performClick();
        pickRange(form, openRangePicker(form), "水泥");
        ((EditText) form.findViewById(R.id.et_product_des)).setText("White cement");

        // The back key goes through onKeyDown, and it is that path which asks for confirmation
        // before leaving.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        idle();
        assertTrue(form.isFinishing());

        list.findViewById(R.id.ib_title_right).performClick();
        ProductActivity again = startNext(ProductActivity.class, nextStarted());
        // The next new form opens already holding the kept range and description, with no restore
        // step.
        assertEquals("水泥", ((TextView) again.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("White cement", ((EditText) again.findViewById(R.id.et_product_des)).getText().toString());
    }

    /** The form of a new product, opened from My products. */
    private static ProductActivity newProduct(String phone) {
        // The ib_title_right button of My products opens an empty product form.
        SaleProductListActivity list = startNext(SaleProductListActivity.class, openFromProfile(phone, R.id.tv_profile));
        list.findViewById(R.id.ib_title_right).performClick();
        return startNext(ProductActivity.class, nextStarted());
    }

    /** The seller's product detail page, opened from My products. */
    private static ProductDetailActivity openMyProduct(String phone, String name) {
        SaleProductListActivity list = startNext(SaleProductListActivity.class, openFromProfile(phone, R.id.tv_profile));
        View root = list.getWindow().getDecorView();
        // The product list loads asynchronously, so the name must be shown before it can be
        // clicked.
        waitFor("my products", () -> texts(root).contains(name));
        withText(root, name).performClick();
        return startNext(ProductDetailActivity.class, nextStarted());
    }

    /** The owner's menu of the detail page, which shows once the page has loaded. */
    private static View menu(ProductDetailActivity detail) {
        // The menu button is shown only after the page has loaded the product; clicking it earlier
        // would miss the popup.
        waitFor("the menu", () -> detail.findViewById(R.id.ib_title_right).isShown());
        detail.findViewById(R.id.ib_title_right).performClick();
        idle();
        // The popup's content view is returned so that the menu items can be found by their ids.
        return shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
    }
}
