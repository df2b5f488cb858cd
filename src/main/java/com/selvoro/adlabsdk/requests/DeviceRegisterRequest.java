/*
 * Registers the device at ConfigData's register URL and records the time of each successful
 * registration in UserDataPreferences. The request sends the stored user ids, the SDK id, the
 * installer package and a push opt-out flag. execute skips the call when a registration time is
 * stored and is not older than the config's last-change time. Otherwise, unless the config is
 * disabled, requestRegisterUser posts the JSON body, and its callback runs the runnable once the
 * call completes.
 */
package com.selvoro.adlabsdk.requests;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selvoro.adlabsdk.ClientLoader;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.sharedpref.ClientDataPreferences;
import com.selvoro.adlabsdk.sharedpref.UserDataPreferences;
import com.selvoro.adlabsdk.sharedpref.UserPushDataPreferences;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegisterRequest {
    public final String TAG = "[DeviceRegisterRequest]";
    public final String SDK_UUID_KEY = "sdk_uuid";
    public final String OPTOUT_KEY = "opt_out";
    public final String DEVICE_TYPE_KEY = "device_type";
    public final String DEVICE_INSTALL_PACKAGE = "device_install_package";

    public ConfigData configData;
    public UserDataPreferences userDataPreferences;
    public ClientDataPreferences clientDataPreferences;
    public UserPushDataPreferences userPushDataPreferences;
    public ClientLoader clientLoader;

    public DeviceRegisterRequest(Context context, ConfigData configData) {
        this.configData = configData;
        userDataPreferences = new UserDataPreferences(context);
        clientDataPreferences = new ClientDataPreferences(context);
        clientLoader = new ClientLoader(context);
        userPushDataPreferences = new UserPushDataPreferences(context);
    }

    /**
     * The device counts as registered when an earlier successful call saved a non-empty
     * registration time.
     */
    private boolean isDeviceAlreadyRegistered(){
        return userDataPreferences.deviceRegisterDatetime() != null && !userDataPreferences.deviceRegisterDatetime().equals("");
    }

    /**
     * Both times are parsed with the same pattern used when the registration time is saved. For
     * example, a config changed at 14:00:00 against a registration at 13:00:00 on the same day
     * gives true and forces a new registration. An unparsable value also gives true, so the device
     * registers again.
     */
    private boolean isLastConfigDatetimeGreater(ConfigData configData){
        try{
            Date lastConfigDatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt", "BR")).parse(configData.getLastConfigDatetime());
            Date userConfigDatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt", "BR")).parse(userDataPreferences.deviceRegisterDatetime());

            return lastConfigDatetime.getTime() > userConfigDatetime.getTime();
        }catch (ParseException ex){
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * From Android R onward the installer comes from InstallSourceInfo. On older versions, or when
     * that info is null, the older PackageManager call is used, and an unknown package yields an
     * empty string.
     */
    public static String getInstallerPackageName(Context context) {
        try {
            final String packageName = context.getPackageName();
            final android.content.pm.PackageManager packageManager = context.getPackageManager();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                android.content.pm.InstallSourceInfo source = packageManager.getInstallSourceInfo(packageName);
                if (source != null) {
                    return source.getInstallingPackageName();
                }
            }

            return packageManager.getInstallerPackageName(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void requestRegisterUser(final Runnable runnable, Context context) throws JSONException {
        final String packageInstaller = getInstallerPackageName(context);

        APIRequest request = new APIRequest(this.configData.getRegisterDeviceUrl());

        JSONObject userBody = userDataPreferences.getJSON();
        userBody.put(SDK_UUID_KEY, clientLoader.getSdkId());
        userBody.put(DEVICE_TYPE_KEY,"android");
        userBody.put(DEVICE_INSTALL_PACKAGE, packageInstaller);
        // opt_out is 0 only when both the SDK push setting and the Android push flag are true; if
        // either is false it is 1.
        userBody.put(OPTOUT_KEY, clientDataPreferences.isPushNotificationsEnabled() && clientDataPreferences.isAndroidPushNotificationEnabled() ? 0 : 1);

        request.executeAsyncPost(userBody.toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runnable.run();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if(response.isSuccessful()){
                        Date date = new Date();
                        // The saved time uses the same pattern that isLastConfigDatetimeGreater
                        // parses, which keeps the two values comparable.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt", "BR"));

                        String formattedDate = format.format(date);
                        userDataPreferences.save(UserDataPreferences.DEVICE_REGISTER_DATETIME_KEY, formattedDate);
                    } else {
                        response.code();
                    }
                    if(response.body() != null) response.body().close();
                    runnable.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * When registration is needed but the config is disabled, the runnable is not run. Any
     * exception is printed and the runnable is likewise skipped.
     */
    public void execute(Runnable runnable, Context context) {
        try {
            if(isDeviceAlreadyRegistered() && !isLastConfigDatetimeGreater(this.configData)){
                runnable.run();
            } else if(!this.configData.getDisable()){
                requestRegisterUser(runnable, context);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
