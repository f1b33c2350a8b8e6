// Stand-in for the Tencent YSDK wake-up result handed over when the platform launches the game.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;

    public WakeupRet(int flag) {
        this.flag = flag;
    }
}
