/*
 * Sends SDK events through a HorizonClient instead of a direct HTTP call. The constructor applies
 * Horizon settings with a tenant from ConfigData and then obtains the client. send builds the same
 * identifier and device payload as the AdLab bus, without event type or creation time. It renames
 * the keys with StringUtils.convertToCamelCase, maps the EventType to a HorizonEventType and hands
 * both to HorizonClient.send with fixed schema values. If the client could not be obtained, send
 * does nothing.
 */
package com.selvoro.adlabsdk.event;

import auth.SessionCallback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selvoro.adlabsdk.ClientLoader;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.push.AdLabMessagingService;
import com.selvoro.adlabsdk.push.PushUtil;
import com.selvoro.adlabsdk.sharedpref.ClientDataPreferences;
import com.selvoro.adlabsdk.sharedpref.UserDataPreferences;
import com.selvoro.adlabsdk.utils.Info;
import com.selvoro.adlabsdk.utils.StringUtils;
import com.selvoro.horizonclient.HorizonClient;
import com.selvoro.horizonclient.config.HorizonEnvironment;

import java.util.HashMap;
import java.util.Map;

public class HorizonEventBus implements Sender {
    public final String TAG = "[HorizonEvent]";
    public HorizonClient horizonClient;
    public SessionCallback callbackHorizon;
    public ClientLoader clientLoader;
    public UserDataPreferences userDataPreferences;
    public ClientDataPreferences clientDataPreferences;
    public PushUtil pushUtil;

    /**
     * Fallback tenant in setHorizonConfigs and the schema key passed on every send, whatever
     * tenant was configured.
     */
    public final String HORIZON_SCHEMA_KEY = "adinsights";
    public final String SCHEMA_VERSION = "1.2";
    public final String CONTENT_TYPE = "activity";

    public HorizonEventBus(@NonNull Context context, @NonNull ConfigData configData, @NonNull HorizonEnvironment horizonEnvironment) {

        // The application context goes to HorizonClient.get, while the helpers and useSettings
        // receive the context as given.
        Context contextApp = context.getApplicationContext();

        this.clientLoader = new ClientLoader(context);
        this.userDataPreferences = new UserDataPreferences(context);
        this.clientDataPreferences = new ClientDataPreferences(context);
        this.pushUtil = new PushUtil(context);

        // Settings are applied before the client is fetched; an exception from either is printed
        // and leaves horizonClient null, which send checks.
        try {
            setHorizonConfigs(context, configData, horizonEnvironment);
            horizonClient = HorizonClient.Companion.get(contextApp, callbackHorizon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * install and client have no Horizon counterpart and fall to the default, so they are reported
     * as custom; ghost becomes ghost_mode.
     */
    private HorizonEventType convertToHorizonEvent(EventType eventType) {
        switch (eventType) {
            case click:
                return HorizonEventType.click;
            case open:
                return HorizonEventType.open;
            case dismiss:
                return HorizonEventType.dismiss;
            case custom:
                return HorizonEventType.custom;
            case receipt:
                return HorizonEventType.receipt;
            case optin:
                return HorizonEventType.optin;
            case optout:
                return HorizonEventType.optout;
            case ghost:
                return HorizonEventType.ghost_mode;
            default:
                return HorizonEventType.custom;
        }
    }

    /**
     * Copies every entry with its key passed through convertToCamelCase using '_' as separator; if
     * two keys convert to the same name, the entry met later in HashMap iteration wins.
     */
    private HashMap<String, Object> convertToHorizonProperties(HashMap<String, Object> params) {
        HashMap<String, Object> horizonProperties = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = StringUtils.convertToCamelCase(entry.getKey(), '_');
            horizonProperties.put(key, entry.getValue());
        }
        return horizonProperties;
    }

    private void setHorizonConfigs(Context context, ConfigData configData, HorizonEnvironment horizonEnvironment) {
        // Example: a tenant of null or "" falls back to "adinsights"; any other value is used as
        // is.
        String tenant = ((configData.getTenant() != null && !configData.getTenant().isEmpty()) ? configData.getTenant() : this.HORIZON_SCHEMA_KEY);

        HorizonClient.Companion.useSettings(context, tenant, horizonEnvironment, null);
    }

    @Override
    public HashMap<String, Object> getPayload(EventType eventType, HashMap<String, Object> params) {
        HashMap<String, Object> payload = new HashMap<>();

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

        // Stored as the string "true" or "false", unlike the boolean the AdLab bus puts in its
        // payload.
        payload.put(EventAttrs.pushNotificationsEnabled.getValue(), String.valueOf(pushUtil.areNotificationsEnabled(AdLabMessagingService.CHANNEL_ID) && clientDataPreferences.isPushNotificationsEnabled()));

        return payload;
    }

    @Override
    public void send(EventType eventType, HashMap<String, Object> params) {

        // Null when setup threw or get returned null; the event is then dropped before any payload
        // is built.
        if (horizonClient == null) {
            return;
        }

        // A null params map throws here, since getPayload calls containsKey on it and nothing in
        // send catches it.
        HashMap<String, Object> payload = getPayload(eventType, params);

        HorizonEventType horizonEvent = convertToHorizonEvent(eventType);
        HashMap<String, Object> properties = convertToHorizonProperties(payload);

        // For a click event the name is "adinsights-click"; schema version "1.2", content type
        // "activity" and the "adinsights" key are the same for every event.
        horizonClient.send(horizonEvent.getValue(), this.SCHEMA_VERSION, this.CONTENT_TYPE, this.HORIZON_SCHEMA_KEY, "HorizonEventBus", properties, "", null);
        horizonEvent.getValue();
    }
}
