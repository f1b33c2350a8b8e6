/*
 * Checks under Robolectric how USDK behaves with the channel "check": application start and every
 * U2020 API method show a toast naming the call, the plugin singletons either pass calls on or
 * return false, PropConfig reads the app id and channel, and DeviceUtil builds a device id once
 * and then reuses it. Ch.none and Ch.calls are static and shared with the plugins, and DeviceUtil
 * caches its values in static fields, so the tests restore or clear that state themselves.
 */
package com.u2020.usdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.a.b.c.Ch;
import com.fensatia.game.h5sdk.R;
import com.u2020.usdk.env.PropConfig;
import com.u2020.usdk.plugin.*;
import com.u2020.usdk.util.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class USDKTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built and set up again for each test, because each test method gets its own instance.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void applicationStartsUsdk() {
        assertTrue(app instanceof USDKApplication);
        assertEquals("com.fensatia.game.h5sdk", app.getPackageName());
        assertEquals("H5 Game", app.getString(R.string.app_name));
        // This toast comes from application start, before any test code runs; "check" is the same
        // channel that PropConfig reads below.
        assertEquals("check: onAppCreate, v:1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyCallToastsItsNameAndVersion() throws Exception {
        USDK.getInstance().onLauncherCreate(activity);
        for (Class<?> api : new Class<?>[]{U2020.SDK.class, U2020.Function.class, U2020.LifeCycle.class}) {
            for (Method m : api.getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < args.length; i++) {
                    // Arguments come from the parameter types: 0 for int, false for boolean, the
                    // activity for Activity, the application for any type it belongs to (such as
                    // Context), and null otherwise.
                    args[i] = types[i] == int.class ? 0 : types[i] == boolean.class ? false
                            : types[i] == Activity.class ? activity : types[i].isInstance(app) ? app : null;
                }
                // Clears the previous toast so the assertion sees only this method's toast.
                ShadowToast.reset();
                m.invoke(USDK.getInstance(), args);
                assertEquals("check: " + m.getName() + ", v:1.0", ShadowToast.getTextOfLatestToast());
                // Only exit shows a toast with duration 1 (Toast.LENGTH_LONG); the method name
                // serves as the assertion message, so a failure names the method.
                assertEquals(m.getName(), m.getName().equals("exit") ? 1 : 0, ShadowToast.getLatestToast().getDuration());
            }
        }
    }

    @Test
    public void pluginsForwardToTheChannelOrDoNothing() {
        // The expected text is the five isSupport results followed by Ch.calls: one entry per call
        // that is passed on, tagged with the plugin's initial and its arguments; submitExtraData,
        // pay and share get null and show as [].
        assertEquals("truetruetruetruetrue Uis[l] Pis[p] Sis[s] Ais[b] Dis[d] Ulogin[] Ucustom[c] Uswitch[] Ucenter[] "
                + "Ulogout[] Uextra[] Uexit[] Ugift[g] Ugame[h] Ppay[] Sshare[] AstartLevel[1] AfailLevel[2] "
                + "AfinishLevel[3] AstartTask[t, n] AfailTask[4] AfinishTask[5] Apay[6.0, 60] Abuy[i, 2, 1.5] "
                + "Ause[j, 3, 2.5] Abonus[k, 4, 3.5, 1] Alogin[p] Alogout[] Alevelup[7] Ddownload[u, true, false] ",
                callPlugins());
        // With Ch.none set, every isSupport answers false and nothing is passed on, so Ch.calls
        // keeps only its starting space.
        Ch.none = true;
        try {
            assertEquals("falsefalsefalsefalsefalse ", callPlugins());
        } finally {
            // Restored even if the assertion fails, because the flag is static and would carry
            // into later tests.
            Ch.none = false;
        }
        String warnings = ShadowLog.getLogsForTag("U2020").toString();
        // These warnings come from the user and pay plugins during the run with Ch.none set.
        assertTrue(warnings.contains("UserPlugin is null") && warnings.contains("PayPlugin is null"));
        assertNull(PluginFactory.getInstance().initPlugin(activity, 3));
    }

    private String callPlugins() {
        // Reset on each run; the starting space separates the support flags from the first entry.
        Ch.calls = " ";
        UserPlugin u = UserPlugin.getInstance();
        PayPlugin p = PayPlugin.getInstance();
        SharePlugin s = SharePlugin.getInstance();
        AnalyticsPlugin a = AnalyticsPlugin.getInstance();
        DownloadPlugin d = DownloadPlugin.getInstance();
        u.init(activity);
        p.init(activity);
        s.init(activity);
        a.init(activity);
        d.init(activity);
        String support = "" + u.isSupport("l") + p.isSupport("p") + s.isSupport("s") + a.isSupport("b") + d.isSupport("d");
        u.login();
        u.login("c");
        u.switchLogin();
        u.showAccountCenter();
        u.logout();
        u.submitExtraData(null);
        u.exit();
        u.postGiftCode("g");
        u.startGameCenter("h");
        p.pay(null);
        s.share(null);
        a.startLevel("1");
        a.failLevel("2");
        a.finishLevel("3");
        a.startTask("t", "n");
        a.failTask("4");
        a.finishTask("5");
        a.pay(6.0, 60);
        a.buy("i", 2, 1.5);
        a.use("j", 3, 2.5);
        a.bonus("k", 4, 3.5, 1);
        a.login("p");
        a.logout();
        a.levelup(7);
        d.download("u", true, false);
        return support + Ch.calls;
    }

    @Test
    public void propConfigReadsTheDeveloperConfig() {
        SDKParams params = new PropConfig().getSDKParams(app);
        assertEquals("1001", params.getString("U2020_APPID"));
        assertEquals("check", params.getString("U2020_CHANNEL"));
    }

    @Test
    public void deviceIdIsBuiltOnceStoredAndReused() throws Exception {
        // Set before the caches are cleared, so the freshly built id uses this Android id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aid");
        resetDeviceUtil();
        // The built id is the Android id, a hyphen and a second part that is null here, and it is
        // also saved under u_device_id in usdk_sp.
        assertEquals("aid-null", DeviceUtil.getUUID());
        assertEquals("aid", DeviceUtil.getAndroidId());
        assertEquals("aid-null", prefs().getString("u_device_id", null));

        // Changing the saved id has no effect while the static cache is set; once the cache is
        // cleared, the saved value wins over building a new id.
        prefs().edit().putString("u_device_id", "stored").commit();
        assertEquals("aid-null", DeviceUtil.getUUID());
        resetDeviceUtil();
        assertEquals("stored", DeviceUtil.getUUID());
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("usdk_sp", Context.MODE_PRIVATE);
    }

    /**
     * Clears DeviceUtil's static UUID and ANDROID_ID caches through reflection, so the next call
     * reads the settings and storage again; passing null as the target works because the fields
     * are static.
     */
    private static void resetDeviceUtil() throws Exception {
        for (String name : new String[]{"UUID", "ANDROID_ID"}) {
            Field f = DeviceUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
