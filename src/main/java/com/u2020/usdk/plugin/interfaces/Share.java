package com.u2020.usdk.plugin.interfaces;

import com.u2020.usdk.model.ShareParams;

/**
 * Everything about the share arrives in ShareParams. Like every plugin, support can be checked
 * first with isSupportMethod.
 */
public interface Share extends Plugin {

    /**
     * 分享
     *
     * @param data 分享参数
     */
    void share(ShareParams data);

}
