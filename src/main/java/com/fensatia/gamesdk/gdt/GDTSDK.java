/*
 * Forwards SDK events to GDT action reporting. init registers a listener on BzSDK that maps result
 * codes to ActionUtils calls, and reads product details from BzControlCenter and role details from
 * BzConnectSDK at the moment each code arrives. initSDK reads the action set id and secret key
 * from metadata and passes them to GDTAction.init. appStart logs a START_APP action: on Android
 * 6.0 and later this happens only when READ_PHONE_STATE is already granted.
 */
package com.fensatia.gamesdk.gdt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzSDKListenerAdapter;
import com.fensatia.game.sdk.BzSDKTools;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.gamesdk.connect.BzConnectSDK;
import com.fensatia.gamesdk.connect.BzControlCenter;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import java.util.ArrayList;
import java.util.List;

public class GDTSDK {

    private static GDTSDK instance;

    /**
     * Creates the single instance on the first call; there is no locking around the null check.
     */
    public static GDTSDK getInstance() {
        if (instance == null) {
            instance = new GDTSDK();
        }
        return instance;
    }

    public void init() {
        BzSDK.getInstance().setSDKListener(new BzSDKListenerAdapter() {
            @Override
            public void onResult(int code, String msg) {
                // 10: pay success, 4: login, 39: register, 41: extra data submitted, 42: order created
                switch (code) {
                    // Pay params are read at callback time, so they must still describe the order
                    // that was just paid; msg from the result is passed through unchanged.
                    case 10:
                        Log.d("fensatia", "GDT pay success");
                        BzPayParams payParams = BzControlCenter.getInstance().getPayParams();
                        // A price of 6.5 gives 65 and 650.
                        ActionUtils.onPurchase(payParams.getProductDesc(), payParams.getProductName(), payParams.getProductId(), (int) (payParams.getPrice() * 10), msg, "CNY", (int) (payParams.getPrice() * 100), true);
                        break;
                    case 4:
                        Log.d("fensatia", "GDT login success");
                        ActionUtils.onLogin("login", true);
                        break;
                    case 39:
                        Log.d("fensatia", "GDT register success");
                        ActionUtils.onRegister("register",true);
                        break;
                    case 41:
                        Log.d("fensatia", "GDT extra data success");
                        BzUserExtraData extraData = BzConnectSDK.getInstance().getExtraData();
                        // A null or empty data type ends the case without a report, and any type
                        // other than create or lvup also reports nothing.
                        if (TextUtils.isEmpty(extraData.getDataType())) {
                            break;
                        }
                        if (extraData.getDataType().equals("create")) {
                            ActionUtils.onCreateRole(extraData.getRoleName());
                        } else if (extraData.getDataType().equals("lvup")) {
                            // The role level is a String parsed here, so a non-numeric value
                            // throws NumberFormatException inside the listener.
                            ActionUtils.onUpdateLevel(Integer.parseInt(extraData.getRoleLevel()));
                        }
                        break;
                    case 42:
                        Log.d("fensatia", "GDT get order success");
                        BzPayParams params = BzControlCenter.getInstance().getPayParams();
                        // As on pay success, a price of 6.5 gives 65.
                        ActionUtils.onCheckout(params.getProductDesc(), params.getProductName(), params.getProductId(), (int) (params.getPrice() * 10),false,params.getProductName(),"CNY",true);
                        break;
                }
            }
        });

    }

    public void appStart(Activity context) {
        reportAppStart(context);
    }


    /**
     * Only checks READ_PHONE_STATE and requests nothing; START_APP is logged when the
     * missing-permission list is empty, otherwise nothing is logged.
     */
    private void checkAndRequestPermission(final Activity activity) {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        if (lackedPermission.size() == 0) {
            GDTAction.logAction("START_APP");
        }
    }

    private void reportAppStart(Activity context) {
        // 6.0以上需检查运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(context);
        } else {
            // Below API 23, permissions are granted at install time, so the action is logged
            // without a check.
            GDTAction.logAction("START_APP");
        }
    }

    public void initSDK(Context context) {
        // Both values come from the app's manifest metadata under these keys and go to
        // GDTAction.init without any checks.
        String action_set_id = BzSDKTools.getMetaData(context,"GDT_ACTION_ID");
        String app_secret_key = BzSDKTools.getMetaData(context,"GDT_SECRET_KEY");
        Log.d("fensatia", "actionSetID: " + action_set_id);
        GDTAction.init(context, action_set_id, app_secret_key);
    }

}
