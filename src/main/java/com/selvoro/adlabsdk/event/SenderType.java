/*
 * Selects which Sender SenderFactory builds: the HTTP AdLab bus or the Horizon client bus.
 */
package com.selvoro.adlabsdk.event;

public enum SenderType {
    ADLAB,
    HORIZON
}
