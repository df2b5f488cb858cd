/*
 * Reads the Deeplink stored under the "DEEPLINK_KEY" intent extra and returns it as a
 * Serializable, or null when the extra is absent.
 */
package com.selvoro.cartolafc.dralelio.home;

import android.content.Intent;

import com.selvoro.cartolafc.dralelio.home.deeplink.Deeplink;

import java.io.Serializable;

public final class DralelioHomeDeeplinks {

    public static Serializable getDeeplink(Intent intent) {
        return intent.getSerializableExtra("DEEPLINK_KEY", Deeplink.class);
    }

}
