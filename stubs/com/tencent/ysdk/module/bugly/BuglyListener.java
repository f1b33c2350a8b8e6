// Stand-in for the Tencent YSDK crash-report callback asking for extra crash data.
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
