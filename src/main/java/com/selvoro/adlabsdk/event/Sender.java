/*
 * Contract shared by both event buses: getPayload builds the field map and send delivers one
 * event.
 */
package com.selvoro.adlabsdk.event;

import java.util.HashMap;

public interface Sender {
    HashMap<String, Object> getPayload(EventType eventType, HashMap<String, Object> params);
    void send(EventType eventType, HashMap<String, Object> params);
}
