/*
 * Registers the device with the backend when it has never registered or when the config changed
 * after the last registration. doWork waits a noise-derived delay, loads shared state in init and
 * rebuilds ConfigData from its input. It calls registerDevice only when the date checks ask for
 * it, then stores the current time. That stored time is shared with IdLoaderWorker, which clears
 * it when an id changes so the next run here registers again.
 */
package com.selvoro.adlabsdk.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.selvoro.adlabsdk.AdLabSDK;
import com.selvoro.adlabsdk.ClientLoader;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.requests.APIRequest;
import com.selvoro.adlabsdk.requests.APIResponse;
import com.selvoro.adlabsdk.sharedpref.UserDataPreferences;
import com.selvoro.adlabsdk.utils.HandlerUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegisterWorker extends Worker {

    public final String TAG = "AdLabSdk_DeviceRegister";
    /**
     * Period and noise in milliseconds, passed to HandlerUtils to pick the start delay.
     */
    public final int registerTaskPeriod = 3*1000;
    public final int registerTaskNoise = 5*1000;
    public Context context;
    public UserDataPreferences userDataPreferences;
    public ClientLoader clientLoader;

    public DeviceRegisterWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    private void init() {
        if (AdLabSDK.clientLoader == null) {
            clientLoader = new ClientLoader(context);
            clientLoader.init();
        } else {
            clientLoader = AdLabSDK.clientLoader;
        }

        if(AdLabSDK.userDataPreferences == null) {
            userDataPreferences = new UserDataPreferences(context);
            userDataPreferences.init();
        } else {
            userDataPreferences = AdLabSDK.userDataPreferences;
        }
    }

    /**
     * Registered means a stored registration time that is neither null nor an empty string, so a
     * cleared value counts as unregistered.
     */
    private boolean isDeviceAlreadyRegistered() {
        return userDataPreferences.deviceRegisterDatetime() != null && !userDataPreferences.deviceRegisterDatetime().equals("");
    }

    /**
     * Compares the config's last change time with the stored registration time, parsing both with
     * the same pattern. Only a strictly later config time returns true, so equal times skip
     * registration. When the device is unregistered, or when either string fails to parse, it
     * returns true, so unreadable dates lead to registering again.
     */
    private boolean isLastConfigDatetimeGreater(final ConfigData configData) {
        if(!isDeviceAlreadyRegistered()) {
            return true;
        }
        try {
            // Must match the pattern used to write the registration time in doWork, or later
            // parses fail.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt", "BR"));
            Date lastConfigDatetime = dateFormat.parse(configData.getLastConfigDatetime());
            Date deviceRegisterDatetime = dateFormat.parse(userDataPreferences.deviceRegisterDatetime());
            return (lastConfigDatetime.getTime() > deviceRegisterDatetime.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The body is the stored user data plus sdk_uuid. A non-success response throws, so doWork
     * does not record the registration time.
     */
    private void registerDevice(ConfigData configData) throws IOException, JSONException {
        APIRequest apiRequest = new APIRequest(configData.getRegisterDeviceUrl());
        JSONObject bodyRequest = userDataPreferences.getJSON();
        bodyRequest.put("sdk_uuid", clientLoader.getSdkId());
        APIResponse response = apiRequest.executePost(bodyRequest.toString());
        if(!response.isSuccessful()) {
            String message = "Device register failed with status " + response.getStatusCode();
            response.closeBody();
            throw new IOException(message);
        }
        response.closeBody();
    }

    @Override
    public Result doWork() {
        try {
            Thread.sleep(HandlerUtils.randomNoiseToDuration(registerTaskPeriod, registerTaskNoise));
            init();

            Data dataInput = getInputData();
            final ConfigData configData = new ConfigData(dataInput);
            if(!isDeviceAlreadyRegistered() || isLastConfigDatetimeGreater(configData)) {
                registerDevice(configData);
                // Stamped only after registerDevice returned without throwing, so a failed request
                // leaves the old value and the next attempt tries again.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt", "BR"));
                String deviceRegisterDatetime = dateFormat.format(new Date());
                userDataPreferences.save("adlabsdk.device_register_datetime", deviceRegisterDatetime);
            }

            // Passes its input through unchanged as output data.
            return Result.success(dataInput);
        } catch (Exception e) {
            e.getMessage();
            // Any exception, including an interrupted sleep or a failed registration, retries on
            // attempts 0 to 3 and fails on attempt 4.
            if(getRunAttemptCount() < (WorkerBuilder.maxRetryAttempts-1)) {
                return Result.retry();
            }
            return Result.failure();
        }
    }
}
