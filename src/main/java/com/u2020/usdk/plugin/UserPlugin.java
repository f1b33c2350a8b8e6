/*
 * Singleton front for a User implementation that PluginFactory loads for the user plugin type,
 * covering login, account switching, the account center, logout, extra-data submission, exit, gift
 * codes and the game center. init logs a warning when loading yields null. From then on every
 * forwarding method checks the field and does nothing when it is null, and isSupport answers
 * false. The two login overloads reach different implementation methods, and only they write an
 * info log before forwarding.
 */
package com.u2020.usdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.u2020.log.Logger;
import com.u2020.usdk.model.UserExtraData;
import com.u2020.usdk.plugin.interfaces.Plugin;
import com.u2020.usdk.plugin.interfaces.User;

/**
 * User plugin
 *
 */
public class UserPlugin {
    private static UserPlugin instance;
    private User user;

    private UserPlugin() {

    }

    /**
     * 初始化用户接口
     *
     * @param context
     */
    public void init(Activity context) {
        // Replaces any earlier implementation; the cast throws ClassCastException if the loaded
        // object does not implement User.
        this.user = (User) PluginFactory.getInstance().initPlugin(context, Plugin.PLUGIN_TYPE_USER);
        if (this.user == null) {
            Logger.w("UserPlugin is null");
        }
    }

    public static UserPlugin getInstance() {
        if (instance == null) {
            instance = new UserPlugin();
        }
        return instance;
    }

    /**
     * 检查用户接口实现类是否实现某一方法
     *
     * @param method
     * @return
     */
    public boolean isSupport(String method) {
        if (this.user == null) {
            return false;
        } else {
            return this.user.isSupportMethod(method);
        }
    }

    /**
     * 需要渠道实现用户登录接口
     */
    public void login() {
        if (this.user != null) {
            Log.i(this.getClass().getName(), "t login now");
            this.user.login();
        }
    }

    /**
     * 需要渠道实现用户登录接口
     * @param customData 游戏自定义数据
     */
    public void login(String customData) {
        // A string argument routes to loginCustom rather than login, so login("") and login() call
        // different implementation methods.
        if (this.user != null) {
            Log.i(this.getClass().getName(), "t loginCustom now");
            this.user.loginCustom(customData);
        }
    }

    /**
     * 切换用户
     */
    public void switchLogin() {
        if (this.user != null) {
            this.user.switchLogin();
        }
    }

    public void showAccountCenter() {
        if (this.user != null) {
            this.user.showAccountCenter();
        }
    }

    /**
     * 登出
     */
    public void logout() {
        if (this.user != null) {
            this.user.logout();
        }
    }

    /**
     * 需要渠道实现数据提交接口
     * @param pData 渠道交互数据实体
     */
    public void submitExtraData(UserExtraData pData) {
        if (this.user != null) {
            // UserExtraData is passed through as given; nothing here validates or copies it.
            this.user.submitExtraData(pData);
        }
    }

    /**
     * 退出
     */
    public void exit() {
        if (this.user != null) {
            this.user.exit();
        }
    }

    /**
     * 提交礼包码
     * @param code
     */
    public void postGiftCode(String code) {
        if (this.user != null) {
            this.user.postGiftCode(code);
        }
    }

    /**
     * 开启游戏中心
     * @param channelId
     */
    public void startGameCenter(String channelId) {
        if (this.user != null) {
            this.user.startGameCenter(channelId);
        }
    }
}
