/*
 * Reaches a separate library only through reflection, so this code has no compile-time dependency
 * on it. Each method loads a class by name, looks up a static method and invokes it. Any failure,
 * including the class being absent, prints the stack trace and then returns null or does nothing.
 */
package com.u2020.usdk.util;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONObject;

public final class SafeLibUtil {


    public static JSONObject env(Context context) {
        JSONObject env = null;
        try {
            Class<?> safeVerifyClass = Class.forName("com.hardy.safeverify.SafeManager");
            // getDeclaredMethod finds the method whatever its visibility, and setAccessible lets a
            // non-public one be invoked.
            Method envMethod = safeVerifyClass.getDeclaredMethod("env", Context.class);
            envMethod.setAccessible(true);
            // The null receiver works only because the method is static.
            env = (JSONObject) envMethod.invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return env;
    }

    /**
     * Builds a dynamic proxy for the library's nested CallBack interface, so every call the
     * library makes on it goes to invocationHandler. classLoader must be able to see that
     * interface, or proxy creation throws and the exception is caught here.
     */
    public static void env(Context context, InvocationHandler invocationHandler, ClassLoader classLoader) {
        try {
            Class<?> safeVerifyClass = Class.forName("com.hardy.safeverify.SafeManager");
            Class<?> proxyClass = Class.forName("com.hardy.safeverify.SafeManager$CallBack");
            // getMethod, unlike getDeclaredMethod, finds only public methods.
            Method envMethod = safeVerifyClass.getMethod("env", Context.class, proxyClass);
            Object proxy = Proxy.newProxyInstance(classLoader, new Class<?>[]{proxyClass}, invocationHandler);
            envMethod.invoke(null, context, proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getMacAddress(Context context) {
        String macInfo = null;
        try {
            Class<?> macUtils = Class.forName("com.hardy.safeverify.device.macaddress.MacAddressUtils");
            Method method = macUtils.getDeclaredMethod("getMacAddress", Context.class);
            macInfo = (String) method.invoke(null, context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return macInfo;
    }

    /**
     * Returns null on any failure, and DeviceUtil then joins that null into its identifier.
     */
    public static String getDeviceId(Context context) {
        String deviceid = null;
        try {
            Class<?> deviceIdUtils = Class.forName("com.hardy.safeverify.device.deviceid.IPhoneSubInfoUtil");
            Method method = deviceIdUtils.getDeclaredMethod("getDeviceId", Context.class);
            deviceid = (String) method.invoke(null, context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceid;
    }
}
