/*
 * Runs the payment flow from the page's doGenOrder. The pay dialog shows the role and price with
 * two payment rows. The pay button or a row tap opens FensatiaWebActivity with a pay URL naming
 * the server's order. Returning from it sends jsPay to the page with 10 for a paid order and 11
 * otherwise. GDTAction records checkout on ordering and purchase on payment. main holds the
 * logged-in activity, so order logs in only once per test.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.gamesdk.activity.FensatiaWebActivity;
import com.qq.gdt.action.GDTAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPayTest extends AppTestBase {

    private MainActivity main;

    @Test
    public void orderPaysInThePayPage() {
        View dialog = order("6.5");
        // The 6.5 price appears as 65 in this record and as 650 in the purchase record checked in
        // rowTapPaidOrderAndFailures.
        assertTrue(GDTAction.reports().contains("onCheckout(60 gems,Gems,p1,65,false,Gems,CNY,true)"));
        assertEquals("Hero", text(dialog, R.id.fensatia_tv_pay_role));
        assertEquals("6.5元", text(dialog, R.id.fensatia_tv_pay_money));
        assertEquals("立即充值6.5元", text(dialog, R.id.fensatia_btn_pay));
        ListView rows = dialog.findViewById(R.id.fensatia_lv_pay);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("微信支付", ((TextView) rows.getAdapter().getView(1, null, rows)).getText());

        Intent pay = pay(dialog);
        String url = pay.getStringExtra("pay_url");
        assertEquals(FensatiaWebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(url.startsWith("https://pay.sdkhost.example//order/pay?paytype=alipay&order_id="));
        // The order id is the URL's last query value, after its final =, and the server's record
        // of it carries the role name from the order JSON.
        assertEquals("Hero", server.order(url.substring(url.lastIndexOf('=') + 1)).get("role_name"));
        Activity web = Robolectric.buildActivity(FensatiaWebActivity.class, pay).setup().get();
        web.onBackPressed();
        assertTrue(web.isFinishing());

        back(pay, "11");
        assertNull(payDialog());
    }

    @Test
    public void rowTapPaidOrderAndFailures() {
        View dialog = order("6.5");
        shadowOf((ListView) dialog.findViewById(R.id.fensatia_lv_pay)).performItemClick(1);
        Intent pay = pay(dialog);
        String url = pay.getStringExtra("pay_url");
        assertTrue(url.contains("paytype=wxpay&order_id="));
        // Marking the order paid on the server before returning turns the page's result into 10.
        server.markPaid(url.substring(url.lastIndexOf('=') + 1));
        back(pay, "10");
        assertTrue(GDTAction.reports().contains("onPurchase(60 gems,Gems,p1,65,ok,CNY,650,true)"));

        pay = pay(order("1"));
        // With the server stopped, the order check fails and the page gets 11, as for an unpaid
        // order.
        server.stop();
        back(pay, "11");
    }

    @Test
    public void failedOrderAndDialogButtons() {
        login();
        // A price of -1 is expected to fail the order: no dialog opens, and jsPay('11') goes
        // straight to the page.
        hook(main).doGenOrder(json("-1"));
        waitFor(() -> "javascript:bzSdk.jsPay('11')".equals(page(main).getLastLoadedUrl()));
        assertNull(payDialog());

        View dialog = order("6");
        dialog.findViewById(R.id.fensatia_pay_iv_service).performClick();
        assertEquals("如遇到充值问题联系客服QQ：100000001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        dialog.findViewById(R.id.fensatia_pay_iv_back).performClick();
        waitFor(() -> payDialog() == null);
    }

    /** Logs in as the app does (first time only), has the page order at price and returns the pay dialog's view. */
    private View order(String price) {
        if (main == null) {
            login();
        }
        hook(main).doGenOrder(json(price));
        // The fragment can be found before its view exists, so wait for both.
        waitFor(() -> payDialog() != null && payDialog().getView() != null);
        return payDialog().getView();
    }

    private void login() {
        main = startGame();
        loginQq(main);
    }

    private Intent pay(View dialog) {
        dialog.findViewById(R.id.fensatia_btn_pay).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Returns from the pay page and waits for the page's pay result. */
    private void back(Intent pay, String code) {
        // Both the 10 and 11 cases return RESULT_CANCELED with no data, so the code the page gets
        // is decided by the server's order state, not by this result.
        shadowOf(main).receiveResult(pay, Activity.RESULT_CANCELED, null);
        waitFor(() -> ("javascript:bzSdk.jsPay('" + code + "')").equals(page(main).getLastLoadedUrl()));
    }

    private Fragment payDialog() {
        return main.getFragmentManager().findFragmentByTag("payDialog");
    }

    private static String json(String price) {
        return "{\"pay_money\":\"" + price + "\",\"role_id\":\"r1\",\"role_name\":\"Hero\",\"level\":5,\"cp_server_id\":\"s1\","
                + "\"cp_server_name\":\"S1\",\"product_id\":\"p1\",\"product_name\":\"Gems\",\"product_desc\":\"60 gems\"}";
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
