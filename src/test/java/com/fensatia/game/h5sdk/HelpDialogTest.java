/*
 * Drives BzHelpDialog through its buttons on a started game. The modify path requests a phone code
 * from the server, is refused with a wrong code, then succeeds with the server's code, which
 * changes the stored password and closes the dialog. The service and phone buttons each open an
 * alert, and back closes the help dialog.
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
import com.fensatia.gamesdk.dialog.BzHelpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogTest extends AppTestBase {

    private static final String PHONE = "13800000000";

    /**
     * Idles the main looper first so pending fragment transactions commit. Returns null when no
     * fragment has the tag, which the tests use to check that a dialog closed.
     */
    private View shown(Activity game, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment f = game.getFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    @Test
    public void modifyWithThePhoneCode() {
        MainActivity game = startGame();
        new BzHelpDialog().show(game.getFragmentManager(), "help");
        shown(game, "help").findViewById(R.id.fensatia_iv_modify).performClick();
        View modify = shown(game, "modifyDialog");
        ((TextView) modify.findViewById(R.id.fensatia_et_modify_phone_number)).setText(PHONE);
        modify.findViewById(R.id.fensatia_btn_modify_phone_getcode).performClick();
        // The code is issued by a server request, so wait until the server holds one for this
        // number.
        waitFor(() -> server.code(PHONE) != null);

        TextView code = modify.findViewById(R.id.fensatia_et_modify_phone_code);
        ((TextView) modify.findViewById(R.id.fensatia_et_modify_pwd)).setText("pw1");
        // A value that cannot match the issued code, so the refusal toast comes first.
        code.setText("x");
        modify.findViewById(R.id.fensatia_btn_modify_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Enters the code the server issued, as the player would.
        code.setText(server.code(PHONE));
        modify.findViewById(R.id.fensatia_btn_modify_login).performClick();
        waitFor(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pw1", server.password(PHONE));
        assertNull(shown(game, "modifyDialog"));
    }

    @Test
    public void serviceAndPhoneAlertsThenBackCloses() {
        MainActivity game = startGame();
        new BzHelpDialog().show(game.getFragmentManager(), "help");
        View help = shown(game, "help");
        help.findViewById(R.id.fensatia_iv_service).performClick();
        assertEquals("客服界面", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        help.findViewById(R.id.fensatia_iv_make_phone).performClick();
        assertEquals("电话界面", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        help.findViewById(R.id.fensatia_iv_back).performClick();
        assertNull(shown(game, "help"));
    }
}
