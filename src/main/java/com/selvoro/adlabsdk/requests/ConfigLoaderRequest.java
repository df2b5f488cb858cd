/*
 * Decides whether the SDK configuration must be fetched again and, if so, loads it from the config
 * API keyed by the SDK id. The config goes into ConfigDataPreferences and the SDK enable flag into
 * ClientDataPreferences. execute checks the cached config and either runs the runnable at once or
 * calls requestConfig, whose async callback runs it after the fetch. On a network failure or a
 * server-side disable, AdLabSDK.initializing is cleared and the runnable is not run.
 */
package com.selvoro.adlabsdk.requests;

import android.content.Context;

import com.selvoro.adlabsdk.AdLabSDK;
import com.selvoro.adlabsdk.ClientLoader;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.exceptions.AdLabSDKException;
import com.selvoro.adlabsdk.sharedpref.ClientDataPreferences;
import com.selvoro.adlabsdk.sharedpref.ConfigDataPreferences;
import com.selvoro.adlabsdk.utils.DateUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class ConfigLoaderRequest {
    //Config request global variables
    public APIResponse response;
    public ConfigDataPreferences configDataPreferences;
    public ClientDataPreferences clientDataPreferences;
    public final String TAG = "[ConfigLoaderRequest]";
    public ClientLoader clientLoader;

    /**
     * The single %s is replaced with the SDK id from ClientLoader.
     */
    public static final String configApiAddress = "https://config-api.example/prod?sdk_uuid=%s";

    private void requestConfig(Runnable runnable) {
        String configUrl = String.format(configApiAddress, clientLoader.getSdkId());

        APIRequest request = new APIRequest(configUrl);

        request.executeAsyncGet(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                AdLabSDK.initializing = false;
            }

            @Override
            public void onResponse(Call call, Response response) {
                APIResponse APIResponse = new APIResponse(response);
                // Records that runnable was entered, so an exception thrown inside it does not
                // make the generic catch run it a second time.
                boolean runnableStarted = false;

                try {
                    // A non-2xx reply falls into the generic catch, which still runs the runnable
                    // so startup goes on with whatever config is already stored.
                    if (!APIResponse.isSuccessful()) {
                        APIResponse.getStatusCode();
                        throw new Exception("Config not loaded");
                    }

                    String content = APIResponse.getBody();

                    ConfigData configData = new ConfigData(new JSONObject(content));

                    // The disabled state is saved as false under ENABLE_SDK_KEY before stopping,
                    // even though the new config is not stored.
                    if (configData.getDisable()) {
                        clientDataPreferences.save(ClientDataPreferences.ENABLE_SDK_KEY, false);
                        throw new AdLabSDKException("SDK disabled");
                    }

                    clientDataPreferences.save(ClientDataPreferences.ENABLE_SDK_KEY, true);

                    configDataPreferences.save(configData);

                    runnableStarted = true;
                    runnable.run();
                } catch (AdLabSDKException ex) {
                    ex.printStackTrace();
                    AdLabSDK.initializing = false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (!runnableStarted) {
                        runnable.run();
                    }
                } finally {
                    // The body is closed on every path, including after getBody has read it.
                    APIResponse.closeBody();
                }
            }
        });
    }

    public ConfigLoaderRequest(Context context, ConfigDataPreferences configDataPreferences) {
        this.configDataPreferences = configDataPreferences;
        this.clientDataPreferences = new ClientDataPreferences(context);
        this.clientLoader = new ClientLoader(context);
    }

    public void execute(Runnable runnable) {
        try {
            ConfigData configData = configDataPreferences.getConfigData();
            // The cache is reused only when it exists, is not disabled, and its saved time plus
            // getExpirationTimeInMinutes has not passed. For example, a config saved at 10:00 with
            // 60 minutes expires at 11:00, so a check at 11:05 fetches again.
            if (
                    configData == null ||
                            DateUtils.addToDate(DateUtils.parseDate(configDataPreferences.getDatetimeConfigDataSaved()), Calendar.MINUTE, configData.getExpirationTimeInMinutes()).before(new Date()) ||
                            configData.getDisable()
            ) {

                requestConfig(runnable);
            } else {
                runnable.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (response != null) {
                response.getStatusCode();
            }
            runnable.run();
        }
    }
}
