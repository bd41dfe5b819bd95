/*
 * Covers a seller unlocking a buyer's purchase contact from its detail screen. The ways in are
 * paying from balance, too little balance leading to Recharge, and payments that count only when
 * the server marks the order paid. It also covers the favourite and share buttons. Each test
 * inserts a purchase and a seller with a chosen balance, then opens the detail and waits for its
 * title. The helpers open the pay menu, pay from balance, and find the last order. nextOf consumes
 * the started intents until it finds the one named, so the order of taps and checks matters.
 */
package com.syvirio.mmzx.pay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.event.ShareSuccessEvent;
import com.syvirio.mmzx.ui.common.ViewLocationActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.display.PurchaseDisplayActivity;
import com.syvirio.mmzx.ui.user.recharge.RechargeActivity;
import com.syvirio.mmzx.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Accounts;
import backend.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J4.1/J14.3: a seller opens a buyer's purchase request and unlocks its contact by balance, or by
 * WeChat Pay once its server notifies the order paid (unpaid by default); too little balance leads
 * to Recharge; favourite and share reward.
 */
public class OpportunityUnlockTest extends AppTest {

    @Test
    public void balancePaymentUnlocksTheContact() {
        // Each test uses its own phone numbers, so its accounts and rows stay apart from those of
        // other tests in the shared store.
        int id = purchase("13820000001");
        Map<String, Object> seller = seller("13820000002", 25);
        OpportunityBuyerActivity detail = open(id);
        TextView phone = detail.findViewById(R.id.tv_oppor_phone);
        // Before the unlock the phone field is empty, and tapping the buyer only shows the
        // pay-first toast.
        assertEquals("", phone.getText().toString());
        detail.findViewById(R.id.ll_oppor_user).performClick();
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.pay_for_oppor_info)));
        idle();

        payByBalance(detail);
        waitFor("the contact", () -> "13820000001".equals(phone.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_oppor_contact).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_oppor_success).getVisibility());
        // The unlock took 10 from the balance of 25, which leaves 15.
        assertEquals(15, seller.get("balance"));
        // Exactly one unlock row for this seller and purchase shows that paying did not write a
        // duplicate.
        assertEquals(1, server.store.table("unlocks").stream()
                .filter(row -> row.get("user_id").equals(seller.get("id")) && row.get("purchase_id").equals(id)).count());

        // the unlocked contact's buttons
        detail.findViewById(R.id.tv_product_call).performClick();
        // nextOf skips the intents started earlier and returns the dial intent this click started.
        assertEquals("tel:13820000001", nextOf(Intent.ACTION_DIAL).getDataString());
        idle();
        detail.findViewById(R.id.tv_oppor_address).performClick();
        assertTrue(nextOf(ViewLocationActivity.class) != null);
        // Once the contact is unlocked, tapping the buyer opens their purchase display instead of
        // showing the toast.
        detail.findViewById(R.id.ll_oppor_user).performClick();
        idle();
        assertTrue(nextOf(PurchaseDisplayActivity.class) != null);
    }

    @Test
    public void tooLittleBalanceOffersRecharge() {
        int id = purchase("13820000011");
        // A balance of 5 is below the 10 an unlock takes, as the first test shows.
        seller("13820000012", 5);
        OpportunityBuyerActivity detail = open(id);

        payByBalance(detail);
        Dialog notEnough = ShadowDialog.getLatestDialog();
        assertTrue(texts(notEnough.getWindow().getDecorView()).contains(detail.getString(R.string.yue_not_enough)));
        // The dialog's positive button leads to Recharge, and the contact stays hidden.
        notEnough.findViewById(R.id.button_positive).performClick();
        idle();
        assertTrue(started(RechargeActivity.class));
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_oppor_phone)).getText().toString());
    }

    @Test
    public void onlyANotifiedPaymentUnlocksTheContact() {
        int id = purchase("13820000021");
        // A balance of 0 means only an external payment can unlock the contact.
        Map<String, Object> seller = seller("13820000022", 0);
        OpportunityBuyerActivity detail = open(id);

        // WeChat answers unpaid
        payMenu(detail).findViewById(R.id.tv_dialog_pay_wx).performClick();
        // A one-element array lets the lambda in waitFor hand back the intent it found.
        Intent[] weChat = new Intent[1];
        waitFor("WeChat", () -> (weChat[0] = nextOf(WXPayEntryActivity.class)) != null);
        start(WXPayEntryActivity.class, weChat[0]);
        // With the default unpaid answer, the WeChat entry activity reports the payment as failed.
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.pay_faild)));

        // Alipay claims paid, but the server holds the order unpaid
        PayTask.setResultStatusForTests("9000");
        try {
            idle();
            payMenu(detail).findViewById(R.id.tv_dialog_pay_ali).performClick();
            waitFor("the order check", () -> ShadowToast.showedToast("the order is not paid"));
        } finally {
            // The status is reset in finally, so a failed wait here cannot leave the paid answer
            // behind for later steps.
            PayTask.setResultStatusForTests("4000");
        }
        TextView phone = detail.findViewById(R.id.tv_oppor_phone);
        assertEquals("", phone.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_oppor_contact).getVisibility());
        // After both failed attempts, no unlock row exists for the purchase.
        assertTrue(server.store.table("unlocks").stream().noneMatch(row -> row.get("purchase_id").equals(id)));

        // WeChat answers paid, and WeChat's server notifies the backend of the order
        WXAPIFactory.setPayResultForTests(BaseResp.ErrCode.ERR_OK);
        try {
            idle();
            payMenu(detail).findViewById(R.id.tv_dialog_pay_wx).performClick();
            waitFor("WeChat", () -> (weChat[0] = nextOf(WXPayEntryActivity.class)) != null);
            // The order is marked paid on the server before the WeChat entry activity starts. The
            // app's check of the order then finds it paid.
            Payments.notifyPaid(server, lastOrder(seller));
            start(WXPayEntryActivity.class, weChat[0]);
        } finally {
            WXAPIFactory.setPayResultForTests(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
        waitFor("the contact", () -> "13820000021".equals(phone.getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_oppor_success).getVisibility());
        // The balance stays at 0 because the unlock was paid through WeChat, not from balance.
        assertEquals(0, seller.get("balance"));
        assertEquals(1, server.store.table("unlocks").stream()
                .filter(row -> row.get("user_id").equals(seller.get("id")) && row.get("purchase_id").equals(id)).count());
    }

    @Test
    public void favouriteTogglesAndShareEarnsBeansOnce() {
        int id = purchase("13820000031");
        Map<String, Object> seller = seller("13820000032", 0);
        OpportunityBuyerActivity detail = open(id);

        // Tapping the second title button adds the purchase to favourites, which the toast and the
        // store row both confirm.
        detail.findViewById(R.id.ib_title_second_right).performClick();
        waitFor("the favourite", () -> ShadowToast.showedToast(detail.getString(R.string.collect_success)));
        assertTrue(server.store.table("favourites").stream().anyMatch(row -> row.get("purchase_id").equals(id)));

        assertEquals(View.VISIBLE, detail.findViewById(R.id.ib_title_right).getVisibility());
        EventBus.getDefault().post(new ShareSuccessEvent());
        // The first share event earns 20 points, and the dialog shows the reward.
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("积分 +20"));
        EventBus.getDefault().post(new ShareSuccessEvent());
        // A second share earns nothing. The dialog says +0 and the beans stay at 20.
        waitFor("no second reward", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("积分 +0"));
        assertEquals(20, seller.get("beans"));
    }

    /** A buyer's open purchase request, as news/publishRole1 keeps it. */
    private static int purchase(String buyerPhone) {
        // The buyer has role 1, and the buyer's phone becomes the contact the unlock reveals.
        Map<String, Object> buyer = Accounts.ensureUser(server, buyerPhone, "secret1", 1);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", buyer.get("id"));
        row.put("title", "Steel pipes");
        row.put("description", "DN50, galvanised");
        row.put("num", 200);
        row.put("unit", "米");
        row.put("budget", 3);
        row.put("phone", buyerPhone);
        row.put("adr", "1 Harbour Road");
        row.put("status", 1);
        row.put("duration", System.currentTimeMillis() / 1000 + 86400 * 7);
        row.put("create_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            return (int) server.store.insert("purchases", row).get("id");
        }
    }

    private static Map<String, Object> seller(String phone, int balance) {
        Map<String, Object> seller = signIn(phone, 2);
        synchronized (server.store) {
            // The balance is set under the store's lock after signing in, so the server reads the
            // chosen value.
            seller.put("balance", balance);
        }
        return seller;
    }

    /** The detail as the seller's feed opens it. */
    private static OpportunityBuyerActivity open(int id) {
        Intent intent = new Intent(context(), OpportunityBuyerActivity.class);
        intent.putExtra("OPPOR_ID", id);
        OpportunityBuyerActivity detail = start(OpportunityBuyerActivity.class, intent);
        // The detail loads after it starts, so callers get it only once the title from the
        // inserted row is shown.
        waitFor("the detail", () -> "Steel pipes".equals(((TextView) detail.findViewById(R.id.tv_oppor_title)).getText().toString()));
        return detail;
    }

    /** Taps the price button and waits for the pay menu. */
    private static Dialog payMenu(OpportunityBuyerActivity detail) {
        detail.findViewById(R.id.tv_oppor_contact).performClick();
        // The menu counts as shown only once its balance option exists. This tells it apart from
        // an older dialog that is still the latest.
        waitFor("the pay menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pay_yue) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void payByBalance(OpportunityBuyerActivity detail) {
        payMenu(detail).findViewById(R.id.tv_dialog_pay_yue).performClick();
        idle();
        // The positive button here is in the dialog the balance option opens: confirmation, or the
        // not-enough prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        idle();
    }

    /** The out_trade_no of the user's last order. */
    static String lastOrder(Map<String, Object> user) {
        synchronized (server.store) {
            // reduce keeps the last of the user's orders in table order. get() throws when the
            // user has no order.
            return server.store.table("orders").stream().filter(row -> row.get("user_id").equals(user.get("id")))
                    .reduce((first, second) -> second).get().get("out_trade_no").toString();
        }
    }

    private static boolean started(Class<?> type) {
        return nextOf(type) != null;
    }

    /** The next started Intent of that activity, skipping others. */
    private static Intent nextOf(Class<?> type) {
        return nextOf(type.getName());
    }

    /** The next started Intent of that activity class or action, skipping others. */
    private static Intent nextOf(String name) {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            // An intent matches by action, as with ACTION_DIAL, or by the class of its component.
            // Intents that match neither are dropped.
            if (name.equals(next.getAction()) || next.getComponent() != null && name.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
