/*
 * Shows a screen with two login buttons. Either click starts a Ysdk login of the matching type,
 * and the screen closes at once.
 */
package com.fensatia.gamesdk.ysdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fensatia.gamesdk.utils.BzUtils;

/**
 * Lets the player log in with QQ or WeChat, then closes.
 */
public class ChooseLoginTypeActivity extends Activity implements View.OnClickListener {

    private View qq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BzUtils.addRInfo("layout", "fensatia_activity_choose_login"));
        // Only the first button is kept, because any click that is not on it is taken as the
        // second login type.
        qq = findViewById(BzUtils.addRInfo("id", "fensatia_btn_login_qq"));
        qq.setOnClickListener(this);
        findViewById(BzUtils.addRInfo("id", "fensatia_btn_login_wx")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Ysdk.getInstance().login(v == qq ? Ysdk.LOGIN_TYPE_QQ : Ysdk.LOGIN_TYPE_WX);
        // Closes right after the login starts and does not wait for its result.
        finish();
    }
}
