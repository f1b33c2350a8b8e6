// Stand-in for the GDT action SDK's standard conversion events (purchase, login, register, role,
// level, checkout); each event is handed to the GDTAction stand-in's in-memory report list.
package com.qq.gdt.action;

public final class ActionUtils {
    private ActionUtils() {
    }

    public static void onPurchase(String type, String name, String id, int num, String channel,
                                  String currency, int value, boolean success) {
        GDTAction.report("onPurchase", type, name, id, num, channel, currency, value, success);
    }

    public static void onLogin(String method, boolean success) {
        GDTAction.report("onLogin", method, success);
    }

    public static void onRegister(String method, boolean success) {
        GDTAction.report("onRegister", method, success);
    }

    public static void onCreateRole(String roleName) {
        GDTAction.report("onCreateRole", roleName);
    }

    public static void onUpdateLevel(int level) {
        GDTAction.report("onUpdateLevel", level);
    }

    public static void onCheckout(String type, String name, String id, int num, boolean isVirtualCurrency,
                                  String virtualCurrencyType, String currency, boolean success) {
        GDTAction.report("onCheckout", type, name, id, num, isVirtualCurrency, virtualCurrencyType, currency, success);
    }
}
