/*
 * Reports SDK events to an event-registration endpoint over HTTP. send either calls requestEvent
 * at once or, when noise is positive, posts it to the main thread after a delay from
 * HandlerUtils.randomNoise. requestEvent builds the payload with getPayload, wraps it in a JSON
 * body and issues an asynchronous PUT. The payload mixes chosen per-event params with identifier,
 * device and push values read from ClientLoader and the preference helpers at the moment the
 * request is built.
 */
package com.selvoro.adlabsdk.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvoro.adlabsdk.ClientLoader;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.push.AdLabMessagingService;
import com.selvoro.adlabsdk.push.PushUtil;
import com.selvoro.adlabsdk.requests.APIRequest;
import com.selvoro.adlabsdk.sharedpref.ClientDataPreferences;
import com.selvoro.adlabsdk.sharedpref.UserDataPreferences;
import com.selvoro.adlabsdk.utils.DateUtils;
import com.selvoro.adlabsdk.utils.HandlerUtils;
import com.selvoro.adlabsdk.utils.Info;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class AdLabEventBus implements Sender {

    public ClientLoader clientLoader;
    public UserDataPreferences userDataPreferences;
    public ClientDataPreferences clientDataPreferences;
    public PushUtil pushUtil;
    public final ConfigData configData;
    /**
     * Set once in the constructor, so every event sent through one instance carries the same
     * creation time, not the time of the event.
     */
    public final String creationDatetime;
    /**
     * Bound handed to HandlerUtils.randomNoise; the two-argument constructor leaves it at 0, which
     * makes send skip the delay.
     */
    public int noise;

    public AdLabEventBus(Context context, ConfigData configData) {
        this.configData = configData;
        this.creationDatetime = DateUtils.getCurrentDateUtc();
        this.clientLoader = new ClientLoader(context);
        this.userDataPreferences = new UserDataPreferences(context);
        this.clientDataPreferences = new ClientDataPreferences(context);
        this.pushUtil = new PushUtil(context);
    }

    public AdLabEventBus(Context context, ConfigData configData, int noise) {
        this(context, configData);
        this.noise = noise;
    }

    /**
     * The body is {"PartitionKey": advertisingId, "Data": payload}, sent to the address and key
     * from ConfigData; failures are only printed, and nothing retries the event.
     */
    private void requestEvent(EventType eventType, HashMap<String, Object> params) {
        // Any exception while building the body is caught below and the event is dropped without a
        // request; a null params map reaching getPayload is one such case.
        try {
            final JSONObject body = new JSONObject();
            body.put("PartitionKey", userDataPreferences.advertisingId());
            body.put("Data", new JSONObject(getPayload(eventType, params)));

            APIRequest request = new APIRequest(configData.getEventRegisterApiAddress(), configData.getEventRegisterApiKey());
            request.executeAsyncPut(body.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response != null)
                            response.isSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the response and its connection even when
                        // handling it throws.
                        if (response != null)
                            response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public HashMap<String, Object> getPayload(EventType eventType, HashMap<String, Object> params) {
        // Only the campaign, segment, push id and push receipt date keys are copied from params;
        // any other key in params is dropped.
        HashMap<String, Object> payload = new HashMap<>();

        payload.put(EventAttrs.eventType.getValue(), eventType.getValue());
        payload.put(EventAttrs.creationDatetime.getValue(), this.creationDatetime);
        payload.put(EventAttrs.sdkId.getValue(), clientLoader.getSdkId());
        payload.put(EventAttrs.firebaseDeviceId.getValue(), userDataPreferences.pushNotificationId());
        payload.put(EventAttrs.advertisingId.getValue(), userDataPreferences.advertisingId());

        if (params.containsKey(EventAttrs.campaignUuid.getValue())) {
            payload.put(EventAttrs.campaignUuid.getValue(), params.get(EventAttrs.campaignUuid.getValue()));
        }
        if (params.containsKey(EventAttrs.segmentUuid.getValue())) {
            payload.put(EventAttrs.segmentUuid.getValue(), params.get(EventAttrs.segmentUuid.getValue()));
        }
        if (params.containsKey(EventAttrs.pushUuid.getValue())) {
            payload.put(EventAttrs.pushUuid.getValue(), params.get(EventAttrs.pushUuid.getValue()));
        }
        if (params.containsKey(EventAttrs.pushReceiptDate.getValue())) {
            payload.put(EventAttrs.pushReceiptDate.getValue(), params.get(EventAttrs.pushReceiptDate.getValue()));
        }
        payload.put(EventAttrs.sdkVersion.getValue(), "1.4.7");
        payload.put(EventAttrs.androidVersion.getValue(), Info.getAndroidVersion());
        payload.put(EventAttrs.deviceInfo.getValue(), Info.getDeviceInfo());

        // True only when notifications for AdLabMessagingService.CHANNEL_ID are enabled per
        // PushUtil and the stored preference also allows pushes; either one off gives false.
        payload.put(EventAttrs.pushNotificationsEnabled.getValue(), pushUtil.areNotificationsEnabled(AdLabMessagingService.CHANNEL_ID) && clientDataPreferences.isPushNotificationsEnabled());

        return payload;
    }

    @Override
    public void send(final EventType eventType, final HashMap<String, Object> params) {
        if (noise > 0) {
            // postDelayed takes milliseconds. The payload is built when the runnable fires, so it
            // sees the params map and preferences as they are then, including changes the caller
            // made in between.
            int delay = HandlerUtils.randomNoise(noise);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdLabEventBus.this.requestEvent(eventType, params);
                }
            }, delay);
        } else {
            // With noise 0 or negative the body is built on the calling thread; only the HTTP call
            // itself is asynchronous.
            this.requestEvent(eventType, params);
        }
    }
}
