/*
 * Declares the analytics calls a game can report through a plugin: level and task start, finish
 * and failure, item buy, use and bonus with count and price, login, logout, payment and level-up.
 */
package com.u2020.usdk.plugin.interfaces;

public interface Analytics extends Plugin {

    void startLevel(String levelId);

    void finishLevel(String levelId);

    void failLevel(String levelId);

    void startTask(String taskId, String taskName);

    void finishTask(String taskId);

    void failTask(String taskId);

    void buy(String item, int number, double price);

    void use(String item, int number, double price);

    void bonus(String item, int number, double price, int trigger);

    void login(String accountId);

    void logout();

    void pay(double total, int paytype);

    void levelup(int level);
}
