/*
 * Reads the Type stored under the "TYPE_EXTRA" key of an Intent, returning null when no value of
 * that class is present.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view;

import android.content.Intent;

import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type;

import java.io.Serializable;

public final class RegistrationTypeExtractor {
    public static Serializable getRegistrationType(Intent intent) {
        return intent.getSerializableExtra("TYPE_EXTRA", Type.class);
    }
}
