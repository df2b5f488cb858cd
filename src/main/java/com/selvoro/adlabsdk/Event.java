/*
 * Builds a single analytics event and sends it to the event-register API. The constructor stamps
 * the creation time once. process wraps the payload from getPayload in a PartitionKey/Data
 * envelope and PUTs it. getPayload first needs the SDK-wide identity values that setIdentityData
 * reads. Any exception on that path, including missing identity, makes process return false, so a
 * caller can keep the event and send it again later with the same timestamp.
 */
package com.selvoro.adlabsdk;

import com.selvoro.adlabsdk.exceptions.AdLabSDKException;
import com.selvoro.adlabsdk.requests.APIRequest;
import com.selvoro.adlabsdk.requests.APIResponse;
import com.selvoro.adlabsdk.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {
    public final EventType eventType;
    public final JSONObject paramsData;
    public final String creationDatetime;

    /**
     * Each constant's value string equals its name, and it is what getPayload writes under the
     * event_type key.
     */
    public enum EventType {
        open("open"),
        click("click"),
        dismiss("dismiss"),
        custom("custom"),
        client("client"),
        install("install"),
        receipt("receipt"),
        optin("optin"),
        optout("optout"),
        ghost("ghost");

        public String value;
        EventType(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * JSON key names used in the payload; the last four are also the only keys ever copied from
     * paramsData.
     */
    public enum EventAttrs {
        eventType("event_type"),
        creationDatetime("creation_datetime"),
        sdkId("sdk_id"),
        firebaseDeviceId("firebase_device_id"),
        advertisingId("advertising_id"),
        campaignUuid("campaign_uuid"),
        segmentUuid("segment_uuid"),
        pushUuid("push_uuid"),
        pushReceiptDate("push_receipt_date");

        public String value;
        EventAttrs(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public Event(EventType eventType, JSONObject paramsData) {
        this.eventType = eventType;
        this.paramsData = paramsData;
        // Captured at construction rather than at send time, so an event that is sent again keeps
        // the moment it was created.
        creationDatetime = DateUtils.getCurrentDateUtc();
    }

    /**
     * Throws if any of the three identity values is null, which process turns into a false result
     * instead of sending a partial event.
     */
    private void setIdentityData(JSONObject payload) throws AdLabSDKException, JSONException {
        if(AdLabSDK.clientLoader.sdkId == null) {
            throw new AdLabSDKException("AdLabSDK sdkId is undefined");
        }
        if(AdLabSDK.userDataPreferences.pushNotificationId() == null) {
            throw new AdLabSDKException("AdLabSDK pushNotificationId is undefined");
        }
        if(AdLabSDK.userDataPreferences.advertisingId() == null) {
            throw new AdLabSDKException("AdLabSDK advertisingId is undefined");
        }

        payload.put(EventAttrs.sdkId.getValue(), AdLabSDK.clientLoader.sdkId);
        payload.put(EventAttrs.firebaseDeviceId.getValue(), AdLabSDK.userDataPreferences.pushNotificationId());
        payload.put(EventAttrs.advertisingId.getValue(), AdLabSDK.userDataPreferences.advertisingId());
    }

    /**
     * Only campaign_uuid, segment_uuid, push_uuid and push_receipt_date are copied from
     * paramsData; any other key there is dropped, and absent keys are simply left out. For
     * example, paramsData {"push_uuid":"p1","foo":1} yields push_uuid p1 and no foo.
     */
    private JSONObject getPayload() throws AdLabSDKException, JSONException {
        JSONObject payload = new JSONObject();
        setIdentityData(payload);

        payload.put(EventAttrs.eventType.getValue(), eventType.getValue());
        payload.put(EventAttrs.creationDatetime.getValue(), creationDatetime);

        if (paramsData.has(EventAttrs.campaignUuid.getValue())) {
            payload.put(EventAttrs.campaignUuid.getValue(), paramsData.get(EventAttrs.campaignUuid.getValue()));
        }
        if (paramsData.has(EventAttrs.segmentUuid.getValue())) {
            payload.put(EventAttrs.segmentUuid.getValue(), paramsData.get(EventAttrs.segmentUuid.getValue()));
        }
        if (paramsData.has(EventAttrs.pushUuid.getValue())) {
            payload.put(EventAttrs.pushUuid.getValue(), paramsData.get(EventAttrs.pushUuid.getValue()));
        }
        if (paramsData.has(EventAttrs.pushReceiptDate.getValue())) {
            payload.put(EventAttrs.pushReceiptDate.getValue(), paramsData.get(EventAttrs.pushReceiptDate.getValue()));
        }
        return payload;
    }

    /**
     * Returns true only when the PUT response reports success; a failed status, a thrown exception
     * or a null paramsData all end in false.
     */
    public Boolean process(ConfigData configData) {
        try {
            JSONObject payload = new JSONObject();
            // The event fields sit under Data, next to a constant PartitionKey.
            payload.put("PartitionKey", "Event");
            payload.put("Data", getPayload());

            APIRequest request = new APIRequest(configData.getEventRegisterApiAddress(), configData.getEventRegisterApiKey());
            APIResponse response = request.executePut(payload.toString());
            if(response.isSuccessful()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
