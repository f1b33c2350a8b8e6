/*
 * Exercises real-name registration and the anti-addiction query after a QQ login. A BzInitListener
 * records init and real-name results as strings. bind fills and submits the bindCardDialog, and
 * answer waits for exactly one new result and consumes it. A bound ID answers with is_real 1 and
 * the age, an unbound query answers 0 0, and an empty ID gets a toast and leaves the user unbound.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.game.sdk.BzInitListener;
import com.fensatia.game.sdk.verify.BzRealNameInfo;
import com.fensatia.game.sdk.verify.BzToken;
import com.fensatia.gamesdk.BzAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends AppTestBase {

    /**
     * Expected bound answer, with the age in whole years computed from today's date at run time so
     * the expectation does not go stale.
     */
    private static final String REAL = "1 " + Period.between(LocalDate.of(2000, 2, 29), LocalDate.now()).getYears();
    private final List<String> results = new ArrayList<>();

    /** Page login, then a game's listener. */
    private MainActivity loggedIn() {
        MainActivity game = startGame();
        loginQq(game);
        BzAPI.getInstance().initSDK(game, null, new BzInitListener() {
            public void onInitResult(int code) {
                results.add("init " + code);
            }

            public void onRealNameResult(BzRealNameInfo info) {
                results.add(info.getIs_real() + " " + info.getAge());
            }

            public void onLoginResult(int code, BzToken token) {}
            public void onPayResult(int code) {}
            public void onLogoutResult(int code) {}
            public void onExitSDK(int code) {}
        });
        // remove both waits for the init entry and consumes it, so afterwards results holds only
        // real-name answers.
        waitFor(() -> results.remove("init 1"));
        return game;
    }

    private View bind(Activity game, String id) {
        BzAPI.getInstance().realNameRegister(game);
        View dialog = shown(game);
        ((TextView) dialog.findViewById(R.id.fensatia_et_bind_card_name)).setText("张三");
        ((TextView) dialog.findViewById(R.id.fensatia_et_bind_card_number)).setText(id);
        dialog.findViewById(R.id.fensatia_btn_bind_card).performClick();
        return dialog;
    }

    /**
     * Idles the main looper first so the dialog fragment is committed; null means no
     * bindCardDialog is shown.
     */
    private View shown(Activity game) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment f = game.getFragmentManager().findFragmentByTag("bindCardDialog");
        return f == null ? null : f.getView();
    }

    private void answer(String result) {
        // Requires exactly one pending result; an extra answer would keep the size above one and
        // time out.
        waitFor(() -> results.size() == 1);
        assertEquals(result, results.remove(0));
    }

    @Test
    public void registerAnswersWithTheAge() {
        MainActivity game = loggedIn();
        bind(game, "110101200002290012");

        answer(REAL);
        assertNull(shown(game));
    }

    @Test
    public void queryTellsWhetherRegistered() {
        MainActivity game = loggedIn();
        BzAPI.getInstance().queryAntiAddiction(game);
        answer("0 0");

        bind(game, "110101200002290012");
        answer(REAL);
        BzAPI.getInstance().queryAntiAddiction(game);
        answer(REAL);
    }

    @Test
    public void bindCardRefusesAndCloses() {
        MainActivity game = loggedIn();
        // An empty ID is refused with a toast and the dialog stays open, so the query that follows
        // still finds the user unbound.
        View dialog = bind(game, "");
        BzAPI.getInstance().queryAntiAddiction(game);
        answer("0 0");
        assertEquals("请输入姓名和身份证号", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.fensatia_bind_card_iv_back).performClick();
        assertNull(shown(game));
    }

    @Test
    public void sdkVersion() {
        assertEquals("1.0.4", BzAPI.getInstance().getBzSdkVersion());
    }
}
