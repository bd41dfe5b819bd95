/*
 * Covers the seller's score and balance screens, reached from the profile tab of the main screen.
 * The first test turns 300 beans into balance and follows the result through Recharge into the
 * balance records. The second lets only a server-notified recharge credit the balance and checks
 * the free amount field. The third signs in daily through the badge, and the fourth checks the
 * input of both exchange dialogs. The helpers open the profile tab and the pay menu, read text,
 * and follow started intents in order, discarding those that do not match.
 */
package com.syvirio.mmzx.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.FragmentPersonalSalesBinding;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.profile.score.MineScoreActivity;
import com.syvirio.mmzx.ui.profile.scorerecord.ScoreRecordActivity;
import com.syvirio.mmzx.ui.user.recharge.RechargeActivity;
import com.syvirio.mmzx.ui.user.record.YueRecordActivity;
import com.syvirio.mmzx.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A10 (J10.1-J10.5): score, its exchange for balance, the balance and its records, recharge and
 * the daily sign-in.
 */
public class ScoreBalanceTest extends AppTest {

    @Test
    public void scoreExchangedForBalanceShowsInBalanceAndRecords() {
        Map<String, Object> seller = signIn("13820000101", 2);
        synchronized (server.store) {
            // The beans are set under the store's lock before the profile is opened, so the score
            // screen shows 300.
            seller.put("beans", 300);
        }
        SalesMainActivity main = profileTab();
        main.findViewById(R.id.tv_coupon).performClick();
        MineScoreActivity score = start(MineScoreActivity.class, nextOf(MineScoreActivity.class));
        waitFor("the score", () -> "300".equals(text(score, R.id.tv_score_total)));

        score.findViewById(R.id.tv_title_right).performClick();
        ScoreRecordActivity exchange = start(ScoreRecordActivity.class, nextOf(ScoreRecordActivity.class));
        exchange.findViewById(R.id.rl_score_yue).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_cash_count)).setText("200");
        dialog.findViewById(R.id.tv_cash_conrim).performClick();
        // Exchanging 200 of the 300 beans adds 2 to the balance, or 100 beans per unit. That
        // leaves 100 usable, as the next check reads.
        waitFor("the exchange", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额+2"));
        assertEquals(exchange.getString(R.string.socre_can_user, 100), text(exchange, R.id.tv_score_can));
        // Confirming the result dialog leads to Recharge, whose intent nextOf picks up next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exchange_confirm).performClick();

        RechargeActivity recharge = start(RechargeActivity.class, nextOf(RechargeActivity.class));
        waitFor("the balance", () -> "2元".equals(text(recharge, R.id.tv_recharge_yue)));
        recharge.findViewById(R.id.tv_title_right).performClick();
        YueRecordActivity records = start(YueRecordActivity.class, nextOf(YueRecordActivity.class));
        waitFor("the record", () -> texts(records.findViewById(R.id.xrecycle_empty)).contains("+2"));
        // In the store, the beans fell by 200 to 100 and the balance rose from 0 to 2.
        assertEquals(100, seller.get("beans"));
        assertEquals(2, seller.get("balance"));
    }

    @Test
    public void onlyANotifiedRechargeCreditsTheBalance() {
        Map<String, Object> seller = signIn("13820000111", 2);
        SalesMainActivity main = profileTab();
        main.findViewById(R.id.tv_wallet).performClick();
        RechargeActivity recharge = start(RechargeActivity.class, nextOf(RechargeActivity.class));
        // The recharge screen loads its amounts after it starts. The test waits until 98 is shown
        // before it pays.
        waitFor("the amounts", () -> text(recharge, R.id.tv_recharge_show_count).contains("98"));

        payMenu(recharge).findViewById(R.id.tv_dialog_pay_wx).performClick();
        Intent[] weChat = new Intent[1];
        waitFor("WeChat", () -> (weChat[0] = nextOf(WXPayEntryActivity.class)) != null);
        start(WXPayEntryActivity.class, weChat[0]);
        // WeChat answers unpaid by default, so the charge-failed toast shows and the balance is
        // unchanged.
        assertTrue(ShadowToast.showedToast(recharge.getString(R.string.charge_faild)));

        PayTask.setResultStatusForTests("9000");
        try {
            payMenu(recharge).findViewById(R.id.tv_dialog_pay_ali).performClick();
            waitFor("the order check", () -> ShadowToast.showedToast("the order is not paid"));
        } finally {
            // The status is reset in finally, so the claimed paid result cannot leak past this
            // step.
            PayTask.setResultStatusForTests("4000");
        }
        assertEquals(0, seller.get("balance"));
        // The WeChat attempt and the Alipay attempt each left an unpaid order, which makes 2.
        assertEquals(2, server.store.table("orders").stream()
                .filter(row -> row.get("user_id").equals(seller.get("id")) && Boolean.FALSE.equals(row.get("paid"))).count());

        // WeChat answers paid, and WeChat's server notifies the backend of the order
        WXAPIFactory.setPayResultForTests(BaseResp.ErrCode.ERR_OK);
        try {
            payMenu(recharge).findViewById(R.id.tv_dialog_pay_wx).performClick();
            waitFor("WeChat", () -> (weChat[0] = nextOf(WXPayEntryActivity.class)) != null);
            // The latest order is marked paid before the WeChat entry activity starts. Only this
            // order credits the balance.
            Payments.notifyPaid(server, OpportunityUnlockTest.lastOrder(seller));
            start(WXPayEntryActivity.class, weChat[0]);
        } finally {
            WXAPIFactory.setPayResultForTests(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
        waitFor("the charge", () -> ShadowToast.showedToast(recharge.getString(R.string.charge_success)));
        assertEquals(98, seller.get("balance"));
        // The balance record's amount sits under the column name "banlance" as the store holds it.
        assertTrue(server.store.table("balance_records").stream()
                .anyMatch(row -> row.get("user_id").equals(seller.get("id")) && row.get("banlance").equals(98)));

        // an amount past what an int holds, typed into the free field, is not taken
        RecyclerView amounts = recharge.findViewById(R.id.recycle_view);
        // The free amount field is in the last child of the amounts list.
        EditText other = amounts.getChildAt(amounts.getChildCount() - 1).findViewById(R.id.et_item_money);
        other.setText("150");
        // 12345678901 is past Integer.MAX_VALUE (2147483647), so the shown amount keeps the
        // earlier 150.
        other.setText("12345678901");
        assertTrue(text(recharge, R.id.tv_recharge_show_count).contains("150"));
    }

    @Test
    public void dailySignInAddsBeansAndHidesTheBadge() {
        Map<String, Object> seller = signIn("13820000121", 2);
        SalesMainActivity main = profileTab();
        // The binding is found from a view inside the profile fragment, which gives access to its
        // badge.
        FragmentPersonalSalesBinding binding = DataBindingUtil.findBinding(main.findViewById(R.id.tv_coupon));
        binding.badgeView.performClick();
        waitFor("the sign-in", () -> ShadowToast.showedToast(main.getString(R.string.personal_sign_in_success)));
        idle();
        assertEquals(View.GONE, binding.badgeView.getVisibility());
        // A new seller starts with no beans, so the 10 beans all come from the sign-in.
        assertEquals(10, seller.get("beans"));
    }

    @Test
    public void exchangeDialogsCheckTheirInput() {
        ScoreRecordActivity exchange = start(ScoreRecordActivity.class, new Intent(context(), ScoreRecordActivity.class)
                .putExtra("SCORE_TOTAL", 800).putExtra("SCORE_CAN", 500).putExtra("role", 2));
        exchange.findViewById(R.id.rl_score_yue).performClick();
        Dialog yue = ShadowDialog.getLatestDialog();
        // 600 is more than the 500 usable, so the dialog shows the over-limit warning.
        assertEquals(exchange.getString(R.string.score_conversion_error_over), enter(yue, R.id.et_cash_count, "600"));
        // 150 is within the 500 but still fails the count rule, with a different message.
        assertEquals(exchange.getString(R.string.score_conversion_error), enter(yue, R.id.et_cash_count, "150"));
        assertNull(enter(yue, R.id.et_cash_count, "200"));
        assertTrue(yue.findViewById(R.id.tv_cash_conrim).isEnabled());
        yue.dismiss();
        idle();

        exchange.findViewById(R.id.rl_score_cash).performClick();
        Dialog cash = ShadowDialog.getLatestDialog();
        assertNull(enter(cash, R.id.et_cash_count, "300"));
        // A phone number that is too short shows its warning and disables confirm even though the
        // count passes.
        enter(cash, R.id.et_cash_phone, "1382000");
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_cash_phone_waring).getVisibility());
        assertFalse(cash.findViewById(R.id.tv_cash_conrim).isEnabled());
        enter(cash, R.id.et_cash_phone, "13820000131");
        assertTrue(cash.findViewById(R.id.tv_cash_conrim).isEnabled());
        // An 11-digit number starting with 12 is refused as well, so confirm turns off again.
        enter(cash, R.id.et_cash_phone, "12820000131");
        assertFalse(cash.findViewById(R.id.tv_cash_conrim).isEnabled());

        ScoreRecordActivity buyer = start(ScoreRecordActivity.class, new Intent(context(), ScoreRecordActivity.class)
                .putExtra("SCORE_CAN", 500).putExtra("role", 1));
        // With role 1 the balance exchange row is hidden.
        assertEquals(View.GONE, buyer.findViewById(R.id.rl_score_yue).getVisibility());
    }

    /**
     * Types into a field of an exchange dialog; the count warning shown, or null when the count
     * passes (the confirm button then enabled unless the phone is missing).
     */
    private static String enter(Dialog dialog, int field, String value) {
        ((EditText) dialog.findViewById(field)).setText(value);
        TextView warning = dialog.findViewById(R.id.tv_cash_count_waring);
        // A visible count warning must come with a disabled confirm button. The helper asserts
        // this before returning the text.
        if (warning.getVisibility() == View.VISIBLE) {
            assertFalse(dialog.findViewById(R.id.tv_cash_conrim).isEnabled());
            return warning.getText().toString();
        }
        return null;
    }

    /** The seller's main screen on its profile tab. */
    private static SalesMainActivity profileTab() {
        SalesMainActivity main = start(SalesMainActivity.class, new Intent(context(), SalesMainActivity.class));
        // Switching to the profile tab and idling lets the profile fragment's views exist before
        // callers look them up.
        main.findViewById(R.id.main_profile).performClick();
        idle();
        return main;
    }

    private static Dialog payMenu(RechargeActivity recharge) {
        idle();
        // Idling first lets an earlier dialog or screen settle, so the latest dialog after the tap
        // is the pay menu.
        recharge.findViewById(R.id.tv_recharge_confrim).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next started Intent of that activity, skipping others. */
    private static Intent nextOf(Class<?> type) {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            // Only component intents of the given class match. Intents started before it are
            // consumed and dropped.
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
