/*
 * Checks that role reports sent through the page's doReportLog reach the server and GDTAction.
 * login records every SDK result code, report sends one JSON and waits for one more code, and
 * fields reads a server-side role record as a pipe-joined string for compact comparison. create
 * and lvup reports add a GDTAction call, other types reach only the server, and keys missing from
 * a report arrive as empty fields.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzSDKListenerAdapter;
import com.qq.gdt.action.GDTAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

@RunWith(RobolectricTestRunner.class)
public class RoleReportTest extends AppTestBase {

    private final List<Integer> codes = new ArrayList<>();
    private MainActivity.JSHook hook;

    /** Logs in with QQ as the page does, then records the SDK's result codes. */
    private String login() {
        MainActivity activity = startGame();
        hook = hook(activity);
        loginQq(activity);
        // Clears the GDT records left by startup and login, so only entries caused by reports are
        // compared.
        GDTAction.reset();
        BzSDK.getInstance().setSDKListener(new BzSDKListenerAdapter() {
            @Override
            public void onResult(int code, String msg) {
                codes.add(code);
            }
        });
        return BzSDK.getInstance().getUser().getUid();
    }

    private void report(String json) {
        // Counts before sending, so the wait ends on this report's result rather than an earlier
        // one.
        int n = codes.size();
        hook.doReportLog(json);
        waitFor(() -> codes.size() > n);
    }

    private static String role(String type) {
        // Single-quoted JSON in which gold and gender are numbers and the rest are strings; the
        // server records show it is parsed.
        return "{'rtype':'" + type + "','cp_server_id':'3','cp_server_name':'S3','role_id':'r1','role_name':'Hero',"
                + "'level':'5','gold':100,'create_ts':'1700','vip_lv':'2','gender':1,'power':'900','part_id':'p',"
                + "'part_name':'G','part_leader_id':'r9','part_leader_name':'B','profession_id':'m','profession_name':'Mage'}";
    }

    private static String fields(Map<String, String> r, String... keys) {
        StringJoiner joiner = new StringJoiner("|");
        for (String key : keys) {
            // A key absent from the map adds the text null, so an expected empty field means the
            // server stored an empty string.
            joiner.add(r.get(key));
        }
        return joiner.toString();
    }

    @Test
    public void createReachesServerThenGdt() {
        String uid = login();
        report(role("create"));

        assertEquals(Arrays.asList(41), codes);
        assertEquals("create|3|S3|Hero|5|100|1|Mage", fields(server.role(uid), "data_type", "server_id",
                "server_name", "role_name", "role_level", "money_num", "role_gender", "profession_name"));
        assertEquals(Arrays.asList("onCreateRole(Hero)"), GDTAction.reports());
    }

    @Test
    public void levelUpOtherTypesAndMissingKeys() {
        String uid = login();
        report(role("lvup"));
        assertEquals(Arrays.asList("onUpdateLevel(5)"), GDTAction.reports());

        report("{'rtype':'enter','cp_server_id':'7','role_id':'r2'}");
        assertEquals("enter|7||", fields(server.role(uid), "data_type", "server_id", "server_name", "role_id"));
        assertEquals(Arrays.asList(41, 41), codes);
        assertEquals(Arrays.asList("onUpdateLevel(5)"), GDTAction.reports());
    }
}
