/*
 * Forwards game analytics events (levels, tasks, purchases, item use, bonuses, login, logout,
 * level-ups) from a process-wide singleton to an Analytics implementation that PluginFactory
 * builds for the analytics plugin type. init must run first. Until it does, or whenever the
 * factory returns null, every event method silently does nothing and isSupport answers false.
 * Arguments are handed over unchanged, so any validation or conversion belongs to the
 * implementation.
 */
package com.u2020.usdk.plugin;

import android.app.Activity;

import com.u2020.usdk.plugin.interfaces.Analytics;
import com.u2020.usdk.plugin.interfaces.Plugin;

public class AnalyticsPlugin {
    private static AnalyticsPlugin instance;
    /**
     * Null until init succeeds; each method below checks it before forwarding.
     */
    private Analytics analytics;

    private AnalyticsPlugin() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AnalyticsPlugin getInstance() {
        if (instance == null) {
            instance = new AnalyticsPlugin();
        }
        return instance;
    }

    /**
     * 初始化实例
     * @param context
     */
    public void init(Activity context){
        // Replaces any earlier implementation, even with null when loading fails; the cast throws
        // ClassCastException if the loaded object does not implement Analytics.
        this.analytics = (Analytics) PluginFactory.getInstance().initPlugin(context, Plugin.PLUGIN_TYPE_ANALYTICS);
    }

    /**
     * 检查方法支持性
     * @param method
     * @return
     */
    public boolean isSupport(String method){
        // Returns false both before init and when the implementation rejects the method name, so
        // callers cannot tell the two cases apart.
        if(this.analytics == null){
            return false;
        } else {
            return this.analytics.isSupportMethod(method);
        }
    }

    /**
     * 关卡开始
     * @param level
     */
    public void startLevel(String level){
        if(this.analytics != null){
            this.analytics.startLevel(level);
        }
    }

    /**
     * 关卡失败
     * @param level
     */
    public void failLevel(String level){
        if(this.analytics != null){
            this.analytics.failLevel(level);
        }
    }

    /**
     * 关卡完成
     * @param level
     */
    public void finishLevel(String level){
        if(this.analytics != null){
            this.analytics.finishLevel(level);
        }
    }

    /**
     * 开始任务
     * @param taskID
     * @param taskDesc
     */
    public void startTask(String taskID, String taskDesc){
        if(this.analytics != null){
            this.analytics.startTask(taskID, taskDesc);
        }
    }

    /**
     * 任务失败
     * @param taskID
     */
    public void failTask(String taskID){
        if(this.analytics != null){
            this.analytics.failTask(taskID);
        }
    }

    /**
     * 任务完成
     * @param taskID
     */
    public void finishTask(String taskID){
        if(this.analytics != null){
            this.analytics.finishTask(taskID);
        }
    }

    /**
     * 充值
     * @param totalDoller 充值金额
     * @param totalCoins 相当于的游戏币金额
     */
    public void pay(double totalDoller, int totalCoins){
        // The money total and its game-coin equivalent go through as given, with no rate applied;
        // for example, 6.0 and 60 reach the implementation as 6.0 and 60.
        if (this.analytics != null) {
            this.analytics.pay(totalDoller, totalCoins);
        }
    }

    /**
     * 用游戏中的代币购买道具
     * @param itemID
     * @param quantity
     * @param pricePerItem
     */
    public void buy(String itemID, int quantity, double pricePerItem){
        // No total is formed here: 3 items at 1.5 each arrive as 3 and 1.5, not as 4.5.
        if(this.analytics != null){
            this.analytics.buy(itemID, quantity, pricePerItem);
        }
    }

    /**
     * 道具消耗
     * @param item
     * @param quantity
     * @param price
     */
    public void use(String item, int quantity, double price){
        if(this.analytics != null){
            this.analytics.use(item, quantity, price);
        }
    }

    /**
     * 赠送
     * @param goods
     * @param quantity
     * @param price
     * @param trigger
     */
    public void bonus(String goods, int quantity, double price, int trigger){
        // trigger is an int passed through untouched; only the implementation reads it.
        if(this.analytics != null){
            this.analytics.bonus(goods, quantity, price, trigger);
        }
    }

    /**
     * 登录
     * @param player
     */
    public void login(String player){
        if(this.analytics != null){
            this.analytics.login(player);
        }
    }

    /**
     * 登出
     */
    public void logout(){
        if(this.analytics != null){
            this.analytics.logout();
        }
    }

    /**
     * 升级
     * @param level
     */
    public void levelup(int level){
        if(this.analytics != null){
            this.analytics.levelup(level);
        }
    }
}
