/*
 * Maps each payload field to the snake_case key used when event payloads are built; the Horizon
 * sender passes each key through StringUtils.convertToCamelCase.
 */
package com.selvoro.adlabsdk.event;

public enum EventAttrs {
    eventType("event_type"),
    creationDatetime("creation_datetime"),
    sdkId("sdk_id"),
    firebaseDeviceId("firebase_device_id"),
    advertisingId("advertising_id"),
    campaignUuid("campaign_uuid"),
    segmentUuid("segment_uuid"),
    pushUuid("push_uuid"),
    pushReceiptDate("push_receipt_date"),
    sdkVersion("sdk_version"),
    androidVersion("android_version"),
    deviceInfo("device_info"),
    pushNotificationsEnabled("push_notifications_enabled");

    public String value;

    EventAttrs(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
