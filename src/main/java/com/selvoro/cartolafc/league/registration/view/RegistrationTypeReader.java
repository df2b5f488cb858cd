package com.selvoro.cartolafc.league.registration.view;

import android.content.Intent;

import com.selvoro.cartolafc.league.registration.navigator.Type;

/**
 * Helper to read the registration type from intents.
 */
public final class RegistrationTypeReader {

    /**
     * Returns the "TYPE_EXTRA" parcelable read as a Type, or null when the intent lacks it.
     */
    public static Object getRegistrationType(Intent intent) {
        return intent.getParcelableExtra("TYPE_EXTRA", Type.class);
    }
}
