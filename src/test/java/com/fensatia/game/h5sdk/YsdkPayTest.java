/*
 * Drives the game activity's YSDK payment under Robolectric: the page orders 6 yuan, the test
 * server holds a chosen balance, and the tests check which dialog appears, whether the YSDKApi
 * stub records a recharge, and which code reaches the page through bzSdk.jsPay. The codes seen
 * here are 10 after a balance charge succeeds, 11 after a plain recharge or a failed query or
 * charge, and 33 after a cancelled recharge. Balances are in game coins, so 6 yuan costs 60 and a
 * balance of 30 shows as 3 yuan.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.gamesdk.connect.BzControlCenter;
import com.fensatia.gamesdk.ysdk.QueryReqTask;
import com.fensatia.gamesdk.ysdk.Ysdk;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class YsdkPayTest extends AppTestBase {

    /**
     * Null at the start of every test, because JUnit builds a new instance per test method; pay()
     * fills it on first use and later orders in the same test reuse it.
     */
    private MainActivity game;

    @Test
    public void emptyBalanceRechargesThePrice() throws Exception {
        // With nothing in the balance no dialog is expected, and the recharge asks zone 1 for the
        // whole 60.
        pay(0);

        waitFor(() -> YSDKApi.calls().contains("recharge 1 60"));
        assertEquals("javascript:bzSdk.jsPay('11')", page(game).getLastLoadedUrl());
    }

    @Test
    public void balanceDialogsChargeOrRecharge() throws Exception {
        AlertDialog partial = dialog(30);
        assertEquals("您当前拥有3元余额，是否使用这部分余额？", shadowOf(partial).getMessage());
        // A balance of 30 against a price of 60 shows the partial dialog; confirming recharges
        // only the missing 30, and the stub answers unpaid by default, so the page gets 11.
        click(partial, AlertDialog.BUTTON_POSITIVE, "recharge 1 30", "11");

        AlertDialog covers = dialog(60);
        assertEquals("购买确认", shadowOf(covers).getTitle());
        assertEquals("您当前拥有6元余额，是否使用余额支付？", shadowOf(covers).getMessage());
        // Passing null as the recharge asserts that no recharge was made: 60 covers the price, so
        // the server charges the balance directly and the page gets 10.
        click(covers, AlertDialog.BUTTON_POSITIVE, null, "10");
        assertEquals(0, server.balance(openId()));

        // The neutral button ignores the balance and recharges the full price.
        click(dialog(60), AlertDialog.BUTTON_NEUTRAL, "recharge 1 60", "11");
    }

    @Test
    public void paidRechargeChargesAndCancelledIs33() throws Exception {
        // Every recharge after this reports paid (ret 0 and payState 0) until the stub is reset.
        YSDKApi.answerRecharge(0, 0, 0);
        AlertDialog partial = dialog(30);
        // The balance is raised only after the dialog has shown 30, so the dialog text and the
        // later charge of 60 see different balances.
        server.setBalance(openId(), 60); // the recharge fills it
        click(partial, AlertDialog.BUTTON_POSITIVE, "recharge 1 30", "10");
        assertEquals(0, server.balance(openId()));

        // Flag 4001 makes the stub report a user cancel; with an empty balance the recharge starts
        // straight away and the page gets 33.
        YSDKApi.answerRecharge(1, 4001, 0);
        pay(0);
        waitFor(() -> page(game).getLastLoadedUrl().contains("33"));
    }

    @Test
    public void failedQueryOrChargeIs11() throws Exception {
        AlertDialog covers = dialog(60);
        String order = BzControlCenter.getInstance().getOrder().getOrder_id();
        for (String queryUrl : new String[]{"", "http://127.0.0.1:18080/ysdk/none"}) { // not set; answers 404
            // Clears the page first so the wait below cannot match an 11 left over from an earlier
            // step.
            blank();
            new QueryReqTask(false, "1", "", Ysdk.REQ_TYPE_CHARGE, Ysdk.REQ_TYPE_QUERY, queryUrl, openId(), "", "", "", "", "", 10,
                    null, false, true, "").execute(String.valueOf(Ysdk.REQ_TYPE_QUERY), order, "1");
            waitFor(() -> page(game).getLastLoadedUrl().equals("javascript:bzSdk.jsPay('11')"));
        }
        server.stop(); // the charge gets no answer
        blank();
        // The dialog was opened while the server was still up; its charge now fails and the page
        // gets 11.
        click(covers, AlertDialog.BUTTON_POSITIVE, null, "11");
    }

    private void blank() {
        ((WebView) ((com.tencent.smtt.sdk.WebView) game.findViewById(R.id.fensatia_wv_game)).getView()).loadUrl("about:blank");
    }

    /** Logs in as the app does, once, then sets the balance and orders 6 yuan from the page. */
    private void pay(int balance) throws Exception {
        // Only the first order of a test starts the server, opens the game and logs in with QQ.
        if (game == null) {
            startServer(PAGE, "0");
            game = startGame();
            loginQq(game);
        }
        // Set after the login, so openId() reads the open id of the account that is logged in.
        server.setBalance(openId(), balance);
        hook(game).doGenOrder("{'pay_money':'6.00','role_id':'r1','role_name':'n','level':5,'cp_server_id':'1','cp_server_name':'s1',"
                + "'product_id':'p1','product_name':'gems','product_desc':'60 gems','cp_order_id':'c1','vip_lv':'1','ext':''}");
    }

    private AlertDialog dialog(int balance) throws Exception {
        // Kept so the wait below can tell a newly shown dialog from one left by an earlier order.
        AlertDialog old = ShadowAlertDialog.getLatestAlertDialog();
        pay(balance);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != old);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button, String recharge, String code) {
        // Only calls recorded after the click are searched, so a recharge from an earlier step
        // cannot satisfy the check.
        int calls = YSDKApi.calls().size();
        dialog.getButton(button).performClick();
        waitFor(() -> page(game).getLastLoadedUrl().equals("javascript:bzSdk.jsPay('" + code + "')"));
        // With recharge null this asserts that the new calls do not contain null, and the stub
        // never records null, so it proves that no recharge happened.
        assertEquals(recharge != null, YSDKApi.calls().subList(calls, YSDKApi.calls().size()).contains(recharge));
    }

    private static String openId() {
        UserLoginRet ret = new UserLoginRet();
        // Reads the stub's current login record, so this is the open id from the QQ login in
        // pay(); the call also adds a getLoginRecord entry to YSDKApi.calls().
        YSDKApi.getLoginRecord(ret);
        return ret.open_id;
    }
}
