/*
 * Immutable verified user; BzConnectSDK builds it from the login response with optString, so a
 * missing field becomes an empty string rather than null.
 */
package com.fensatia.game.sdk.verify;

/**
 * The user as the SDK server verified it.
 */
public class BzToken {

    private final String uid;
    private final String uname;
    private final String access_token;

    public BzToken(String uid, String uname, String access_token) {
        this.uid = uid;
        this.uname = uname;
        this.access_token = access_token;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getAccess_token() {
        return access_token;
    }
}
