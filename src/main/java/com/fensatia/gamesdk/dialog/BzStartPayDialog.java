/*
 * Drives a payment dialog from the order and pay params held in BzControlCenter. initView reads
 * both, fills in the role, price and pay button text, and binds the order's pay channels into a
 * single-choice list with the first channel preselected. The field name holds the paytype of the
 * selected channel: row clicks update it, and the pay button turns it into a pay URL that
 * FensatiaWebActivity is started with for a result. Whatever result comes back, the dialog asks
 * the server about the order with checkOrder, reports the outcome through BzSDK.onResult, and
 * dismisses itself.
 */
package com.fensatia.gamesdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.gamesdk.activity.FensatiaWebActivity;
import com.fensatia.gamesdk.adapter.PayChannelAdapter;
import com.fensatia.gamesdk.connect.BzControlCenter;
import com.fensatia.gamesdk.net.api.BzPayAPI;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.bean.OrderData;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.utils.BzUtils;

/**
 * Payment dialog: shows the role and price from the current pay params, lets the user pick a
 * channel, and opens that channel's pay page in FensatiaWebActivity.
 */
public class BzStartPayDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ImageView back;
    private ImageView service;
    private TextView role;
    private TextView money;
    private Button pay;
    private ListView mListView;
    private PayChannelAdapter mAdapter;
    /**
     * Order read in initView; it supplies the channel list and the order id used by intent and
     * checkOrder.
     */
    private OrderData data;
    private BzPayParams params;
    /**
     * Paytype of the highlighted channel; it starts as the first channel's, so pressing pay
     * without choosing a row uses that one.
     */
    private String name;

    /**
     * The outcome arrives asynchronously: a request failure and any response code other than 200
     * both report 11 with the message, and only code 200 reports 10.
     */
    private void checkOrder() {
        BzPayAPI.checkOrder(data.getOrder_id(), new BzHttpCallback<BaseResponse>() {
            @Override
            public void onFailed(String msg) {
                // 11: pay failed
                BzSDK.getInstance().onResult(11, msg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getCode() == 200) {
                    // 10: pay success
                    BzSDK.getInstance().onResult(10, response.getMsg());
                } else {
                    BzSDK.getInstance().onResult(11, response.getMsg());
                }
            }
        });
    }

    private void intent(String name) {
        // Paytype and order id are appended as they are, so paytype "abc" with order id 42 gives a
        // query of paytype=abc&order_id=42.
        String pay_url = "https://pay.sdkhost.example//order/pay?paytype=" + name + "&order_id=" + data.getOrder_id();
        Intent intent = new Intent(getActivity(), FensatiaWebActivity.class);
        intent.putExtra("pay_url", pay_url);
        // onActivityResult does not look at this request code or at the result code.
        startActivityForResult(intent, 123);
    }

    @Override
    public String getLayoutId() {
        return "fensatia_dialog_pay";
    }

    @Override
    public void initView(View view) {
        // Both values are read again each time the view is built, and the lines below dereference
        // them, so they must already be set when the dialog opens.
        data = BzControlCenter.getInstance().getOrder();
        params = BzControlCenter.getInstance().getPayParams();

        back = view.findViewById(BzUtils.addRInfo("id", "fensatia_pay_iv_back"));
        service = view.findViewById(BzUtils.addRInfo("id", "fensatia_pay_iv_service"));
        role = view.findViewById(BzUtils.addRInfo("id", "fensatia_tv_pay_role"));
        money = view.findViewById(BzUtils.addRInfo("id", "fensatia_tv_pay_money"));
        pay = view.findViewById(BzUtils.addRInfo("id", "fensatia_btn_pay"));
        mListView = view.findViewById(BzUtils.addRInfo("id", "fensatia_lv_pay"));

        role.setText(params.getRoleName());
        money.setText(params.getPrice() + "元");
        pay.setText("立即充值" + params.getPrice() + "元");

        // The channel list must hold at least one entry, because get(0) below would throw
        // IndexOutOfBoundsException on an empty list.
        mAdapter = new PayChannelAdapter(getActivity(), data.getPay_channel());
        mAdapter.setSelectedItem(0);
        name = data.getPay_channel().get(0).getPaytype();
        // Single choice mode lets only one row be checked; the adapter's selected item drives the
        // visible highlight.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        back.setOnClickListener(this);
        service.setOnClickListener(this);
        pay.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check runs for every return from the web page, including a cancel, so the server's
        // answer decides whether 10 or 11 is reported.
        checkOrder();
        // Dismissing right away is possible because the checkOrder callback only calls BzSDK and
        // never touches this dialog's views.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == pay) {
            intent(name);
            Log.d("fensatia", "name: " + name);
        } else if (v == back) {
            dismiss();
        } else if (v == service) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("客服界面");
            builder.setMessage("如遇到充值问题联系客服QQ：100000001");
            builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sets the highlight in the adapter and then redraws the rows with notifyDataSetChanged.
        mAdapter.setSelectedItem(position);
        // Reads the same list that was given to the adapter, so position maps to the same channel
        // and name follows the highlighted row.
        name = data.getPay_channel().get(position).getPaytype();
        mAdapter.notifyDataSetChanged();
    }

}
