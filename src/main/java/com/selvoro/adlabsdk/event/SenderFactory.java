/*
 * Builds the event bus for a SenderType. The AdLab bus gets the noise delay bound; the Horizon bus
 * ignores noise and reads the static AdLabSDK.horizonEnvironment at build time.
 */
package com.selvoro.adlabsdk.event;

import android.content.Context;

import com.selvoro.adlabsdk.AdLabSDK;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.exceptions.AdLabSDKException;

public class SenderFactory {

    public static Sender buildSender(SenderType senderType, Context Context, ConfigData configData, int noise) throws AdLabSDKException {
        switch (senderType) {
            case ADLAB:
                return new AdLabEventBus(Context, configData, noise);
            case HORIZON:
                return new HorizonEventBus(Context, configData, AdLabSDK.horizonEnvironment);
            default:
                // Thrown for any constant not listed; a null senderType throws
                // NullPointerException from the switch instead.
                throw new AdLabSDKException("Sender not found");
        }
    }
}
