/*
 * Classifies the device as an older or newer Honor device from Build.MANUFACTURER and the
 * ro.build.version.emui system property. isHonorNewDevice combines isHonorDevice with
 * isHonorOldDevice, which reads the property through getBuildVersion. A device counts as newer
 * only when the manufacturer matches HONOR ignoring case and the property is empty. Errors are
 * printed and treated as false.
 */
package com.fenbevex.assistant.utils.honor;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 区分新老荣耀
 */
public class HonorUtils {

    /**
     * @return 是否是较新的荣耀设备
     */
    public static boolean isHonorNewDevice() {
        try {
            if (isHonorDevice() && !isHonorOldDevice()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @return 是否是荣耀设备
     */
    public static boolean isHonorDevice() {
        try {
            if (Build.MANUFACTURER.equalsIgnoreCase("HONOR")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @return 是否是较老的荣耀手机
     */
    private static boolean isHonorOldDevice() {
        // getBuildVersion returns an empty string when the reflective read fails, so such a
        // failure makes the device count as not old.
        final String property = getBuildVersion("ro.build.version.emui");
        // The manufacturer check is repeated here, so only Honor devices with a non-empty property
        // count as old.
        return (isHonorDevice()) && (!TextUtils.isEmpty(property));
    }

    private static String getBuildVersion(String propName) {
        String prop = "";
        try {
            // android.os.SystemProperties is not public API, so it is looked up by name and its
            // get(String) is invoked reflectively as a static method.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            prop = (String) get.invoke(c, propName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prop;
    }
}
