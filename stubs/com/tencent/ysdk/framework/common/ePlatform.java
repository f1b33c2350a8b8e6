// Stand-in for the Tencent YSDK login platform enum: None, QQ (1) and WeChat (2).
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None, QQ, WX;

    public static ePlatform getEnum(int platform) {
        switch (platform) {
            case 1:
                return QQ;
            case 2:
                return WX;
            default:
                return None;
        }
    }
}
