/*
 * Dialog with back, name, id-number and bind widgets; bind checks that both fields are filled,
 * sends them, and on success passes the server's answer on and closes.
 */
package com.fensatia.gamesdk.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensatia.game.sdk.verify.BzRealNameInfo;
import com.fensatia.gamesdk.connect.BzConnectSDK;
import com.fensatia.gamesdk.net.api.BzUserAPI;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.utils.BzUtils;

/**
 * Real-name registration: a name and an id number go to the SDK server, and its answer to the
 * game's onRealNameResult.
 */
public class BzBindCardDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Widgets bound in initView; null until onCreateView has run.
     */
    private ImageView back;
    private EditText name;
    private EditText number;
    private Button bind;

    @Override
    public String getLayoutId() {
        return "fensatia_dialog_bind_card";
    }

    @Override
    public void initView(View view) {
        back = view.findViewById(BzUtils.addRInfo("id", "fensatia_bind_card_iv_back"));
        name = view.findViewById(BzUtils.addRInfo("id", "fensatia_et_bind_card_name"));
        number = view.findViewById(BzUtils.addRInfo("id", "fensatia_et_bind_card_number"));
        bind = view.findViewById(BzUtils.addRInfo("id", "fensatia_btn_bind_card"));

        back.setOnClickListener(this);
        bind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity, since the fields hold the exact views that got this listener.
        if (v == back) {
            dismiss();
        } else if (v == bind) {
            // Trimmed first, so input of only spaces counts as empty.
            String realName = name.getText().toString().trim();
            String idcard = number.getText().toString().trim();
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idcard)) {
                // The toast asks for both a name and an id number; no request is sent.
                Toast.makeText(mContext, "请输入姓名和身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            BzUserAPI.realName(realName, idcard, new BzHttpCallback<BzRealNameInfo>() {
                @Override
                public void onSuccess(BzRealNameInfo info) {
                    // The result goes to the game before the dialog closes.
                    BzConnectSDK.getInstance().onRealNameResult(info);
                    dismiss();
                }

                @Override
                public void onFailed(String msg) {
                    // The dialog stays open on failure so the input can be corrected and sent
                    // again.
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
