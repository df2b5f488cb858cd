/*
 * Reads the SDK id from the application's manifest meta-data under SDK_UUID_KEY and keeps it in a
 * static field. Every ClientLoader and the static sdkId() therefore share the last value read. The
 * constructor loads the id once, and init loads it again.
 */
package com.selvoro.adlabsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ClientLoader extends AdLabConfig {
    public final String TAG = "[ClientLoader]";
    public static String sdkId;

    public static final String SDK_UUID_KEY = "com.selvoro.adlabsdk.sdk_uuid";

    public ClientLoader(@NonNull Context context) {
        super(context);
        loadSdkId();
    }

    /** Reads the SDK id from the manifest again. */
    public void init() {
        loadSdkId();
    }

    private void loadSdkId() {
        try {
            String packageName = getContext().getPackageName();
            PackageManager packageManager = getContext().getPackageManager();
            ApplicationInfo applicationInfo;
            applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            String value = bundle.getString(SDK_UUID_KEY);
            // A missing or empty value keeps the earlier id. A missing meta-data bundle throws
            // inside the try block and is only printed.
            if (value != null && !value.equals(""))
                this.sdkId = value;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSdkId() {
        return this.sdkId;
    }

    public static String sdkId() { return sdkId; }

}
