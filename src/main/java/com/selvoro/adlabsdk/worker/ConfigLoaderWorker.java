/*
 * Background job that fetches the SDK configuration for this client's sdk id, records whether the
 * SDK is enabled and saves the config. init picks up shared preference and loader objects,
 * requestConfigData performs the GET and parses the reply, and doWork stores the result and
 * returns it as worker output data. A disabled config ends in a permanent failure, while other
 * errors retry until the attempt limit.
 */
package com.selvoro.adlabsdk.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.selvoro.adlabsdk.AdLabSDK;
import com.selvoro.adlabsdk.ClientLoader;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.exceptions.AdLabSDKException;
import com.selvoro.adlabsdk.requests.APIRequest;
import com.selvoro.adlabsdk.requests.APIResponse;
import com.selvoro.adlabsdk.sharedpref.ClientDataPreferences;
import com.selvoro.adlabsdk.sharedpref.ConfigDataPreferences;

import org.json.JSONObject;

public class ConfigLoaderWorker extends Worker {
    public final String TAG = "AdLabSdk_ConfigLoader";

    public Context context;
    public ConfigDataPreferences configDataPreferences;
    public ClientDataPreferences clientDataPreferences;
    public ClientLoader clientLoader;
    public APIResponse response;

    public ConfigLoaderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Reuses the AdLabSDK-wide instances when they exist and otherwise builds and initializes its
     * own, so the worker can run even when those SDK objects are not set up in this process.
     */
    private void init() {
        if (AdLabSDK.configDataPreferences == null) {
            configDataPreferences = new ConfigDataPreferences(context);
            configDataPreferences.init();
        } else {
            configDataPreferences = AdLabSDK.configDataPreferences;
        }

        if (AdLabSDK.clientDataPreferences == null) {
            clientDataPreferences = new ClientDataPreferences(context);
            clientDataPreferences.init();
        } else {
            clientDataPreferences = AdLabSDK.clientDataPreferences;
        }

        if (AdLabSDK.clientLoader == null) {
            clientLoader = new ClientLoader(context);
            clientLoader.init();
        } else {
            clientLoader = AdLabSDK.clientLoader;
        }
    }

    /**
     * Puts the sdk id into the config URL query and parses the body as a JSON object only on a
     * success status; any other status throws, so doWork takes the retry path.
     */
    private ConfigData requestConfigData() throws Exception{
        String configApi = String.format(configApiAddress, clientLoader.getSdkId());
        APIRequest apiRequest = new APIRequest(configApi);
        response = apiRequest.executeGet();

        if(response.isSuccessful()) {
            String config = response.getBody();
            return new ConfigData(new JSONObject(config));
        }

        response.getStatusCode();
        throw new Exception("Config not loaded");
    }

    @Override
    public Result doWork() {
        try {
            init();

            ConfigData configData = requestConfigData();
            // For a disabled config it stores the flag as false and fails without retrying,
            // because AdLabSDKException is caught before the general handler.
            if(configData.getDisable()){
                clientDataPreferences.save("adlabsdk.enable_sdk", false);
                throw new AdLabSDKException("SDK disabled");
            }
            clientDataPreferences.save("adlabsdk.enable_sdk", true);
            configDataPreferences.save(configData);

            // This output is what EventScheduler reads back into a ConfigData after the work
            // succeeds.
            Data outputData = configData.buildWorkerData();
            return Result.success(outputData);
        } catch(AdLabSDKException e) {
            e.printStackTrace();
            return Result.failure();
        } catch (Exception e) {
            e.printStackTrace();
            // With maxRetryAttempts at 5 and attempt counts starting at 0, attempts 0 to 3 retry
            // and attempt 4 fails, so there are at most five runs.
            if(getRunAttemptCount() < (WorkerBuilder.maxRetryAttempts-1)) {
                return Result.retry();
            }
            return Result.failure();
        } finally {
            // response is a field that is set only once the GET runs, so it is still null when
            // init or URL building failed.
            if(response != null) {
                response.closeBody();
            }
        }
    }

    public static final String configApiAddress = "https://config.service.example?sdk_uuid=%s";
}
