/*
 * Tests login as the page and a game listener see it. A QQ login through the chooser, YSDKApi and
 * the server ends in a jsLogin call, and a later showLogin skips the chooser. YSDK and server
 * failures reach the listener as 5, and names are escaped for the JavaScript string.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.game.sdk.BzInitListener;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.verify.BzToken;
import com.fensatia.gamesdk.BzAPI;
import com.qq.gdt.action.GDTAction;
import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    @Test
    public void pageLoginThroughChooserYsdkAndServer() {
        MainActivity game = startGame();
        loginQq(game);
        String url = page(game).getLastLoadedUrl();
        assertEquals("javascript:bzSdk.jsLogin('{\"uid\":\"10001\",\"uname\":\"u10001\",\"access_token\":\""
                + BzSDK.getInstance().getUser().getAccess_token() + "\"}')", url);

        hook(game).showLogin();
        // While logged in, showLogin answers the page again without the chooser, so wait for a new
        // URL rather than an activity.
        waitFor(() -> !url.equals(page(game).getLastLoadedUrl()));
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals("10001", BzSDK.getInstance().getUser().getUid());
        List<String> gdt = GDTAction.reports();
        assertEquals(Arrays.asList("onRegister(register,true)", "onLogin(login,true)", "onLogin(login,true)"),
                gdt.subList(gdt.size() - 3, gdt.size()));
    }

    @Test
    public void loginFailuresReachTheListenerAsFive() {
        MainActivity game = startGame();
        List<String> got = new ArrayList<>();
        // A dynamic proxy records each listener call as the method name plus its first argument;
        // for example, onInitResult with 1 gives onInitResult1.
        BzAPI.getInstance().initSDK(game, null, (BzInitListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BzInitListener.class}, (p, m, a) -> got.add(m.getName() + a[0])));
        waitFor(() -> !got.isEmpty());
        // Makes YSDKApi fail the next login with code 2000; the toast and onLoginResult5 below are
        // the expected outcome.
        YSDKApi.failNextLogin(2000);
        login(game, R.id.fensatia_btn_login_wx);
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("onInitResult1", "onLoginResult5"), got);

        // With the server down, the login request fails, and the listener is expected to get the
        // same 5.
        server.stop();
        login(game, R.id.fensatia_btn_login_wx);
        waitFor(() -> got.size() > 2);
        assertEquals("onLoginResult5", got.get(2));
    }

    @Test
    public void jsLoginEscapesQuotesAndBackslashes() {
        MainActivity game = startGame();
        BzSDK.getInstance().setUser(new BzToken("1", "a'b\\c", "t/"));
        BzSDK.getInstance().onResult(4, "login success");
        // Two layers of escaping are expected. JSON doubles the backslash and turns / into \/,
        // then the JavaScript string doubles every backslash and escapes the quote, so a'b\c
        // arrives as a\'b\\\\c and t/ as t\\/.
        assertEquals("javascript:bzSdk.jsLogin('{\"uid\":\"1\",\"uname\":\"a\\'b\\\\\\\\c\",\"access_token\":\"t\\\\/\"}')",
                page(game).getLastLoadedUrl());
    }
}
