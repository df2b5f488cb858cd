/*
 * Horizon event names, each the AdLab kind prefixed with "adinsights-"; HorizonEventBus.send
 * passes getValue as the event name, and ghost_mode carries "adinsights-ghost".
 */
package com.selvoro.adlabsdk.event;

public enum HorizonEventType {

    open("adinsights-open"),
    click("adinsights-click"),
    dismiss("adinsights-dismiss"),
    receipt("adinsights-receipt"),
    custom("adinsights-custom"),
    optin("adinsights-optin"),
    optout("adinsights-optout"),
    ghost_mode("adinsights-ghost");

    public String value;

    HorizonEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
