/*
 * Launcher screen that checks the phone-state and storage permissions before starting the game.
 * When both are already granted it registers itself with the SDK and fades in the splash image,
 * launching MainActivity when the fade ends. Otherwise it requests them and, once granted,
 * registers and launches the game at once, skipping the animation. A static reference to the first
 * registered instance lets a later duplicate launch hand its intent to the SDK and close.
 */
package com.fensatia.game.h5sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fensatia.game.h5sdk.R;
import com.fensatia.gamesdk.BzAPI;
import com.fensatia.gamesdk.net.api.BzInitAPI;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;

public class SplashActivity extends Activity {

    /**
     * Static, so it outlives this instance; it is set once registration succeeds and never cleared
     * here.
     */
    private static Activity mActivity;
    /**
     * Requested together with request code 1; onRequestPermissionsResult does not check the code.
     */
    private String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // Both permissions must already be granted to go straight to the animation; any
            // exception falls back to requesting them.
            if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                appendAnimation();
            } else ActivityCompat.requestPermissions(SplashActivity.this, permissions, 1);
        } catch (Exception e) {
            ActivityCompat.requestPermissions(SplashActivity.this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, READ_PHONE_STATE, is checked; the storage result is ignored.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            create();
            // create() finishes a duplicate instance, which then must not report or launch
            // anything.
            if (isFinishing()) return;
            permissions();
            startGameActivity();
        } else {
            // A denied or empty result ends the whole process.
            System.exit(0);
            finish();
        }
    }

    private void permissions() {
        BzInitAPI.crashLog(SplashActivity.this, "permissions", "permissions is success", new BzHttpCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailed(String err) {
            }
        });
    }

    private void appendAnimation() {
        create();
        if (isFinishing()) return;
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // A repeat count of 0 plays the fade once over 2000 ms, so the reverse repeat mode never
        // applies.
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setDuration(2000);
        // Views are looked up by resource name at run time rather than through R ids.
        int splashIds = getResources().getIdentifier("fensatia_splash_img", "id", getPackageName());
        ImageView view = SplashActivity.this.findViewById(splashIds);
        // 无法通过 id 找到闪屏图片时，从 fensatia_splash_layout 布局中取第一个子控件。
        if (view == null) {
            int rId = getResources().getIdentifier("fensatia_splash_layout", "id", getPackageName());
            View layout = findViewById(rId);
            view = (ImageView) ((RelativeLayout) layout).getChildAt(0);
        }
        view.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The game starts only when the fade ends.
                startGameActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void create() {
        // A different instance already recorded means this one is a duplicate launch: the SDK gets
        // its intent and this activity closes.
        if (mActivity != null && !mActivity.equals(this)) {
            Log.d("fensatia", "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
            BzAPI.getInstance().onLauncherNewIntent(getIntent());
            finish();
            return;
        }
        // Calling again on the same instance registers it with the SDK again.
        BzAPI.getInstance().onLauncherCreate(this);
        mActivity = this;
    }

    private void startGameActivity() {
        try {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            // Finishing the splash keeps back from returning to it; any launch error is only
            // printed.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BzAPI.getInstance().onLauncherNewIntent(intent);
    }
}
