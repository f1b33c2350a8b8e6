/*
 * Lets the player change a password in two steps. The get-code button asks BzUserAPI.code to send
 * a code to the typed phone number, and the confirm button sends the phone, the code and the new
 * password to BzUserAPI.password. Both calls report through an Answer callback, which HttpUtils
 * runs on the main thread, so it can show toasts and close the dialog. Only the confirm button's
 * Answer closes the dialog, and only on a code 200 answer.
 */
package com.fensatia.gamesdk.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensatia.gamesdk.net.api.BzUserAPI;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.utils.BzUtils;

/**
 * Changes the account password: a code sent to the phone confirms the new password. Each answer
 * is told by a Toast.
 */
public class BzModifyDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView back;
    private EditText phone;
    private EditText code;
    private EditText password;
    private Button getCode;
    private Button confirm;

    /**
     * The layout is named by its resource name, not by an R id.
     */
    @Override
    public String getLayoutId() {
        return "fensatia_dialog_modify_password";
    }

    /**
     * Each view is found by name through BzUtils.addRInfo, so the app's layout must hold every one
     * of these ids for the listeners below to attach.
     */
    @Override
    public void initView(View view) {
        back = view.findViewById(BzUtils.addRInfo("id", "fensatia_modify_iv_back"));
        phone = view.findViewById(BzUtils.addRInfo("id", "fensatia_et_modify_phone_number"));
        code = view.findViewById(BzUtils.addRInfo("id", "fensatia_et_modify_phone_code"));
        password = view.findViewById(BzUtils.addRInfo("id", "fensatia_et_modify_pwd"));
        getCode = view.findViewById(BzUtils.addRInfo("id", "fensatia_btn_modify_phone_getcode"));
        confirm = view.findViewById(BzUtils.addRInfo("id", "fensatia_btn_modify_login"));

        back.setOnClickListener(this);
        getCode.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the stored fields.
        if (v == back) {
            dismiss();
        } else if (v == getCode) {
            // The typed phone number is sent as it is, with no check here, so an empty field still
            // reaches the server.
            BzUserAPI.code(phone.getText().toString(), new Answer(false));
        } else if (v == confirm) {
            BzUserAPI.password(phone.getText().toString(), code.getText().toString(), password.getText().toString(), new Answer(true));
        }
    }

    /**
     * Toasts the server's message; a successful confirm also closes the dialog.
     */
    private class Answer implements BzHttpCallback<BaseResponse> {

        /**
         * False for the code request, so the dialog stays open while the code is typed in.
         */
        private final boolean closeOnSuccess;

        Answer(boolean closeOnSuccess) {
            this.closeOnSuccess = closeOnSuccess;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            // HttpUtils passes every parsed answer to onSuccess, so a wrong code still arrives
            // here; the code check keeps a rejected change from closing the dialog.
            if (closeOnSuccess && response.getCode() == 200) {
                dismiss();
            }
        }

        @Override
        public void onFailed(String msg) {
            // Reached only when there is no parsed answer at all, for example when the network
            // fails.
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
