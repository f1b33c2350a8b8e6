package com.u2020.usdk.plugin.interfaces;

import com.u2020.usdk.model.UserExtraData;

/**
 * The channel may not implement every method here. Callers can ask isSupportMethod with the method
 * name before calling optional ones such as realNameRegister.
 */
public interface User extends Plugin {

    /**
     * 游戏请求登录
     */
    void login();

    /**
     * 游戏请求登出
     */
    void logout();

    /**
     * 自定义登录
     *
     * @param customJsonData 自定义的 Json 数据
     */
    void loginCustom(String customJsonData);

    /**
     * 切换登录
     */
    void switchLogin();

    /**
     * 激活码
     */
    void postGiftCode(String postGiftCode);

    /**
     * 提交用户的扩展数据
     */
    void submitExtraData(UserExtraData data);

    /**
     * 是否接入了账号系统
     * @return 是否接入了账号系统
     */
    boolean showAccountCenter();
    /**
     * 查询防沉迷信息
     */
    void queryAntiAddiction();

    /**
     * 实名注册
     */
    void realNameRegister();

    /**
     * 游戏中心
     * @param loginUrs 调用登录接口时返回的urs
     */
    void startGameCenter(String loginUrs);

    /**
     * 退出游戏
     */
    public void exit();
}
