// Stand-in for the Tencent YSDK screen capture hook used by sharing (method name spelled as callers use it).
package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

public interface IScreenImageCapturer {
    Bitmap caputureImage();
}
