package com.selvoro.adlabsdk.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * @description Class to control some static information
 */
public class Info {

    // region:: Application Info

    /**
     * TODO: Get Os version and more
     * @return String Android version
     */
    public static String getAndroidVersion() {
        // current Android version
        String androidOS = Build.VERSION.RELEASE;

        // current SDK version number
        int intAPI = Build.VERSION.SDK_INT;

        // This is the release name and the API level joined by " - ".
        return androidOS + " - " + intAPI;
    }

    /**
     * @description Join all device information in the {manufacturer, device, product, model} order
     * @return String Device information
     */
    public static String getDeviceInfo() {
        // An anonymous subclass with an initializer block; the add order here is the output order.
        ArrayList<String> aux = new ArrayList<String>() {
            {
                add(Build.MANUFACTURER);
                add(Build.DEVICE);
                add(Build.PRODUCT);
                add(Build.MODEL);
            }
        };

        // The values are comma-joined with no spaces, so four values give three commas.
        return TextUtils.join(",", aux);
    }

    /**
     * @description Control the current library version
     * @return String SDK version
     */
    public static String getSdkVersion() {
        // This string is hard-coded and is not read from build metadata.
        return "1.4.7";
    }

    // endregion
}
