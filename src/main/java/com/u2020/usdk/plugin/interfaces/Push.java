package com.u2020.usdk.plugin.interfaces;

public interface Push extends Plugin {

    /**
     * 添加别名，别名用于推送目标
     *
     * @param alias 别名
     */
    void addAlias(String alias);

    /**
     * 删除别名，别名用于推送目标
     *
     * @param alias 别名
     */
    void removeAlias(String alias);

    /**
     * Varargs: a call with no tags passes an empty array, not null.
     */
    void addTags(String... tags);

    void removeTags(String... tags);
    /**
     * 本地推送
     *
     * @param message 需要发送到通知栏上的消息
     */
    void scheduleNotification(String message);//开启一个定时任务
    /**
     * 开启推送
     */
    void startPush();

    /**
     * 停止推送
     */
    void stopPush();

}
