// Stand-in for the Tencent YSDK login result: the login record's fields and its tokens.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int flag = -1;
    public String msg = "";
    public int ret = -1;
    public int platform;
    public String open_id = "";
    public String pf = "";
    public String pf_key = "";

    String accessToken = "";
    String refreshToken = "";
    String payToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPayToken() {
        return payToken;
    }

    /** Stand-in helper: sets the three tokens (used by the YSDKApi stand-in). */
    public void setTokens(String accessToken, String refreshToken, String payToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.payToken = payToken;
    }

    /** Stand-in helper: copies every field and token of this result into dest. */
    public void copyTo(UserLoginRet dest) {
        dest.flag = flag;
        dest.msg = msg;
        dest.ret = ret;
        dest.platform = platform;
        dest.open_id = open_id;
        dest.pf = pf;
        dest.pf_key = pf_key;
        dest.setTokens(accessToken, refreshToken, payToken);
    }
}
