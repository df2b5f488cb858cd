/*
 * Event kinds callers pass to Sender.send; the AdLab bus writes getValue as event_type, and the
 * Horizon bus maps each kind to a HorizonEventType.
 */
package com.selvoro.adlabsdk.event;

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
