/*
 * Shared JUnit setup for the Robolectric tests. Before each test a fresh SdkServer runs on port
 * 18080, the YSDKApi and GDTAction records are reset and SplashActivity's static mActivity is
 * cleared; after each test the server stops. The helpers build on each other: startGame launches
 * MainActivity, page reaches its WebView's shadow, hook takes the bz_android bridge from it, login
 * and loginQq drive the chooser, and waitFor pumps the main looper until a condition holds.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.game.h5sdk.activity.SplashActivity;
import com.fensatia.gamesdk.ysdk.ChooseLoginTypeActivity;
import com.fensatia.server.SdkServer;
import com.qq.gdt.action.GDTAction;
import com.tencent.smtt.sdk.WebView;
import com.tencent.ysdk.api.YSDKApi;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Runs the app against the SDK server stand-in on the port that BZ_SERVER_URL names, with the
 * YSDK and GDT stand-ins cleared, as a fresh process would have them.
 */
public abstract class AppTestBase {

    protected static final String PAGE = "https://h5.game.example/index.html";
    protected SdkServer server;

    @Before
    public void startServer() throws Exception {
        startServer(PAGE, "1");
        YSDKApi.reset();
        GDTAction.reset();
        // set(null, null) works only because mActivity is static, and a static value would
        // otherwise carry one test's launcher into the next in the same JVM.
        Field launcher = SplashActivity.class.getDeclaredField("mActivity");
        launcher.setAccessible(true);
        launcher.set(null, null);
    }

    protected void startServer(String page, String switchPay) throws Exception {
        // Frees the port first, so a test can restart the server with another page or switchPay
        // value.
        stopServer();
        server = new SdkServer(18080, page, switchPay);
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    protected static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts MainActivity and waits until the SDK has initialised. */
    protected MainActivity startGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.logs().isEmpty();
            }
        });
        return activity;
    }

    protected static MainActivity.JSHook hook(MainActivity game) {
        // Tests call this bridge's methods directly, as the page's script would.
        return (MainActivity.JSHook) page(game).getJavascriptInterface("bz_android");
    }

    /** Page showLogin, then the chooser's button (R.id) is tapped. */
    protected static void login(MainActivity game, int button) {
        hook(game).showLogin();
        // The chooser is built from the intent MainActivity last started, so showLogin must have
        // started one just before this.
        Robolectric.buildActivity(ChooseLoginTypeActivity.class, shadowOf(game).getNextStartedActivity()).setup()
                .get().findViewById(button).performClick();
    }

    /** Logs in with QQ as a player does, and waits for the page's jsLogin. */
    protected static void loginQq(MainActivity game) {
        login(game, R.id.fensatia_btn_login_qq);
        // String.valueOf turns a null URL into the text null, so the check cannot throw before
        // anything loads.
        waitFor(() -> String.valueOf(page(game).getLastLoadedUrl()).startsWith("javascript:bzSdk.jsLogin"));
    }

    protected static ShadowWebView page(MainActivity activity) {
        WebView webView = activity.findViewById(R.id.fensatia_wv_game);
        return shadowOf((android.webkit.WebView) webView.getView());
    }

    /** Runs the main looper until condition holds, while requests run on their own threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            // Polls every 5 ms for up to 10 000 ms of wall-clock time, idling the main looper each
            // round so callbacks posted by request threads run.
            for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(5)) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            // The timeout's AssertionError is not an Exception and passes through unchanged; only
            // exceptions from the condition or sleep are wrapped.
            throw new AssertionError(e);
        }
    }
}
