/*
 * Decides whether the device shows an on-screen navigation bar. The framework resource
 * config_showNavigationBar sets the default, which is false when that resource is absent, and the
 * qemu.hw.mainkeys system property, read through reflection, can override it.
 */
package com.zallerex.utils;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Method;

public class NavigationBarUtils {
    public static boolean hasNavigationBar(Context context) {
        boolean hasNav = false;
        Resources resource = context.getResources();
        int id = resource.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNav = resource.getBoolean(id);
        }
        try {
            // qemu.hw.mainkeys overrides the resource value
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) method.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // A value of 1 forces false and 0 forces true. Any other value, or any reflection
            // failure (which is swallowed), keeps the resource answer.
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }
}
